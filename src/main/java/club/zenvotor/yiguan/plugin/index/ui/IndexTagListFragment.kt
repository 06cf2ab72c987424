/*
 * A full list of hot tags with pull to refresh. The list and its loading state come from the
 * activity's shared IndexDiaryViewModel. A pull dispatches to IndexStore, and the spinner follows
 * the refresh state of the loading LiveData. Tapping a tag opens its diary page with the source
 * "HotTag".
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexStateReducer
import club.zenvotor.yiguan.plugin.index.ui.adapters.IndexTagAdapter
import club.zenvotor.yiguan.plugin.index.ui.viewmodel.IndexDiaryViewModel
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_simple_list.*

/**
 * All hot hashtags (the "more" of the home feed's hot-tag row), paged from the index store through
 * the activity's IndexDiaryViewModel and pulled to refresh; a tag opens its page as the row does.
 */
class IndexTagListFragment : GBaseFragment() {

    // Scoped to the activity, so it is the same view model that the feed tabs use.
    private val viewModel by lazy { ViewModelProviders.of(requireActivity()).get(IndexDiaryViewModel::class.java) }

    private val adapter by lazy {
        // A tag without a mood passes a null mood id.
        IndexTagAdapter { tag -> findNavController().navigate(AppDirections.toTagDiary(tag.id, tag.mood?.id, "HotTag")) }
    }

    override fun getPageName() = PageName.HOT_HASHTAG_LIST

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // topTitle, recyclerView and refreshLayout are synthetic views from fragment_simple_list.
        topTitle.title = getString(R.string.index_hot_tag_list)
        topTitle.setBackClickListener { findNavController().navigateUp() }
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // The pull only dispatches; the spinner stops once the loading LiveData reports that it is
        // no longer refreshing.
        refreshLayout.setOnRefreshListener { IndexStore.dispatch(IndexStateReducer()) }
        viewModel.getIndexTagList().observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        // Both observers use viewLifecycleOwner, so they end with the view.
        viewModel.getIndexTagLoading().observe(viewLifecycleOwner, Observer { refreshLayout.isRefreshing = it.refresh.isRefreshing })
    }
}
