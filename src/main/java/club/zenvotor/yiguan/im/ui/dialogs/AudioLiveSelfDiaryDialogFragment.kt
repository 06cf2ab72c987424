/*
 * Sends a diary or album as a message of the live room that hosts this dialog. The choice arrives
 * as a SendDiaryEvent or SendAlbumEvent while the dialog is started. send then checks that the
 * parent is that room and still live before handing the message to the room's message view model.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import club.zenvotor.yiguan.im.events.SendAlbumEvent
import club.zenvotor.yiguan.im.events.SendDiaryEvent
import club.zenvotor.yiguan.im.ui.fragments.live.BaseAudioLiveFragment
import club.zenvotor.yiguan.im.ui.viewmodels.AttachParams
import club.zenvotor.yiguan.plugin.self.ui.chat.ChatSelfDiaryDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** One's own diaries, in a live room ([setAudioLiveId]): the one tapped is sent to the room (type 4; an album, type 9). */
class AudioLiveSelfDiaryDialogFragment : ChatSelfDiaryDialogFragment() {

    private var audioLiveId = ""

    fun setAudioLiveId(id: String) {
        audioLiveId = id
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSendDiary(event: SendDiaryEvent) = send(4, event.diary.text, AttachParams(event.diary))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSendAlbum(event: SendAlbumEvent) = send(9, event.album.title, AttachParams(album = event.album))

    private fun send(type: Int, content: String?, attach: AttachParams) {
        // Without a live-room parent nothing is sent and the dialog stays open.
        val live = parentFragment as? BaseAudioLiveFragment ?: return
        // Nothing is sent either when the parent's session is a room other than audioLiveId, or
        // when checkLiveState(true) fails.
        if (live.sessionRecord?.id != audioLiveId || !live.checkLiveState(true)) return
        // The message is stamped with the current time; the session id, extra and tag come from
        // the parent room.
        live.msgViewModel.sendMessage(requireContext(), type, live.sessionSid, content, attach,
            System.currentTimeMillis(), live.sessionExtra, live.liveTag, null)
        dismissAllowingStateLoss()
    }
}
