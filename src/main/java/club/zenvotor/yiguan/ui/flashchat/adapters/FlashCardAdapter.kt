/*
 * Creates and binds the flash-card list rows on top of ItemListAdapter. onCreateViewHolder maps
 * each known ItemType value to a layout and view holder, and passes any other type to the base
 * class. onBindViewHolder then picks the work by the holder's class. Both properties should be set
 * before rows are created, because each holder reads one of them.
 */
package club.zenvotor.yiguan.ui.flashchat.adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.flashchat.viewholders.FlashCardRuleViewHolder
import club.zenvotor.yiguan.ui.flashchat.viewholders.FlashCardTopViewHolder
import club.zenvotor.yiguan.ui.flashchat.viewholders.FlashCardViewHolder
import club.zenvotor.yiguan.ui.flashchat.viewholders.TmpAnimFlashCardSpacingViewHolder
import club.zenvotor.yiguan.ui.flashchat.viewholders.TmpAnimFlashCardTopViewHolder

class FlashCardAdapter : ItemListAdapter() {
    var fragmentManager: FragmentManager? = null
    /**
     * Passed into each top holder when it is created, so a later change does not reach holders
     * that already exist.
     */
    var filterCallback: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            ItemType.TmpAnimFlashCardTop.value -> TmpAnimFlashCardTopViewHolder(parent.inflate(R.layout.item_tmp_anim_flash_card_top))
            // The padding row reuses the top animation holder, only with a different layout.
            ItemType.TmpAnimFlashCardTopPadding.value -> TmpAnimFlashCardTopViewHolder(parent.inflate(R.layout.item_tmp_anim_flash_card_top_padding))
            ItemType.TmpAnimFlashCardSpacing.value -> TmpAnimFlashCardSpacingViewHolder(parent.inflate(R.layout.item_tmp_anim_flash_card_spacing))
            ItemType.FlashCardTop.value -> FlashCardTopViewHolder(parent.inflate(R.layout.item_flash_card_top), filterCallback)
            ItemType.FlashCardRule.value -> FlashCardRuleViewHolder(parent.inflate(R.layout.item_flash_card_rule))
            // The lambda reads fragmentManager only when the holder calls it; if it is still null
            // then, the !! throws a NullPointerException.
            ItemType.FlashCard.value -> FlashCardViewHolder(parent.inflate(R.layout.item_flash_card)){ fragmentManager!! }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Top holders only need click listeners and no item data. Card and rule rows are bound only
     * when the item and its flashCard are non-null; otherwise a recycled holder keeps whatever it
     * showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FlashCardTopViewHolder -> {
                holder.bindClickListeners()
            }
            is FlashCardViewHolder -> {
                item?.flashCard?.let {
                    holder.bind(it)
                }
            }
            is FlashCardRuleViewHolder -> {
                item?.flashCard?.let {
                    holder.bind(it)
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }
}
