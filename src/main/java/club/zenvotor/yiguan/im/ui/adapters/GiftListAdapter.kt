/*
 * Lists gifts in cells a quarter of the screen width wide and keeps the chosen position in a
 * companion field, so every instance shares one selection; selectedGift and clearSelection read
 * and reset it.
 */
package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AudioLiveGift
import club.zenvotor.yiguan.im.ui.viewholders.AudioGiftViewHolder
import club.zenvotor.yiguan.im.utils.inflate

/** The gifts of the gift dialog, four a row; a tap selects one (one selection for all the lists). */
class GiftListAdapter(private val gifts: List<AudioLiveGift>) : RecyclerView.Adapter<AudioGiftViewHolder>() {

    override fun getItemCount() = gifts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AudioGiftViewHolder(inflate(parent, R.layout.item_audio_live_gift), parent.resources.displayMetrics.widthPixels / 4)

    override fun onBindViewHolder(holder: AudioGiftViewHolder, position: Int) {
        holder.bindGift(gifts[position])
        holder.itemView.setOnClickListener {
            val old = selectedPosition
            // Uses layoutPosition at tap time because the bound position may be stale; picking 3
            // after 1 redraws rows 1 and 3.
            selectedPosition = holder.layoutPosition
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * A position of -1, or one past this list's end, gives null.
     */
    fun selectedGift(): AudioLiveGift? = gifts.getOrNull(selectedPosition)

    companion object {
        private var selectedPosition = -1

        fun getSelectedPosition() = selectedPosition

        fun clearSelection() {
            selectedPosition = -1
        }
    }
}
