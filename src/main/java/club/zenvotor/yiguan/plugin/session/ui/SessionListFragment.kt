/*
 * Shows one list of sessions in a RecyclerView, chosen by the type string in its arguments. All,
 * important or group sessions are observed as LiveData from an activity-scoped
 * SessionListViewModel and fed to SessionListAdapter, and an empty-state icon is toggled on each
 * update. When refresh is disabled, it also follows a countdown text from AppViewModel and shows
 * it in a banner above the list. Listeners and the adapter observer are attached in onViewCreated
 * and removed in onDestroyView, and type also selects the PageName reported for the page.
 */
package club.zenvotor.yiguan.plugin.session.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.session.ui.viewmodel.SessionListViewModel
import club.zenvotor.yiguan.ui.viewmodels.AppViewModel
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyContentPage
import club.zenvotor.yiguan.utils.DisplayUtils
import com.ralrero.onecan.proto.PageName

class SessionListFragment: GBaseFragment(), StickyContentPage {

    companion object SessionListFactory {
        /**
         * Arguments travel in the bundle so they survive the system recreating the fragment. Type
         * is expected to be one of the three type_index strings matched in onViewCreated and
         * getPageName.
         */
        fun newInstance(type: String, refresh: Boolean): SessionListFragment {
            return SessionListFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_type", type) // all / important / group
                    putBoolean("extra_refresh", refresh)
                }
            }
        }
    }

    private val type by lazy { requireArguments().getString("extra_type") }
    private val isRefreshEnabled by lazy { requireArguments().getBoolean("extra_refresh") }
    /**
     * Both view models are scoped to the activity, so every SessionListFragment in it, such as the
     * two tabs, shares the same instances and data.
     */
    private val viewModel by lazy { ViewModelProviders.of(requireActivity()).get(SessionListViewModel::class.java) }
    private val appViewModel by lazy { ViewModelProviders.of(requireActivity()).get(AppViewModel::class.java) }
    /**
     * The adapter lives as long as the fragment instance and outlives individual views. That is
     * why its observer and fragment manager are set for each view and cleared in onDestroyView.
     */
    private val adapter by lazy { SessionListAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_session_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = isRefreshEnabled
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.pull_refresh)
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for any result to arrive.
            this@SessionListFragment.view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.run { isRefreshing = false }
            reload()
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // With no item animator, list changes are applied without animating rows.
        view.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.fragmentManager = childFragmentManager
        adapter.registerAdapterDataObserver(dataObserver)
        // A type that matches none of these leaves the list unobserved and empty.
        when (type) {
            "type_index_all" -> observeAllSessions()
            "type_index_important" -> observeFavedSessions()
            "type_index_group" -> observeGroupSessions()
        }
        observePoisonCountdown()
    }

    private fun observeAllSessions() {
        viewModel.sessionAll().observe(viewLifecycleOwner) {
            view?.findViewById<ImageView>(R.id.emptyIcon)?.setVisibility(if (it.isEmpty()) View.VISIBLE else View.GONE)
            adapter.submitList(it)
        }
    }

    private fun observeFavedSessions() {
        viewModel.sessionFaved().observe(viewLifecycleOwner) {
            view?.findViewById<ImageView>(R.id.emptyIcon)?.setVisibility(if (it.isEmpty()) View.VISIBLE else View.GONE)
            adapter.submitList(it)
        }
    }

    private fun observeGroupSessions() {
        viewModel.groupSession().observe(viewLifecycleOwner) {
            view?.findViewById<ImageView>(R.id.emptyIcon)?.setVisibility(if (it.isEmpty()) View.VISIBLE else View.GONE)
            adapter.submitList(it)
        }
    }

    private fun observePoisonCountdown() {
        // Only lists created with refresh disabled show the countdown banner, and both tabs built
        // by SessionFragment pass true.
        if (!isRefreshEnabled) {
            appViewModel.poisonCountdown.observe(viewLifecycleOwner) {
                // Padding and scrolling are redone only when the banner changes visibility, not on
                // every new text. An empty string hides the banner and leaves 11dp of top padding.
                // A non-empty one shows the banner and pads by 61dp so the first row starts below
                // it. In both cases the list then scrolls back to the top.
                if (it.isEmpty() && view?.findViewById<ConstraintLayout>(R.id.layPoison)?.visibility != View.GONE) {
                    view?.findViewById<ConstraintLayout>(R.id.layPoison)?.visibility = View.GONE
                    view?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
                        setPadding(0, DisplayUtils.dp2px(11), 0, 0)
                        smoothScrollToPosition(0)
                    }
                } else if (it.isNotEmpty() && view?.findViewById<ConstraintLayout>(R.id.layPoison)?.visibility != View.VISIBLE) {
                    view?.findViewById<ConstraintLayout>(R.id.layPoison)?.visibility = View.VISIBLE
                    view?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
                        setPadding(0, DisplayUtils.dp2px(61), 0, 0)
                        smoothScrollToPosition(0)
                    }
                }
                // The text is set on every emission, including an empty string while the banner is
                // hidden.
                view?.findViewById<TextView>(R.id.poisonCountdown)?.text = it
            }
        }
    }

    override fun onDestroyView() {
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(null)
        // Unregistering here pairs with the registration in onViewCreated, so recreating the view
        // never stacks a second observer on the same adapter.
        adapter.unregisterAdapterDataObserver(dataObserver)
        adapter.fragmentManager = null
        super.onDestroyView()
    }

    private val dataObserver = object: androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        }

        // When a row moves to the top, the list jumps to position 0 so the newly first session is
        // visible. Moves to other positions keep the current scroll position.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (toPosition == 0) {
                view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
            }
        }
    }

    private fun reload() {

    }

    override fun getScrollableView(): View? {
        return view?.findViewById(R.id.recyclerView)
    }

    /**
     * Group lists and any other type report no page name.
     */
    override fun getPageName(): PageName? {
        return when (type) {
            "type_index_all" -> PageName.NOTIFICATIONS_ALL
            "type_index_important" -> PageName.NOTIFICATIONS_IMPORTANT
            else -> null
        }
    }
}
