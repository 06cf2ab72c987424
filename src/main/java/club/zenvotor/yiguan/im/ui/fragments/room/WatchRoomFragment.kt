package club.zenvotor.yiguan.im.ui.fragments.room

import club.zenvotor.yiguan.im.events.LeaveRoomEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The chat room screen that IMActivity shows for a room session (type 3). */
class WatchRoomFragment : RoomChatFragment() {

    /** The room is over for this screen when its owner leaves it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeDismissEvent(event: LeaveRoomEvent) {
        if (event.roomId == sessionMsgViewModel.currentSid() && event.sessionType == sessionType &&
            event.uid == roomViewModel.ownerInfo.value?.uid) {
            activity?.finish()
        }
    }
}
