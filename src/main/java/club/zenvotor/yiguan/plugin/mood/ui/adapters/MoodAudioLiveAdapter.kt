/*
 * Feeds a list of audio live rooms. MoodTopLiveItem rows get an AudioLiveRoomViewHolder bound to
 * the item's moodTopAudioLive, and every other type is created and bound by the base
 * ItemListAdapter.
 */
package club.zenvotor.yiguan.plugin.mood.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.AudioLiveRoomViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class MoodAudioLiveAdapter() : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // This is the only type handled here; any other view type falls through to super.
            viewType == ItemType.MoodTopLiveItem.value -> AudioLiveRoomViewHolder(
                parent.inflate(
                    R.layout.item_mood_audio_live
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when {
            holder is AudioLiveRoomViewHolder -> {
                // A null item or a null moodTopAudioLive leaves the holder unbound.
                item?.moodTopAudioLive?.let { holder.bind(it) }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
