/*
 * Creates and binds the rows of the user's own flash-card screen through ItemListAdapter. A top
 * switch row, card rows and two kinds of text rows each get their own holder, and any other type
 * goes to the base class. Each row reads one field of its item: booleanValue for the switch,
 * flashCard for cards, and text for both text rows.
 */
package club.zenvotor.yiguan.ui.flashchat.adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.flashchat.viewholders.DiaryDetailViewHolder
import club.zenvotor.yiguan.ui.flashchat.viewholders.SelfFlashCardTextViewHolder
import club.zenvotor.yiguan.ui.flashchat.viewholders.SelfFlashCardViewHolder
import club.zenvotor.yiguan.ui.flashchat.viewholders.SwitchViewHolder

class SelfFlashCardAdapter : ItemListAdapter() {
    /**
     * Unlike FlashCardAdapter, this is handed over lazily without !!, so the card holder can
     * receive null.
     */
    var fragmentManager: FragmentManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            ItemType.SelfFlashCardTop.value -> SwitchViewHolder(parent.inflate(R.layout.item_self_flash_card_top))
            ItemType.SelfFlashCard.value -> SelfFlashCardViewHolder(parent.inflate(R.layout.item_self_flash_card)){ fragmentManager }
            ItemType.SelfFlashCardBottom.value -> DiaryDetailViewHolder(parent.inflate(R.layout.item_self_flash_card_bottom))
            // Uses the same layout as the bottom row but a different holder class.
            ItemType.SelfFlashCardXXX.value -> SelfFlashCardTextViewHolder(parent.inflate(R.layout.item_self_flash_card_bottom))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A row is bound only when its item and the matching field are non-null, so a missing
        // value leaves a recycled holder's old content in place.
        when (holder) {
            is SwitchViewHolder -> {
                item?.booleanValue?.let {
                    holder.bindStatus(it)
                }
            }
            is SelfFlashCardViewHolder -> {
                item?.flashCard?.let {
                    holder.bind(it)
                }
            }
            is DiaryDetailViewHolder -> {
                item?.text?.let {
                    holder.bindInfo(it)
                }
            }
            is SelfFlashCardTextViewHolder -> {
                item?.text?.let {
                    holder.bindInfo(it)
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }
}
