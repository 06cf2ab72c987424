/*
 * Shows a card-picking dialog for a chat session: the user walks down a tree of questions and then
 * sends the chosen answers as a card. QuestionViewModel supplies the rows for the current node and
 * its question settings. Tapping a node row pushes its id onto backStack and asks the view model
 * for that node, and the back action pops it again. The adapter keeps the chosen leaf rows in
 * selectedItems, keyed by adapter position. The confirm action joins their contents and sends them
 * through addCard.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.models.CardQuestion
import club.zenvotor.yiguan.im.models.CardSelection
import club.zenvotor.yiguan.im.models.QuestionType
import club.zenvotor.yiguan.im.ui.SessionViewModelFactory
import club.zenvotor.yiguan.im.ui.viewmodels.QuestionViewModel
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.widgets.MaterialProgressView
import java.util.Stack
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_add_card.*
import kotlinx.android.synthetic.main.item_card_leaf.selection
import kotlinx.android.synthetic.main.item_card_leaf.title
import kotlinx.android.synthetic.main.item_card_node.desc
import kotlinx.android.synthetic.main.item_card_node.title as nodeTitle
import androidx.lifecycle.ViewModelProviders

class AddCardDialog : GDialogFragment() {

    /**
     * Set through setSession before the view is created; when it is null, the session id passed to
     * the view model is the empty string and submitSelection sends nothing.
     */
    private var session: SessionRecord? = null

    private val viewModelFactory: SessionViewModelFactory by lazy { Injection.provideViewModelFactory(requireContext()) }

    private val sessionViewModel: SessionMsgViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(SessionMsgViewModel::class.java)
    }

    private val questionViewModel : QuestionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QuestionViewModel::class.java)
    }

    /**
     * Ids of the nodes entered, with the current node on top; an empty stack means the root, which
     * is requested with the empty string.
     */
    private val backStack = Stack<String>()

    /**
     * Node taps go one level deeper, and leaf taps only refresh the select-all text, since the
     * adapter changes the selection itself.
     */
    private val adapter = CardSelectionAdapter(onItemSelect = {
        pushSelection(it.id)

    }, onLeafClicked = {
        updateSelectAllText()
    })

    fun setSession(session: SessionRecord?) {
        this.session = session
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_add_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping outside the card dismisses the dialog; the root view receives those taps.
        view.setOnClickListener {
            dismiss()
        }

        // Consume touches on the card so they don't reach the dismissing root view
        card.setOnTouchListener { _, _ ->
            true
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddCardDialog.context)
            adapter = this@AddCardDialog.adapter
        }

        actionBack.setOnClickListener {
            navigateBack()
        }

        actionConfirm.setOnClickListener {
            submitSelection()
        }

        // When every row is already selected, this clears the selection; otherwise it selects
        // every row. The label is set to the text that updateSelectAllText would choose after the
        // change.
        selectAll.setOnClickListener {
            if(adapter.selectedItems.size == adapter.itemCount){
                selectAll.text = "全选"
                adapter.setAllSelected(true)
            }else {
                selectAll.text = "取消全选"
                adapter.setAllSelected()
            }
        }

        // The progress view spins while the list is empty and stops once rows arrive; it is read
        // as nullable because the view may not be present.
        questionViewModel.questionList(session?.id ?: "").observe(this){list ->
            adapter.submitList(list)

            val progressView: MaterialProgressView? = progressBar
            if(list.isEmpty()) {
                progressView?.start()
            }else {
                progressView?.stop()
            }
        }

        questionViewModel.questionData(session?.id ?: "").observe(this) {question ->
            bindQuestion(question)
        }
    }

    /**
     * Uses the same rule as the selectAll click handler: one text when the selection is partial or
     * empty, the other when every row is selected.
     */
    private fun updateSelectAllText() {
        if(adapter.selectedItems.size != adapter.itemCount){
            selectAll.text = "全选"
        }else {
            selectAll.text = "取消全选"
        }
    }

    /**
     * Does nothing at the root. Otherwise it drops the current node and clears the selection,
     * since positions from the old list mean nothing in the parent's list. It then reloads the new
     * top of the stack, or the root ("") when the stack is now empty.
     */
    private fun navigateBack() {
        if(backStack.empty()){
            return
        }
        backStack.pop()
        adapter.selectedItems.clear()
        val nodeId = if(backStack.empty()) "" else backStack.peek()
        questionViewModel.updateSelection(nodeId)
    }

    private fun submitSelection() {
        if(adapter.selectedItems.isEmpty()){
            return
        }

        // Joins the contents with "_" in the map's insertion order; for contents A then B the
        // builder holds "_A_B" and removePrefix leaves "A_B".
        val content = StringBuilder().apply {
            adapter.selectedItems.values.forEach {
                append("_${it.content}")
            }
        }.removePrefix("_")

        // The card is sent under the id of the first selection inserted, not one id per selected
        // row.
        val selectionId = adapter.selectedItems.values.firstOrNull()?.id ?: return

        // With no session nothing is sent, but the dialog is still dismissed.
        session?.let {
            questionViewModel.addCard(
                it.id,
                selectionId,
                content.toString(),
                it.self?.nickname ?: ""
            )
        }
        dismiss()
    }

    private fun pushSelection(id: String) {
        backStack.push(id)
        questionViewModel.updateSelection(id)
    }

    /**
     * Runs on every question update. It sets the selection mode, what is visible, and whether the
     * back action shows, based on stack depth.
     */
    private fun bindQuestion(question: CardQuestion) {
        adapter.multiSelect = question.canMultiChoose == true
        if(question.canMultiChoose == true){
            // Multi-choice questions start with every line selected, keyed by its index in
            // question.lines; LeafViewHolder checks those keys against adapter positions.
            adapter.selectedItems.putAll(question.lines?.mapIndexed { index, selection ->
                Pair(index, selection)
            } ?: emptyList())
            selectAll.text = "取消全选"
        }

        // Only leaf questions show a title and the confirm action; node levels are only for
        // navigation.
        if(question.type == QuestionType.INSTANCE.leaf){
            questionTitle.visibility = View.VISIBLE
            questionTitle.text = question.title
        }else{
            questionTitle.visibility = View.GONE
        }

        selectAll.visibility = if(question.canMultiChoose == true){
            View.VISIBLE
        }else{
            View.GONE
        }

        actionConfirm.visibility = if(question.type == QuestionType.INSTANCE.leaf){
            View.VISIBLE
        }else{
            View.GONE
        }

        actionBack.visibility = if(backStack.empty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class CardSelectionAdapter(private val onItemSelect: (CardSelection) -> Unit,
                               private val onLeafClicked: () -> Unit) : ItemListAdapter() {

        var multiSelect: Boolean = false
        /**
         * Keyed by adapter position, so it must be cleared whenever the list behind it changes. In
         * single-select mode it holds at most one entry.
         */
        val selectedItems: MutableMap<Int, CardSelection> = mutableMapOf()

        /**
         * With clear false, it fills every position whose item has a cardSelection and skips the
         * rest with continue. It then rebinds all rows so the checkboxes match.
         */
        fun setAllSelected(clear: Boolean = false) {
            if(clear) {
                selectedItems.clear()
            }else {
                for (position in (0 until  itemCount)) {
                    selectedItems[position] = getItem(position)?.cardSelection ?: continue
                }
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if(viewType == ItemType.CardSelectionNode.value) {
                NodeViewHolder(parent.inflate(R.layout.item_card_node), onItemSelect)
            }else if(viewType == ItemType.CardSelectionLeaf.value) {
                LeafViewHolder(parent.inflate(R.layout.item_card_leaf))
            }else {
                // Other view types are left to ItemListAdapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Items without a cardSelection are not bound here.
            val item = getItem(position)?.cardSelection
            if(item != null) {
                if(holder is NodeViewHolder) {
                    holder.bind(item)
                }else if (holder is LeafViewHolder) {
                    holder.bind(item, position)
                }
            }
        }

        inner class LeafViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer {
            fun bind(item: CardSelection, position: Int) {
                title.text = item.content
                selection.isChecked = selectedItems.containsKey(position)
                // The same control is drawn as a checkbox in multi-select mode and as a radio
                // button otherwise.
                selection.setButtonDrawable(if(multiSelect) R.drawable.selector_checkbox else R.drawable.selector_checkbox_radio)
                // Toggles this position. In single-select mode, any other choice is cleared first,
                // so tapping B while A is chosen leaves only B. It then rebinds every row and
                // tells the dialog to refresh its select-all text.
                itemView.setOnClickListener {
                    if(selectedItems.containsKey(position)){
                        selectedItems.remove(position)
                    } else {
                        if(!multiSelect) {
                            selectedItems.clear()
                        }
                        selectedItems[position] = item
                    }
                    notifyDataSetChanged()
                    onLeafClicked()
                }
            }
        }

        inner class NodeViewHolder(
            override val containerView: View,
            private val onItemSelect: (CardSelection) -> Unit,
        ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
            fun bind(item: CardSelection) {

                // Node rows are never selected; a tap only hands the item to the dialog, which
                // pushes its id and loads that node.
                itemView.setOnClickListener {
                    onItemSelect(item)
                }

                nodeTitle.text = item.title

                desc.text = item.content
            }
        }

    }

}
