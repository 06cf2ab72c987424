/*
 * Dialog that lists groups in a paged RecyclerView and passes the tapped group to callback.
 * setSelectedIndex must be called before onCreate, because onCreate dispatches the first
 * GroupAction with selectedIndex. onViewCreated also uses it to take the matching list from the
 * activity-scoped GroupViewModel. The view model's loading state drives the refresh spinner, and
 * pull-to-refresh dispatches the same action again. The menu button dismisses the dialog and fires
 * dismissCallback.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.plugin.edit.ui.adapters.GroupAdapter
import club.zenvotor.yiguan.plugin.group.GroupStore
import club.zenvotor.yiguan.plugin.group.redux.GroupAction
import club.zenvotor.yiguan.plugin.group.ui.viewmodel.GroupViewModel
import club.zenvotor.yiguan.redux.LoadingState
import kotlinx.android.synthetic.main.fragment_edit_diary_group_dialog.*

class EditDiaryGroupDialogFragment : GDialogFragment() {

    private var dismissCallback: (() -> Unit)? = null
    private var selectedIndex: Int = 0
    // Scoped to the activity, so the group lists and loading state are shared with other fragments
    // of that activity that use GroupViewModel.
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(GroupViewModel::class.java)
    }
    var callback: ((Group) -> Unit)? = null
    // A row tap dismisses first and then hands the group to callback; with no callback set, the
    // dialog just closes.
    private val adapter by lazy {
        GroupAdapter {
            dismissAllowingStateLoss()
            callback?.invoke(it)
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_diary_group_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        outside.setOnClickListener { onOutsideClick(it) }
        navbarBack.setOnClickListener { onBackClick(it) }
        menu.setOnClickListener { onMenuClick(it) }
        recyclerView.setLayoutManager(LinearLayoutManager(context,RecyclerView.VERTICAL,false))
        recyclerView.setItemAnimator(null)
        recyclerView.setAdapter(adapter)
        adapter.setSelectedIndex(selectedIndex)
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener { onRefresh() }

        // The list and the first dispatched action both depend on selectedIndex, so the two must
        // match.
        val list = viewModel.groupList(selectedIndex)
        list.observe(this, Observer { onListChanged(it) })
        viewModel.groupListLoading().observe(this, Observer { onLoadingChanged(it) })
    }

    private fun onListChanged(it: PagedList<Group>?) {
        adapter.submitList(it)
    }

    private fun onLoadingChanged(it: LoadingState) {
        refreshLayout.setRefreshing(it.refresh.isRefreshing)
    }

    private fun onRefresh() {
        val action = GroupAction(selectedIndex)
        GroupStore.dispatch(action)
    }

    // Loading starts here, before the view exists, so data may already be arriving when the list
    // is observed.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = GroupAction(selectedIndex)
        GroupStore.dispatch(action)
    }

    // Closing from outside or with back does not invoke dismissCallback.
    private fun onOutsideClick(it: View) {
        dismiss()
    }

    private fun onBackClick(it: View) {
        dismiss()
    }

    // The menu button is the only path that invokes dismissCallback, and it does so after the
    // dialog is dismissed.
    private fun onMenuClick(it: View) {
        dismissAllowingStateLoss()
        dismissCallback?.invoke()
    }

    // Listeners are cleared before the view is torn down so the views stop holding lambdas that
    // capture this fragment.
    override fun onDestroyView() {
        outside.setOnClickListener(null)
        navbarBack.setOnClickListener(null)
        menu.setOnClickListener(null)
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }
}
