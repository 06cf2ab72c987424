/*
 * Base for paged chat adapters that keeps rows in step with the shared audio player: while
 * attached to a RecyclerView it listens for playback start, pause and stop. It also holds a
 * replaceable resend callback that subclasses hand to their rows.
 */
package club.zenvotor.yiguan.im.ui.adapters

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.utils.AudioEventAdapter
import club.zenvotor.yiguan.utils.AudioInfo
import club.zenvotor.yiguan.utils.AudioPlayer

abstract class BaseLetterAdapter<T>(diff: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, RecyclerView.ViewHolder>(diff) {

    /**
     * Each playback event rebinds every row, since any row's playing state may have changed.
     */
    private val audioListener = object : AudioEventAdapter() {
        override fun onAudioStart(audioInfo: AudioInfo) {
            notifyDataSetChanged()
        }

        override fun onAudioPause(audioInfo: AudioInfo) {
            notifyDataSetChanged()
        }

        override fun onAudioStop(audioInfo: AudioInfo) {
            notifyDataSetChanged()
        }
    }

    var resendListener: (Any) -> Unit = {}

    fun clearResendListener() {
        resendListener = {}
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        AudioPlayer.addListener(audioListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        AudioPlayer.removeListener(audioListener)
    }
}
