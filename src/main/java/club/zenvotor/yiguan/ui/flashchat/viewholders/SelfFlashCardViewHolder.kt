package club.zenvotor.yiguan.ui.flashchat.viewholders

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.utils.findNavController

/** One of one's own cards: its text; a tap opens it (to_flash_card_detail), where it is edited or deleted. */
class SelfFlashCardViewHolder(view: View, private val getFragmentManager: () -> FragmentManager?) : RecyclerView.ViewHolder(view) {
    fun bind(item: FlashCard) {
        itemView.findViewById<TextView>(R.id.content).text = item.text
        itemView.setOnClickListener {
            itemView.findNavController()?.navigate(AppDirections.toFlashCardDetail(item.id.orEmpty(), 0))
        }
    }
}

/** A text row of one's cards list that opens the explanation, as DiaryDetailViewHolder does. */
class SelfFlashCardTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val holder = DiaryDetailViewHolder(view)

    fun bindInfo(text: String) = holder.bindInfo(text)
}

/** The placeholder rows of the feed's opening animation: nothing to bind. */
class TmpAnimFlashCardTopViewHolder(view: View) : RecyclerView.ViewHolder(view)

class TmpAnimFlashCardSpacingViewHolder(view: View) : RecyclerView.ViewHolder(view)
