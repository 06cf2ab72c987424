/*
 * Lets the user choose a diary's interactive state, which covers privacy and whether comments are
 * allowed. It lists the options, marks the one whose key equals the select navigation argument,
 * and writes the adapter's current choice into the activity-scoped EditDiaryViewModel when the
 * title's right button is pressed, then pops back. The option list and both flags are read lazily
 * from navigation arguments, so they can only be used once arguments are attached.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.edit.ui.adapters.InteractiveStateAdapter
import club.zenvotor.yiguan.plugin.edit.ui.viewmodel.EditDiaryViewModel
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_edit_diary_interactive_state.*

class EditDiaryInteractiveStateFragment : GBaseFragment() {

    // Scoped to the activity, so other fragments of the same activity share the interactive state
    // set here.
    private val editViewModel: EditDiaryViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(EditDiaryViewModel::class.java)
    }

    private val adapter: InteractiveStateAdapter by lazy { InteractiveStateAdapter() }
    private val optionList: List<InteractiveState> by lazy {
        when {
            // This branch needs both flags to equal 1: editing an already published diary drops
            // Private and offers only the two comment options.
            editMode && isPublished -> listOf(InteractiveState.CommentDisable, InteractiveState.CommentOpened)
            else -> listOf(
                InteractiveState.Private,
                InteractiveState.CommentDisable,
                InteractiveState.CommentOpened
            )
        }
    }
    private val selectIndex: Int by lazy {
        // If no listed option has a key equal to this value, no row starts selected.
        EditDiaryInteractiveStateFragmentArgs.fromBundle(requireArguments()).select
    }
    private val editMode: Boolean by lazy {
        EditDiaryInteractiveStateFragmentArgs.fromBundle(requireArguments()).editMode == 1
    }
    private val isPublished: Boolean by lazy {
        EditDiaryInteractiveStateFragmentArgs.fromBundle(requireArguments()).isPublished == 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_diary_interactive_state, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Each option is paired with a flag telling the adapter whether it starts selected.
        adapter.set(optionList.map { it to (it.key == selectIndex) })

        topTitle.setRightButton("完成", View.OnClickListener {
            saveInteractState(adapter.getSelectedState())
            // Pops back even when nothing is selected, in which case saveInteractState leaves the
            // view model unchanged.
            findNavController().popBackStack()
        })
    }

    override fun onDestroyView() {
        topTitle.release()
        super.onDestroyView()
    }

    private fun saveInteractState(state: InteractiveState?) {
        state?.let {
            editViewModel.setInteractState(it)
        }
    }

    override fun getPageName() = PageName.DIARY_SELECT_ACCESS
}
