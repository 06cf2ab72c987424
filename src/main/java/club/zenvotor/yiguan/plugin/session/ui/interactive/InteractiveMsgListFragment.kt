/*
 * Shows the paged list of interactive notifications on a pull-to-refresh screen. Loading starts
 * when a load action is dispatched to the session store. The rows arrive through the view model's
 * LiveData, which is observed with the view's lifecycle and handed to the adapter, and a second
 * LiveData drives the refresh spinner. Whatever onViewCreated wires up, onDestroyView undoes, and
 * analytics is switched off between onStart and onStop.
 */
package club.zenvotor.yiguan.plugin.session.ui.interactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.plugin.session.redux.LoadInteractiveMsgAction
import club.zenvotor.yiguan.plugin.session.ui.viewmodel.SessionListViewModel
import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.services.AnalyticsService
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_simple_list.*

class InteractiveMsgListFragment : GBaseFragment() {

    private val adapter: InteractiveMsgAdapter by lazy {
        InteractiveMsgAdapter()
    }

    private val viewModel: SessionListViewModel by lazy {
        ViewModelProviders.of(this).get(SessionListViewModel::class.java)
    }

    // Keeps the newest message in view when items are inserted at the top
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only inserts at position 0 cause a scroll; rows that paging appends further down
            // leave the scroll position alone.
            if (positionStart == 0) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is dispatched in onCreate, so the first load runs once per fragment instance and
        // does not run again when the view is rebuilt.
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.setBackgroundColor(requireActivity().resolveAttributeData(R.attr.globalGrayBackgroundColor))
        topTitle.title = "互动通知"

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.clipChildren = false
        recyclerView.setPadding(0, 0, 0, DisplayUtils.dp2px(20))
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(adapterDataObserver)
        // Rows read this manager lazily, so it is set here and cleared again in onDestroyView.
        adapter.setFragmentManager(childFragmentManager)
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener { loadData() }
        // The empty hint follows each submitted PagedList, so it shows whenever the list has no
        // items.
        viewModel.interactiveMsgList().observe(viewLifecycleOwner) { list: PagedList<ItemWrapper> ->
            empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(list)
        }
        observeLoading()
    }

    private fun observeLoading() {
        viewModel.interactiveMsgListLoading().observe(viewLifecycleOwner) { t: LoadingState ->
            refreshLayout.isRefreshing = t.refresh.isRefreshing
        }
    }

    private fun loadData() {
        // The same action serves both the first load and pull-to-refresh. The spinner state comes
        // back through interactiveMsgListLoading.
        SessionStore.store.dispatch(LoadInteractiveMsgAction())
    }

    override fun onDestroyView() {
        refreshLayout.setOnRefreshListener(null)
        adapter.setFragmentManager(null)
        // The adapter is a lazy field and outlives the view, while this observer touches
        // recyclerView, so it must be unregistered along with the view.
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStop turns analytics back on, so it stays off only while this screen is started.
        AnalyticsService.setEnable(false)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsService.setEnable(true)
    }

    override fun getPageName(): PageName {
        return PageName.NOTIFICATIONS_INTERACTION_LIST
    }
}
