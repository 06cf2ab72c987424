/*
 * Works as a single-choice list of interactive states, where each row holds a state paired with a
 * selected flag. A click in a row sends its state to stateListener. That listener rewrites every
 * flag so only pairs equal to the clicked state stay selected, then redraws the list.
 * getSelectedState reads the choice back.
 */
package club.zenvotor.yiguan.plugin.edit.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.plugin.edit.ui.InteractiveState
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.InteractiveStateViewHolder
import club.zenvotor.yiguan.utils.ListUtils

class InteractiveStateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<Pair<InteractiveState, Boolean>>()

    /**
     * Replaces all rows and takes the flags as the caller gives them, so zero, one or several
     * states may start selected.
     */
    fun set(sourceList : List<Pair<InteractiveState, Boolean>> ){
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }

    // marks only the clicked state as selected
    private val stateListener: (InteractiveState) -> Unit = {
        ListUtils.mapInPlace(items) {state ->
            state.copy(state.first, state.first == it)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first flagged state, or null when no pair is flagged or the list is empty.
     */
    fun getSelectedState(): InteractiveState? {
        return items.firstOrNull { it.second }?.first
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InteractiveStateViewHolder(RxUtils.inflate(parent, R.layout.item_diary_interactive_state), stateListener)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is InteractiveStateViewHolder)holder.bind(items[position])
    }
    override fun getItemCount(): Int {
        return items.size
    }
}
