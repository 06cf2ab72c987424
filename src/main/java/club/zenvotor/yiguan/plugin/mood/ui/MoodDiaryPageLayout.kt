/*
 * Hosts a two-tab pager of diary fragments inside a sticky page that a CoordinatorLayout drives,
 * and reports the pager's state back to that sticky behaviour. setFragments must be called before
 * the pager-dependent methods do anything useful; until then pagerAdapter is null,
 * canScrollVertically answers true and getCurrentFragment answers null. Pager drag and settle
 * states are mirrored into the scrolling flag for isScrolling. A page change updates the filter
 * and shield buttons and then forwards the new position to the outside callback. Clicks on those
 * buttons go to listeners set from outside and are also sent to the analytics helper.
 */
package club.zenvotor.yiguan.plugin.mood.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyContentPage
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyPageLayout
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyTopLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.layout_mood_diary_page.view.*

/**
 * 心情日记页布局
 */
class MoodDiaryPageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    StickyPageLayout(context, attrs, defStyle) {

    private var scrolling = false

    private var pagerAdapter: DiaryPagerAdapter? = null

    private var pageChangedCallback: ((Int) -> Unit)? = null

    private var filterListener: (() -> Unit)? = null

    private var shieldListener: (() -> Unit)? = null

    // Registered in setFragments, so pager state changes are seen only after that call.
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_DRAGGING -> {
                    scrolling = true // 说明此时正在滑动页面
                }
                ViewPager.SCROLL_STATE_IDLE -> {
                    scrolling = false // 说明页面滑动停止
                }
            }
        }

        // Buttons are updated before the callback runs, so the callback already sees the new
        // visibility.
        override fun onPageSelected(position: Int) {
            updateFilterButtons(position)
            pageChangedCallback?.invoke(position)
        }
    }

    init {
        // Inflating with this as the root attaches the views, so the synthetic references filter,
        // shield, pager and tab resolve only after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_mood_diary_page, this)
        filter.setOnClickListener(this::onFilterClick)
        shield.setOnClickListener(this::onShieldClick)
    }

    private fun onFilterClick(view: View) {
        filterListener?.invoke()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onShieldClick(view: View) {
        shieldListener?.invoke()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setFilterListener(listener: (() -> Unit)?) {
        filterListener = listener
    }

    fun setShieldListener(listener: (() -> Unit)?) {
        shieldListener = listener
    }

    fun setPageChangedCallback(callback: ((Int) -> Unit)?) {
        pageChangedCallback = callback
    }

    // 当前页的内容视图能否继续向上滚动；没有内容视图时视为可滚动
    override fun canScrollVertically(): Boolean {
        // getItem returns the stored fragment instance rather than a new one, so this inspects the
        // fragment that is actually on screen.
        val view = (pagerAdapter?.getItem(pager.currentItem) as? StickyContentPage)?.getScrollableView()
        // A direction of -1 asks about scrolling upward, so a list already at its top returns
        // false.
        return view?.canScrollVertically(-1) ?: true
    }

    override fun findTopLayout(coordinatorLayout: CoordinatorLayout): StickyTopLayout {
        return coordinatorLayout.findViewById(R.id.top)
    }

    override fun setOffsetY(offset: Float) {
        translationY = offset
    }

    override fun isScrolling(): Boolean {
        return scrolling
    }

    override fun disableScroll() {
        pager.setScrollable(false)
    }

    override fun enableScroll() {
        pager.setScrollable(true)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: StickyPageLayout, target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        // A fling aimed at the content view is always consumed (true), even when there is no
        // RecyclerView to pass it to; a fling on any other target returns false and is left to
        // default handling.
        return if (target.id == R.id.content) {

            (pagerAdapter?.getItem(pager.currentItem) as? StickyContentPage)?.getScrollableView()?.run {
                // Only a RecyclerView receives the fling, with vertical velocity only; a
                // horizontal velocity of 0 is passed.
                if (this is RecyclerView) {
                    this.fling(0, velocityY.toInt())
                }
            }
            true
        } else {
            false
        }
    }

    fun setFragments(fm: FragmentManager, fragmentAll: Fragment, fragmentRecommend: Fragment) {
        pagerAdapter = DiaryPagerAdapter(fm, fragmentAll, fragmentRecommend)
        pager.offscreenPageLimit = 4
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(pageChangeListener)
        // Tab labels come from the adapter's getPageTitle.
        tab.setupWithViewPager(pager)
    }

    fun getCurrentFragment(): Fragment? {
        return pagerAdapter?.getItem(pager.currentItem)
    }

    // Position 0 (the all tab) shows the filter and position 1 hides it; shield ends up hidden on
    // every page.
    private fun updateFilterButtons(position: Int) {
        if (position == 0) {
            filter.visibility = View.VISIBLE
        } else {
            filter.visibility = View.GONE
        }
        shield.visibility = View.GONE
    }

    // Returns the two fragments it was given instead of creating new ones, which lets getItem also
    // serve as a lookup for the current page.
    class DiaryPagerAdapter(fm: FragmentManager, private val fragmentAll: Fragment, private val fragmentRecommend: Fragment) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Any position other than 0 or 1 falls back to the first tab's title.
            return when (position) {
                0 -> {
                    "全部"
                }
                1 -> {
                    "热门"
                }
                else -> {
                    "全部"
                }
            }
        }

        override fun getItem(position: Int): Fragment {
            // Any position except 1 yields fragmentAll.
            return when (position) {
                0 -> {
                    fragmentAll
                }
                1 -> {
                    fragmentRecommend
                }
                else -> {
                    fragmentAll
                }
            }
        }

    }
}
