/*
 * Shows one of two paged diary lists for a mood, chosen by type, which is "type_all" or
 * "type_recommend"; any other value gets no adapter, no load and a null page name. Both lists come
 * from an activity-scoped MoodDiaryViewModel keyed by mid. Each list is submitted to the matching
 * MoodAdapter, and the shimmer placeholder is hidden once real content arrives. Loading starts in
 * onViewCreated when needsLoad is false, and otherwise only through loadIfNeeded.
 */
package club.zenvotor.yiguan.plugin.mood.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseListFragment
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodTopLiveAction
import club.zenvotor.yiguan.plugin.mood.ui.adapters.MoodAdapter
import club.zenvotor.yiguan.plugin.mood.ui.viewmodel.MoodDiaryViewModel
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyContentPage
import club.zenvotor.yiguan.utils.setFragmentArgument
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_diary_list_mood.*

class MoodDiaryListFragment : GBaseListFragment(), StickyContentPage {

    // Filled by MoodDiaryListFragmentBuilder.restoreArguments in onCreate, so reading it before
    // then throws because it is lateinit.
    lateinit var type: String
    lateinit var mid: String

    // Scoped to the activity, so fragments in the same activity share one view model instance.
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MoodDiaryViewModel::class.java)
    }
    // Built lazily, so only the adapter matching type is ever created.
    private val allAdapter by lazy { MoodAdapter(DiaryRefer.Tab.Latest) }
    private val recommendAdapter by lazy { MoodAdapter(DiaryRefer.Tab.Hottest) }
    // When true, loading waits for loadIfNeeded; when false, onViewCreated loads at once and
    // loadIfNeeded does nothing.
    private var needsLoad = true
    // Lets onVisibilityChanged skip the live-room dispatch on its first call.
    private var firstVisit = true

    fun setNeedsLoad(needsLoad: Boolean) {
        this.needsLoad = needsLoad
    }

    override fun getScrollableView(): View = recyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MoodDiaryListFragmentBuilder.restoreArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_diary_list_mood, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.itemAnimator = null
        refreshLayout.isEnabled = false
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        when {
            type == "type_all" -> setFragmentArgument("Feed", "MoodAll")
            type == "type_recommend" -> setFragmentArgument("Feed", "MoodHot")
        }
        when {
            type == "type_all" -> {
                // Each registration made here is undone in onDestroyView, where the observer is
                // removed and the fragment manager is set back to null.
                allAdapter.registerAdapterDataObserver(scrollObserver)
                allAdapter.setFragmentManager(childFragmentManager)
            }
            type == "type_recommend" -> {
                recommendAdapter.registerAdapterDataObserver(scrollObserver)
                recommendAdapter.setFragmentManager(childFragmentManager)
            }
        }
        when {
            type == "type_all" -> if (!needsLoad) loadAllDiaries()
            type == "type_recommend" -> if (!needsLoad) loadRecommendDiaries()
        }
    }

    override fun loadIfNeeded() {
        when {
            type == "type_all" -> if (needsLoad) loadAllDiaries()
            type == "type_recommend" -> if (needsLoad) loadRecommendDiaries()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Example: the first call only clears firstVisit. A later call with visible true, on the
        // all tab and with live beta permission, dispatches MoodTopLiveAction for mid.
        if (visible && AppConfig.getLiveRoomBetaPermissions() && type == "type_all" && !firstVisit) {
            MoodStore.instance.dispatch(MoodTopLiveAction(mid))
        }
        if (firstVisit) {
            firstVisit = false
        }
    }

    override fun onDestroyView() {
        when {
            type == "type_all" -> {
                allAdapter.unregisterAdapterDataObserver(scrollObserver)
                allAdapter.setFragmentManager(null)
            }
            type == "type_recommend" -> {
                recommendAdapter.unregisterAdapterDataObserver(scrollObserver)
                recommendAdapter.setFragmentManager(null)
            }
        }
        super.onDestroyView()
    }

    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Jumps to the top when items land at positions 0 to 2: an insert at 1 scrolls to 0,
            // while a page appended at 40 leaves the scroll where it is.
            if (positionStart <= 2) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun loadAllDiaries() {
        recyclerView.adapter = allAdapter
        // Uses the fragment as lifecycle owner, and each emitted page list goes to
        // onAllListChanged.
        viewModel.moodDiaryList(mid).observe(this) {
            onAllListChanged(this, it)
        }
    }

    private fun loadRecommendDiaries() {
        recyclerView.adapter = recommendAdapter
        viewModel.moodDiaryRecommendList(mid).observe(this) {
            onRecommendListChanged(this, it)
        }
    }

    override fun getPageName() = when (type) {
        "type_all" -> PageName.FEED_MOOD_ALL
        "type_recommend" -> PageName.FEED_MOOD_HOT
        else -> null
    }

    override fun getPageParam() = mid

    companion object {

        /**
         * Hides the shimmer once any item holds a diary or is the "empty_id" marker. A list made
         * only of other items keeps it showing, and nothing here shows it again.
         */
        private fun onAllListChanged(thisRef: MoodDiaryListFragment, list: PagedList<ItemWrapper>) {
            thisRef.allAdapter.submitList(list)
            if (thisRef.shimmerLayout.visibility != View.GONE
                && list.any { it.diary != null || it.id == "empty_id" }
            ) {
                thisRef.shimmerLayout.visibility = View.GONE
            }
        }

        /**
         * Same steps as onAllListChanged, applied to the recommend adapter.
         */
        private fun onRecommendListChanged(thisRef: MoodDiaryListFragment, list: PagedList<ItemWrapper>) {
            thisRef.recommendAdapter.submitList(list)
            if (thisRef.shimmerLayout.visibility != View.GONE
                && list.any { it.diary != null || it.id == "empty_id" }
            ) {
                thisRef.shimmerLayout.visibility = View.GONE
            }
        }
    }
}
