/*
 * Shows one of the profile's lists in a single list screen whose subclasses swap the title,
 * adapter, load action and list source. onCreate runs load once per fragment. Each created view
 * observes list() and passes every new page list to the adapter, showing the empty view when it
 * has no rows. Pull to refresh runs load again and clears the spinner at once, and the list
 * updates when the store changes. Only the untitled base list hides the title bar and listens for
 * taps on the profile tab.
 */
package club.zenvotor.yiguan.plugin.self.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.AlbumFollowLoadingAction
import club.zenvotor.yiguan.plugin.self.redux.ChargeRecordsAction
import club.zenvotor.yiguan.plugin.self.redux.FollowedUsersAction
import club.zenvotor.yiguan.plugin.self.redux.IncomeRecordsAction
import club.zenvotor.yiguan.plugin.self.redux.LikedLoadingAction
import club.zenvotor.yiguan.plugin.self.redux.WithdrawalRecordsAction
import club.zenvotor.yiguan.plugin.self.ui.selfadapters.AlbumAdapter
import club.zenvotor.yiguan.plugin.self.ui.selfadapters.IncomeRecordAdapter
import club.zenvotor.yiguan.plugin.self.ui.selfadapters.RealUserAdapter
import club.zenvotor.yiguan.plugin.self.ui.selfadapters.SpendingRecordAdapter
import club.zenvotor.yiguan.plugin.self.ui.selfadapters.WithdrawalRecordAdapter
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.SelfViewModel
import club.zenvotor.yiguan.plugin.self.redux.SelfDiaryAction
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.likedDiaryListDataSourceFactory
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.selfDiaryListDataSourceFactory
import club.zenvotor.yiguan.ui.NavigationClickEvent
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.ui.widgets.TitleView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One's own diaries (the profile tab's list), from SelfStore; the base of the profile's other
 * lists (liked diaries, followed users and albums, trading records), which have a title.
 */
open class SelfDiaryListFragment : GBaseFragment() {

    /**
     * Subclasses override this. The base only sets fragmentManager when the adapter is a
     * DiaryAdapter.
     */
    protected open val adapter: ItemListAdapter = DiaryAdapter()
    /**
     * Null means no title bar, and also turns on the tab-click EventBus subscription in onStart
     * and onStop.
     */
    protected open val title: String? = null

    /**
     * Each subclass dispatches its own first-page request to SelfStore.
     */
    protected open fun load() = SelfStore.dispatch(SelfDiaryAction())

    /**
     * Every call builds a new LiveData from a fresh factory with pages of 20. It is called once
     * per created view.
     */
    protected open fun list(): LiveData<PagedList<ItemWrapper>> = selfDiaryListDataSourceFactory().toLiveData(pageSize = 20)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here, not in onViewCreated, so coming back from the back stack does not reload.
        load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topTitle = view.findViewById<TitleView>(R.id.topTitle)
        // With a title the bar shows it and keeps its back button; without one the whole bar is
        // gone.
        if (title == null) topTitle.visibility = View.GONE else topTitle.title = title
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        (adapter as? DiaryAdapter)?.fragmentManager = childFragmentManager
        topTitle.setBackClickListener { findNavController().popBackStack() }
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner is cleared right away rather than when the load ends.
            this.view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
            load()
        }
        list().observe(viewLifecycleOwner) {
            // Looked up through this.view on each update, so it follows the current view.
            this.view?.findViewById<View>(R.id.empty)?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Titled subclasses never register, so they ignore tab clicks.
        if (title == null) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (title == null) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        (adapter as? DiaryAdapter)?.fragmentManager = null
        super.onDestroyView()
    }

    /** A tap on the profile tab (position 3) reloads one's diaries. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnNavigationClick(event: NavigationClickEvent) {
        // Only a tap on position 3 triggers a reload.
        if (event.pos == 3) load()
    }
}

/** The diaries one liked (nav: likedDiaryListFragment). */
class LikedDiaryListFragment : SelfDiaryListFragment() {
    override val title: String? = "喜欢的日记"

    /**
     * The liked list builds its own pages from likedDiaryListDataSourceFactory, again with 20 per
     * page.
     */
    override fun load() = SelfStore.dispatch(LikedLoadingAction())

    override fun list() = likedDiaryListDataSourceFactory().toLiveData(pageSize = 20)
}

/** The real users one follows. */
class FollowedUserListFragment : SelfDiaryListFragment() {
    override val title: String? = "关注的真身"
    override val adapter: ItemListAdapter = RealUserAdapter()

    override fun load() = SelfStore.dispatch(FollowedUsersAction())

    /**
     * This LiveData belongs to the activity-scoped SelfViewModel, so every view and every instance
     * observes the same list and gets its latest value at once.
     */
    override fun list() = ViewModelProviders.of(requireActivity()).get(SelfViewModel::class.java).realFollowList
}

/** The albums one follows. */
class FollowedAlbumListFragment : SelfDiaryListFragment() {
    override val title: String? = "关注的专辑"
    override val adapter: ItemListAdapter = AlbumAdapter()

    override fun load() = SelfStore.dispatch(AlbumFollowLoadingAction())

    /**
     * Like the followed users, it comes from the activity-scoped view model rather than a fresh
     * factory.
     */
    override fun list() = ViewModelProviders.of(requireActivity()).get(SelfViewModel::class.java).albumFollowList
}

/** One's spending ("type_spending"), income ("type_income") or withdrawal ("type_withdrawal") records. */
class TradingRecordFragment : SelfDiaryListFragment() {
    /**
     * Lazy, because the arguments are not yet set while the fragment is constructed.
     */
    private val type by lazy { requireArguments().getString("type") }
    private val selfViewModel by lazy { ViewModelProviders.of(requireActivity()).get(SelfViewModel::class.java) }
    override val title: String? = "交易记录"
    /**
     * Lazy for the same reason: type can only be read once the arguments exist.
     */
    override val adapter: ItemListAdapter by lazy {
        when (type) {
            "type_withdrawal" -> WithdrawalRecordAdapter()
            "type_income" -> IncomeRecordAdapter()
            else -> SpendingRecordAdapter()
        }
    }

    /**
     * A missing or unknown type falls to spending in all three whens. Adding a type means changing
     * all three together.
     */
    override fun load() = SelfStore.dispatch(when (type) {
        "type_withdrawal" -> WithdrawalRecordsAction()
        "type_income" -> IncomeRecordsAction()
        else -> ChargeRecordsAction()
    })

    /**
     * These lists are shared through the activity-scoped view model, like the followed lists.
     */
    override fun list() = when (type) {
        "type_withdrawal" -> selfViewModel.withdrawalRecordList
        "type_income" -> selfViewModel.incomeRecordList
        else -> selfViewModel.tradingRecordList
    }
}
