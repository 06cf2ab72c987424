/*
 * Holds the home feed's ViewPager of four pages and its tab buttons, and links page scrolling to
 * the sticky header. Nothing pages until setFragments installs the adapter. After that, page
 * changes select the matching tab and reach pageChangedCallback. Vertical scroll checks and flings
 * are handed to the current page's scrollable view through StickyContentPage. release detaches the
 * page listener and drops both callbacks.
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.widgets.stickypage.ScrollableViewPager
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyContentPage
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyPageLayout
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyTopLayout

/**
 * The home feed's tabs and their pages: follow (0), recommend (1), official (2) and all (3).
 */
class IndexDiaryPageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    StickyPageLayout(context, attrs, defStyle) {

    private val pager: ScrollableViewPager
    private val tabs: List<TextView>
    private var pagerAdapter: DiaryPagerAdapter? = null
    /**
     * True while the pager is being dragged or settling, as reported by the page listener.
     */
    private var scrolling = false
    private var pageStickyCallback: (() -> Unit)? = null
    private var pageChangedCallback: ((Int) -> Unit)? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrollStateChanged(state: Int) {
            scrolling = state != ViewPager.SCROLL_STATE_IDLE
        }

        override fun onPageSelected(position: Int) {
            selectTab(position)
            pageChangedCallback?.invoke(position)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_index_diary_page, this)
        pager = findViewById(R.id.pager)
        // The tab order must match the page order built in setFragments: follow, recommend,
        // official, all.
        tabs = listOf(R.id.tabFollow, R.id.tabRecommend, R.id.tabOfficial, R.id.tabAll).map { findViewById<TextView>(it) }
        // Tapping tab i moves the pager to page i.
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { pager.currentItem = i } }
    }

    var currentPosition: Int
        get() = pager.currentItem
        set(value) {
            pager.currentItem = value
        }

    /**
     * Null until setFragments has run.
     */
    val currentFragment: Fragment?
        get() = pagerAdapter?.getItem(pager.currentItem)

    fun setPageStickyCallback(callback: (() -> Unit)?) {
        pageStickyCallback = callback
    }

    fun setPageChangedCallback(callback: ((Int) -> Unit)?) {
        pageChangedCallback = callback
    }

    fun setFragments(fm: FragmentManager, fragmentAll: Fragment, fragmentRecommend: Fragment, fragmentFollow: Fragment, fragmentOfficial: Fragment) {
        // The parameters come in a different order from the pages. For example, fragmentAll ends
        // up at position 3, the last tab.
        pagerAdapter = DiaryPagerAdapter(fm, listOf(fragmentFollow, fragmentRecommend, fragmentOfficial, fragmentAll))
        // With four pages, a limit of 3 keeps every page alive from any position, so switching
        // tabs does not destroy their lists.
        pager.offscreenPageLimit = 3
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(pageChangeListener)
        // Marks the tab of the initial page, since the listener only hears of later selections.
        selectTab(pager.currentItem)
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
    }

    /** The list of the page at this position, null while that page has no view. */
    fun getRecyclerAt(position: Int): RecyclerView? =
        (pagerAdapter?.getItem(position) as? StickyContentPage)?.getScrollableView() as? RecyclerView

    override fun canScrollVertically(): Boolean =
        (currentFragment as? StickyContentPage)?.getScrollableView()?.canScrollVertically(-1) ?: true

    override fun findTopLayout(coordinatorLayout: CoordinatorLayout): StickyTopLayout =
        coordinatorLayout.findViewById(R.id.top)

    override fun setOffsetY(offset: Float) {
        translationY = offset
    }

    fun setOffset(offset: Int) = setOffsetY(offset.toFloat())

    override fun isScrolling() = scrolling

    fun isScrollingChild() = isScrolling()

    override fun disableScroll() = pager.setScrollable(false)

    override fun enableScroll() = pager.setScrollable(true)

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: StickyPageLayout, target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        // Hands the fling to the current page's list; with no list it returns false so the
        // coordinator handles the fling.
        getRecyclerAt(pager.currentItem)?.fling(0, velocityY.toInt()) ?: return false
        return true
    }

    override fun onSticky() {
        pageStickyCallback?.invoke()
    }

    /** Opens the header again and puts the page back under it. */
    fun resetPageState() {
        // Outside a CoordinatorLayout there is no header to reset.
        val parent = parent as? CoordinatorLayout ?: return
        val top = findTopLayout(parent)
        top.setOffsetY(0f)
        // Puts the page just below the fully open header. For example, a real height of 600 gives
        // translationY 600.
        setOffsetY(top.getRealHeight().toFloat())
    }

    fun release() {
        pager.removeOnPageChangeListener(pageChangeListener)
        pageStickyCallback = null
        pageChangedCallback = null
    }

    /** The pages in tab order; FragmentPagerAdapter tags them "android:switcher:<pager id>:<position>". */
    class DiaryPagerAdapter(fm: FragmentManager, private val pages: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getCount() = pages.size

        override fun getItem(position: Int) = pages[position]
    }
}
