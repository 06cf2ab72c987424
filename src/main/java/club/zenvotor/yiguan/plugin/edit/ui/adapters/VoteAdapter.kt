package club.zenvotor.yiguan.plugin.edit.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.plugin.edit.ui.Vote
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.VoteAddViewHolder
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.VoteEditViewHolder

/**
 * Edits vote options held in a list owned by the caller, which the adapter changes directly. It
 * shows one edit row per option plus an add row while there are fewer than maxCount rows. Add and
 * remove clicks from the holders change voteList, send matching notifications so the add row
 * appears or vanishes, and then call changedListener.
 */
class VoteAdapter(val voteList: MutableList<Vote>, val changedListener : () -> Unit ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val maxCount = 6
    /**
     * Pads the list so editing starts with at least two options.
     */
    init {
        if(voteList.isEmpty())voteList.add(Vote())
        if(voteList.size<2)voteList.add(Vote())
    }

    private val addListener: () -> Unit = {
        voteList.add(Vote())
        if(voteList.size<maxCount) {
            notifyItemInserted(voteList.size-1)
        }else{
            // Going from five options to six puts the new option at index 5, where the add row
            // was, while the count stays 6. So that row is rebound as an edit row rather than
            // inserted.
            notifyItemChanged(voteList.size-1)
        }
        changedListener()
    }
    private val removeListener: (Vote) -> Unit = {v->
        val index = voteList.indexOf(v)
        if (index >= 0) {
            voteList.removeAt(index)
            notifyItemRemoved(index)
            // Dropping from six options to five brings the add row back at index 5.
            if (voteList.size == maxCount - 1) notifyItemInserted(voteList.size)
        }
        if(voteList.isEmpty())notifyItemChanged(0)
        changedListener()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_diary_vote_add) {
            VoteAddViewHolder(
                RxUtils.inflate(
                    parent,
                    R.layout.item_diary_vote_add
                ), addListener
            )
        } else VoteEditViewHolder(RxUtils.inflate(parent, R.layout.item_diary_vote_edit), removeListener, changedListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == R.layout.item_diary_vote_add){
            (holder as VoteAddViewHolder).bind()
        }else {
            (holder as VoteEditViewHolder).bind(voteList[position])
        }
    }
    override fun getItemViewType(position: Int): Int {
        // Any position past the last option is the add row. With six options the count stops at 6,
        // so the add row never shows.
        return if (position >= voteList.size) {
            R.layout.item_diary_vote_add
        } else R.layout.item_diary_vote_edit
    }

    override fun getItemCount(): Int {
        // one extra row for the add button, capped at maxCount
        val count = voteList.size+1;
        return if(count>maxCount){maxCount}else count
    }
}
