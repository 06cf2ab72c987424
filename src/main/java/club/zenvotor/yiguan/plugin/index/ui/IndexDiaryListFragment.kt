/*
 * One home feed tab. Its type string chooses three things together: the adapter's DiaryRefer tab,
 * which view model list it observes, and the analytics page name. type is filled by
 * IndexDiaryListFragmentBuilder.restoreArguments in onCreate, so the lazy adapter and list() must
 * not be used before then. A null or unknown type falls back to the "all" list, the Default tab
 * and FEED_LASTED_DAIRY.
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.index.ui.adapters.IndexFeedAdapter
import club.zenvotor.yiguan.plugin.index.ui.viewmodel.IndexDiaryViewModel
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyContentPage
import com.ralrero.onecan.proto.PageName

/**
 * One tab of the home feed ([type]: "type_all", "type_recommend", "type_follow" or "type_official"),
 * paged from the index store through the activity's IndexDiaryViewModel; the host refreshes it.
 */
class IndexDiaryListFragment : GBaseFragment(), StickyContentPage {
    @JvmField
    var type: String? = null

    /**
     * Scoped to the activity, so every tab shares one IndexDiaryViewModel.
     */
    private val viewModel by lazy { ViewModelProviders.of(requireActivity()).get(IndexDiaryViewModel::class.java) }

    /**
     * Lazy so that type is read after restoreArguments. "type_follow" has no case here and gets
     * DiaryRefer.Tab.Default.
     */
    private val adapter by lazy {
        IndexFeedAdapter(when (type) {
            "type_all" -> DiaryRefer.Tab.Latest
            "type_recommend" -> DiaryRefer.Tab.Hottest
            "type_official" -> DiaryRefer.Tab.Official
            else -> DiaryRefer.Tab.Default
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IndexDiaryListFragmentBuilder.restoreArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_diary_list_index, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.activity = requireActivity()
        // Given the child fragment manager for the view's lifetime; onDestroyView clears it again.
        adapter.fragmentManager = childFragmentManager
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner drops the observer with the view, so a recreated view
        // does not stack observers.
        list().observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    /**
     * IndexDiaryPageLayout uses this for sticky scrolling; it is null when the fragment has no
     * view.
     */
    override fun getScrollableView(): View? = view?.findViewById(R.id.recyclerView)

    private fun list(): LiveData<PagedList<ItemWrapper>> = when (type) {
        "type_recommend" -> viewModel.getIndexDiaryRecommendList()
        "type_follow" -> viewModel.getIndexDiaryFollowList()
        "type_official" -> viewModel.getIndexDiaryOfficialList()
        else -> viewModel.getIndexDiaryAllList()
    }

    override fun onDestroyView() {
        adapter.fragmentManager = null
        super.onDestroyView()
    }

    override fun getPageName() = when (type) {
        "type_recommend" -> PageName.FEED_RECOMMENDATION
        "type_follow" -> PageName.FEED_FOLLOW
        "type_official" -> PageName.FEED_OFFICIAL
        else -> PageName.FEED_LASTED_DAIRY
    }
}
