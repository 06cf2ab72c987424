/*
 * Shows a room's gifts in a four-column grid and sends the selected one when the send button is
 * tapped. The list arrives through a callback from AudioLiveSessionManager and only then becomes
 * the adapter. The sending flag keeps one request in flight at a time, and the listener hears of a
 * gift only once the send succeeds.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.model.AudioLiveGift
import club.zenvotor.yiguan.im.AudioLiveSessionManager
import club.zenvotor.yiguan.im.ui.adapters.GiftListAdapter

/** The gifts of a live room ([setAudioLiveId]); the one selected is sent, then handed to the listener. */
class AudioLiveGiftDialogFragment : GDialogFragment() {

    /**
     * Must be set before the view is created, since the gift list is fetched for it in
     * onViewCreated.
     */
    private var audioLiveId = ""
    private var listener: ((AudioLiveGift, Int) -> Unit)? = null
    private var sending = false

    fun setAudioLiveId(id: String) {
        audioLiveId = id
    }

    fun setOnGiftSelectListener(listener: (AudioLiveGift, Int) -> Unit) {
        this.listener = listener
    }

    fun isShowingGift(): Boolean = isAdded && dialog?.isShowing == true

    fun isSendingGift(): Boolean = sending

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_live_gift_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection is reset each time the dialog opens, so a choice from an earlier opening
        // does not carry over.
        GiftListAdapter.clearSelection()
        val list = view.findViewById<RecyclerView>(R.id.rvLiveGifts)
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        AudioLiveSessionManager.getLiveGifts(audioLiveId) { gifts -> list.adapter = GiftListAdapter(gifts) }
        view.findViewById<View>(R.id.tvSendGift).setOnClickListener {
            // Until the gifts arrive the list has no adapter, and with nothing selected a tap does
            // nothing.
            val gift = (list.adapter as GiftListAdapter?)?.selectedGift() ?: return@setOnClickListener
            if (sending) return@setOnClickListener
            sending = true
            // The flag is cleared on either outcome, so a failed send can be retried. The count 1
            // given to the listener matches the "1" sent.
            AudioLiveSessionManager.sendGift(gift.id, audioLiveId, "1") { sent ->
                sending = false
                if (sent) listener?.invoke(gift, 1)
            }
        }
    }
}
