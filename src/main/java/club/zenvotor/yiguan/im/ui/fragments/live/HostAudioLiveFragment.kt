/*
 * Shows the host's controls of an audio live room, hides the audience-only views, and makes the
 * user a broadcaster as the last step of initView. Ending the live goes through a confirm sheet to
 * exitLiveRoom. exitLiveRoom asks sessionMsgViewModel to end the room and closes the activity only
 * when that succeeds. Three EventBus handlers run on the main thread and show toasts for badge and
 * warning events, but only for events that isThisRoom matches by room id and session type.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import android.view.View
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.events.BadgeRejectedLiveEvent
import club.zenvotor.yiguan.im.events.LiveBadgeGetEvent
import club.zenvotor.yiguan.im.events.RoomWarnEvent
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveBGMDialogFragment
import club.zenvotor.yiguan.im.ui.dialogs.LiveFansBadgeSettingDialogFragment
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.widgets.question.GSheetDialogFragment
import com.ralrero.onecan.proto.PageName
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The host's side of a live audio room: on air in the voice channel, comments, and the end of the live. */
class HostAudioLiveFragment : BaseAudioLiveFragment() {

    override fun getLiveType(): String = "type_host"

    override fun initView() {
        listOf(layHostInfoInAudience, layAudienceClose, layAudienceComment, volumeProgressInAudience,
            tvOnlineCountInAudience, ivAudiencePost, ivLiveGift, ivLiveReport).forEach { it.visibility = View.GONE }
        tvAudioStatus.text = "直播中"
        layHostComment.setOnClickListener {
            // The tap does nothing unless canInteract() allows it.
            if (canInteract()) hideInteract()
        }
        // Without a session record, an empty id is passed.
        ivLiveBgm.setOnClickListener { AudioLiveBGMDialogFragment.open(requireActivity(), sessionRecord?.id ?: "") }
        layFansBadgeSetting.setOnClickListener { LiveFansBadgeSettingDialogFragment().showDialog(childFragmentManager) }
        layHostQuit.setOnClickListener {
            GSheetDialogFragment().also { dialog ->
                dialog.setTitle("确定结束直播吗？")
                dialog.setOptions(listOf("结束直播", "取消"))
                // Only the tag equal to the end option's text ends the live. Choosing cancel or
                // closing the sheet does nothing.
                dialog.setOnOptionClickListener { _, tag -> if (tag == "结束直播") exitLiveRoom() }
            }.showDialog(childFragmentManager)
        }
        enterLiveRoom()
    }

    /** The host speaks: it takes the broadcaster role in the channel joined for the room. */
    override fun enterLiveRoom() = AudioChannelManager.changeToBroadcaster()

    override fun exitLiveRoom() {
        // requireContext() throws once the fragment is detached, so a late confirm returns here
        // instead.
        if (!isAdded) return
        // endFail is empty, so a failed end keeps the screen open with no message. On success the
        // toast shows the end's watchNum and incomeNum before the activity finishes.
        sessionMsgViewModel.endLiveRoom(requireContext(), endSuccess = { end ->
            ToastUtils.show("直播已结束，${end.watchNum}人收听，收入${end.incomeNum}")
            activity?.finish()
        }, endFail = {})
    }

    override fun getRoomId(): String? = sessionRecord?.room?.id

    /** A listener got the host's fans badge (the room's list shows who). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLiveBadgeGetEvent(event: LiveBadgeGetEvent) {
        if (isThisRoom(event.roomId, event.sessionType)) ToastUtils.show("有听众获得了你的粉丝徽章")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeBadgeRejectedEvent(event: BadgeRejectedLiveEvent) {
        // A null popup falls back to the default text.
        if (isThisRoom(event.roomId, event.sessionType)) ToastUtils.show(event.popup ?: "粉丝徽章未通过审核")
    }

    /** The server warns the host about the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRoomWarn(event: RoomWarnEvent) {
        // A warning with empty content is not shown.
        if (isThisRoom(event.roomId, event.sessionType) && event.content.isNotEmpty()) ToastUtils.show(event.content)
    }

    override fun getPageName(): PageName = PageName.AUDIO_LIVE_DETAIL_PRESENTER
}
