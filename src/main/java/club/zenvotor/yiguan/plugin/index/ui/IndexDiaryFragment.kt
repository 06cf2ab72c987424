/*
 * Runs the home diary feed: a collapsible top layout above a pager of four list fragments, wrapped
 * in a swipe-refresh layout. At creation and on each refresh it dispatches a fixed run of actions
 * to IndexStore. View models shared with the activity hold the sticky state, the current tab, the
 * mood data and a collapse flag for the system UI. The top layout's real height and offset drive
 * the page's StickyPageBehavior and show or hide the tab decorations. EventBus events, received
 * only between onStart and onStop, restart refresh, switch tabs, toggle the follow tip and turn
 * stickiness back on after the keyboard hides.
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.im.events.KeyBoardEvent
import club.zenvotor.yiguan.im.events.JumpToLatestEvent
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.HotFeedsRequestAction
import club.zenvotor.yiguan.plugin.index.redux.IndexPageAction
import club.zenvotor.yiguan.plugin.index.redux.IndexMiddleware
import club.zenvotor.yiguan.plugin.index.redux.IndexRefreshAction
import club.zenvotor.yiguan.plugin.index.redux.IndexRouter
import club.zenvotor.yiguan.plugin.index.redux.IndexSortAction
import club.zenvotor.yiguan.plugin.index.redux.IndexStateReducer
import club.zenvotor.yiguan.plugin.index.redux.MoodListRequestAction
import club.zenvotor.yiguan.plugin.index.ui.viewmodel.IndexDiaryViewModel
import club.zenvotor.yiguan.ui.FollowUnreadEvent
import club.zenvotor.yiguan.ui.NavigationClickAgainEvent
import club.zenvotor.yiguan.ui.SwitchFeedTabEvent
import club.zenvotor.yiguan.ui.viewmodels.IndexSystemUIViewModel
import club.zenvotor.yiguan.ui.widgets.stickypage.ScrollableViewPager
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyPageBehavior
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyTopLayout
import club.zenvotor.yiguan.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexDiaryFragment : GBaseFragment() {

    /**
     * Both view models are scoped to the activity, so other fragments of that activity share them
     * and they outlive this fragment's view. They are lazy because requireActivity only works once
     * the fragment is attached.
     */
    private val viewModel: IndexDiaryViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(IndexDiaryViewModel::class.java)
    }
    private val systemUiViewModel: IndexSystemUIViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(IndexSystemUIViewModel::class.java)
    }

    // Same tag format the pager adapter uses, so restored page fragments are found again
    val makeFragmentName: (Int, Long) -> String = { viewId, id -> "android:switcher:$viewId:$id" }

    /**
     * After a state restore the child fragment manager may already hold a page under the tag built
     * from the page id and index 0. It is reused so no duplicate is added, and a fresh list is
     * built only when none is found. Either branch leaves f non-null, so the `!!` holds.
     */
    private val fragmentFollow: Fragment by lazy {
        var f = childFragmentManager.findFragmentByTag(makeFragmentName(R.id.page, 0))
        if (f == null) {
            f = IndexDiaryListFragmentBuilder.create("type_follow")
        }
        f!!
    }
    private val fragmentRecommend: Fragment by lazy {
        var f = childFragmentManager.findFragmentByTag(makeFragmentName(R.id.page, 1))
        if (f == null) {
            f = IndexDiaryListFragmentBuilder.create("type_recommend")
        }
        f!!
    }
    private val fragmentOfficial: Fragment by lazy {
        var f = childFragmentManager.findFragmentByTag(makeFragmentName(R.id.page, 2))
        if (f == null) {
            f = IndexDiaryListFragmentBuilder.create("type_official")
        }
        f!!
    }
    private val fragmentAll: Fragment by lazy {
        var f = childFragmentManager.findFragmentByTag(makeFragmentName(R.id.page, 3))
        if (f == null) {
            f = IndexDiaryListFragmentBuilder.create("type_all")
        }
        f!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_index_diary, container, false)
    }

    /**
     * Runs in onCreate rather than onViewCreated, so the initial load happens once per fragment
     * instance and not on every view recreation. It is the only caller that passes true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchInitActions(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // requireView inside them has a view to return.
        viewModel.getPageStickyState().observe(
            viewLifecycleOwner,
            Observer { updateRefreshEnabled(it) }
        )
        viewModel.getIndexMood().observe(
            viewLifecycleOwner,
            Observer { requireView().findViewById<IndexDiaryTopLayout>(R.id.top).set(it) }
        )
    }

    /**
     * The value is inverted: a sticky page (true) disables pull-to-refresh, and false enables it.
     */
    private fun updateRefreshEnabled(enable: Boolean) {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.isEnabled = !enable
    }

    /**
     * Dispatches in the same order every time, and IndexRouter is added only when the config flag
     * is on. firstLoad reaches MoodListRequestAction as true from onCreate and as false from the
     * refresh paths.
     */
    private fun dispatchInitActions(firstLoad: Boolean) {
        IndexStore.dispatch(IndexMiddleware())
        IndexStore.dispatch(MoodListRequestAction(firstLoad))
        IndexStore.dispatch(IndexStateReducer())
        IndexStore.dispatch(IndexRefreshAction())
        IndexStore.dispatch(IndexPageAction())
        IndexStore.dispatch(HotFeedsRequestAction(requireActivity()))
        IndexStore.dispatch(IndexSortAction())
        if (AppConfig.isIndexRouterEnabled()) {
            IndexStore.dispatch(IndexRouter())
        }
    }

    private fun setupViews() {
        // Once the page reports itself sticky, the state is published as true, and the observer
        // then disables refresh.
        requireView().findViewById<IndexDiaryPageLayout>(R.id.page).setPageStickyCallback {
            setPageSticky(true)
        }
        // The tab index is stored in the activity-scoped view model, so it survives this view.
        requireView().findViewById<IndexDiaryPageLayout>(R.id.page).setPageChangedCallback { position ->
            viewModel.currentTab = position
        }
        requireView().findViewById<IndexDiaryPageLayout>(R.id.page).setFragments(
            childFragmentManager,
            fragmentAll, fragmentRecommend, fragmentFollow, fragmentOfficial
        )
        // The page stays hidden until the top layout reports its real height. If the page has no
        // StickyPageBehavior, from returns null and only the visibility changes.
        requireView().findViewById<IndexDiaryTopLayout>(R.id.top).setOnRealHeightChangedListener(
            object : StickyTopLayout.OnRealHeightChangedListener {
                override fun onRealHeightChanged(realHeight: Int) {
                    requireView().findViewById<IndexDiaryPageLayout>(R.id.page).visibility = View.VISIBLE
                    val behavior = StickyPageBehavior.from(requireView().findViewById<IndexDiaryPageLayout>(R.id.page))
                    behavior?.onHeightChanged(
                        realHeight,
                        requireView().findViewById<IndexDiaryPageLayout>(R.id.page).parent as CoordinatorLayout,
                        requireView().findViewById<IndexDiaryPageLayout>(R.id.page)
                    )
                }
            }
        )
        // The threshold is 1: an offset of 0 notifies false, and 1 or more notifies true.
        requireView().findViewById<IndexDiaryTopLayout>(R.id.top).setCollapsingListener { offset ->
            systemUiViewModel.notifyChanged(offset >= 1)
        }
        // The same threshold of 1 shows or hides the underline, top view and tab background
        // together.
        requireView().findViewById<IndexDiaryTopLayout>(R.id.top).setStickyCallback { offset ->
            requireView().findViewById<IndexDiaryPageLayout>(R.id.page).findViewById<View>(R.id.underline).visibility = if (offset >= 1) View.VISIBLE else View.GONE
            requireView().findViewById<IndexDiaryPageLayout>(R.id.page).findViewById<ImageView>(R.id.topView).visibility = if (offset >= 1) View.VISIBLE else View.GONE
            requireView().findViewById<IndexDiaryPageLayout>(R.id.page).findViewById<View>(R.id.tabBackground).visibility = if (offset >= 1) View.VISIBLE else View.GONE
        }
        // Returning true tells SwipeRefreshLayout the content can still scroll up, so it does not
        // start a pull. The parent and child it passes are ignored.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnChildScrollUpCallback { parent, child ->
            return@setOnChildScrollUpCallback canChildScrollUp(
                parent,
                child
            )
        }
        // With scale set to false, the spinner starts 40dp down and rests 60dp down.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setProgressViewOffset(false, DisplayUtils.dp2px(40), DisplayUtils.dp2px(60))
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.pull_refresh)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * Returns true when the top layout is shifted above its rest position (translationY below 0)
     * or when either layout reports a scrolling child.
     */
    private fun canChildScrollUp(view: SwipeRefreshLayout, child: View?): Boolean {
        return requireView().findViewById<IndexDiaryTopLayout>(R.id.top).translationY < 0 ||
                requireView().findViewById<IndexDiaryTopLayout>(R.id.top).isScrollingChild() ||
                requireView().findViewById<IndexDiaryPageLayout>(R.id.page).isScrollingChild()
    }

    /**
     * The spinner is cleared right after the dispatch, so it does not wait for data. The top
     * layout is then moved back to its rest position.
     */
    private fun onRefresh() {
        dispatchInitActions(false)
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.isRefreshing = false
        val topLayout = view?.findViewById<IndexDiaryTopLayout>(R.id.top)
        topLayout?.resetPosition()
    }

    /**
     * The listener and layouts are released before super, while requireView still returns the
     * view. The two runnables are removed so a pending delayed refresh or scroll cannot run once
     * the view is gone.
     */
    override fun onDestroyView() {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(null)
        val topLayout = requireView().findViewById<IndexDiaryTopLayout>(R.id.top)
        topLayout.release()
        val pageLayout = requireView().findViewById<IndexDiaryPageLayout>(R.id.page)
        pageLayout.release()
        view?.removeCallbacks(refreshTask)
        view?.removeCallbacks(scrollPagesToTopTask)
        super.onDestroyView()
    }

    /**
     * Registration is tied to start and stop, so events only arrive while the fragment is started.
     * Registering also delivers any pending sticky SwitchFeedTabEvent.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Kept as a field so that onDestroyView can remove this same instance.
     */
    private val scrollPagesToTopTask = Runnable {
        scrollPagesToTop()
    }

    /**
     * Returns early if the view, pager or adapter is missing, and skips any index with no
     * recycler. Every page is jumped to position 0, and only the current one also gets an upward
     * fling of -10000.
     */
    private fun scrollPagesToTop() {
        val count = view?.findViewById<IndexDiaryPageLayout>(R.id.page)
            ?.findViewById<ScrollableViewPager>(R.id.pager)?.adapter?.count ?: return
        for (i in 0 until count) {
            val page = view?.findViewById<IndexDiaryPageLayout>(R.id.page)
                ?.getRecyclerAt(i)
                ?: continue
            page.scrollToPosition(0)
            // A missing view yields -1, which matches no index, so then no page is flung.
            if (i == (view?.findViewById<IndexDiaryPageLayout>(R.id.page)?.currentPosition ?: -1)) {
                page.fling(0, -10000)
            }
        }
    }

    private val refreshTask = Runnable {
        refreshFromTimer()
    }

    /**
     * Does the same as onRefresh but leaves the top layout where it is.
     */
    private fun refreshFromTimer() {
        dispatchInitActions(false)
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.isRefreshing = false
    }

    /**
     * The scroll is posted to run on the next loop pass, and the spinner shows at once. After 500
     * ms refreshTask dispatches the actions and hides the spinner.
     */
    private fun startRefresh() {
        view?.post(scrollPagesToTopTask)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        view?.postDelayed(refreshTask, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnNavigationClickAgain(event: NavigationClickAgainEvent) {
        // Only pos 0 is handled: the page is made non-sticky, resetting its state, and a timed
        // refresh starts.
        if (event.pos == 0) {
            setPageSticky(false)
            startRefresh()
        }
    }

    /**
     * As a sticky subscriber this also gets events posted before registration. An index from 0 to
     * 3 is consumed and removed so the next onStart does not apply it again, while an out-of-range
     * event stays sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun subscribeSwitchFeedTab(event: SwitchFeedTabEvent) {
        if (event.index >= 0 && event.index <= 3) {
            EventBus.getDefault().removeStickyEvent(event)
            requireView().findViewById<IndexDiaryPageLayout>(R.id.page).currentPosition = event.index
            adjustLayoutForTab(event)
        }
    }

    /**
     * Only index 3 moves the layouts. Example: stickyOffset 100 and real height 400 give a top
     * offset of -300 and a page offset of 100.
     */
    private fun adjustLayoutForTab(event: SwitchFeedTabEvent) {
        if (event.index == 3) {
            val topLayout = requireView().findViewById<IndexDiaryTopLayout>(R.id.top)
            topLayout.setOffset(topLayout.stickyOffset.toFloat() - topLayout.getRealHeight())
            requireView().findViewById<IndexDiaryPageLayout>(R.id.page).setOffset(topLayout.stickyOffset)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReLayout(event: KeyBoardEvent) {
        // Only when the keyboard hides and the nav destination is indexPlaceHolderFragment is
        // stickiness turned back on and the page re-laid out.
        if (!event.isShow()) {
            if (findNavController().currentDestination?.id == R.id.indexPlaceHolderFragment) {
                StickyPageBehavior.from(requireView().findViewById<IndexDiaryPageLayout>(R.id.page))?.setStickyEnabled(true)
                requireView().findViewById<IndexDiaryPageLayout>(R.id.page).requestLayout()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReLayout(event: JumpToLatestEvent) {
        view?.findViewById<IndexDiaryPageLayout>(R.id.page)?.currentPosition = 3
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeFollowUnread(event: FollowUnreadEvent) {
        // The tip shows only for an unread event while a tab other than 0 is current.
        requireView().findViewById<View>(R.id.followTip).visibility = if (event.isUnread() &&
            requireView().findViewById<IndexDiaryPageLayout>(R.id.page).currentPosition != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * On false the page state is reset before the value is published. Publishing then reaches
     * updateRefreshEnabled through the observer.
     */
    private fun setPageSticky(isSticky: Boolean) {
        if (!isSticky) {
            requireView().findViewById<IndexDiaryPageLayout>(R.id.page).resetPageState()
        }
        viewModel.getPageStickyState().value = isSticky
    }

    /**
     * Returns null when there is no view, the current page is not added, or it is not a TrackPage.
     */
    override fun getCurrentTrackFragment(): TrackPage? {
        val target = view?.findViewById<IndexDiaryPageLayout>(R.id.page)
        if (target == null) {
            return null
        }
        val current = target.currentFragment
        return if (current?.isAdded == true) {
            current as? TrackPage
        } else {
            null
        }
    }
}
