/*
 * Shows the system notification list by dispatching a load action to the session store on creation
 * and on pull-to-refresh, then rendering the list and loading state that SessionListViewModel
 * exposes. While the view exists, the adapter holds the child fragment manager and a data observer
 * that scrolls to the top on head inserts; onDestroyView detaches both. Analytics stays switched
 * off while the fragment is started.
 */
package club.zenvotor.yiguan.plugin.session.ui.system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.plugin.session.redux.LoadSystemMsgAction
import club.zenvotor.yiguan.plugin.session.ui.viewmodel.SessionListViewModel
import club.zenvotor.yiguan.services.AnalyticsService
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_simple_list.*

class SystemMsgListFragment: GBaseFragment() {


    // The adapter lives as long as the fragment, so the observer registered in onViewCreated is
    // removed in onDestroyView to keep registrations paired across view recreation.
    private val adapter by lazy { SystemMsgAdapter() }

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(SessionListViewModel::class.java)
    }

    private val adapterDataObserver = object :RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only inserts at the head scroll, e.g. three newer messages inserted at position 0; a
            // range inserted at position 5 leaves the scroll position alone.
            if (positionStart == 0) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated means a view recreated from the back stack
        // does not trigger another load.
        loadSystemMessages()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.setBackgroundColor(requireActivity().resolveAttributeData(R.attr.globalGrayBackgroundColor))
        // top title
        topTitle.title = "系统通知"

        // recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.clipChildren = false
        recyclerView.setPadding(0, 0, 0, DisplayUtils.dp2px(20))
        // With no item animator, list changes from submitList are applied without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter

        // adapter
        adapter.registerAdapterDataObserver(adapterDataObserver)
        // Holders read this through their lambda, so they get null once onDestroyView clears it.
        adapter.fragmentManager = childFragmentManager

        // refresh
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener { loadSystemMessages() }
        viewModel.systemMsgList()
                .observe(
                        this,
                        { list ->
                            empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                            // An empty list still gets submitted, which clears old rows while the
                            // empty view is shown.
                            adapter.submitList(list)
                        })
        observeLoading()
    }

    private fun observeLoading() {
        viewModel.systemMsgListLoading()
                .observe(
                        this,
                        { state ->
                            refreshLayout.isRefreshing = state.refresh.isRefreshing
                        })
    }

    private fun loadSystemMessages() {
        SessionStore.store.dispatch(LoadSystemMsgAction())
    }

    override fun onDestroyView() {
        refreshLayout.setOnRefreshListener(null)
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        adapter.fragmentManager = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Analytics is disabled from onStart until onStop re-enables it.
        AnalyticsService.setEnable(false)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsService.setEnable(true)
    }

    override fun getPageName(): PageName = PageName.NOTIFICATIONS_SYSTEM_LIST


}
