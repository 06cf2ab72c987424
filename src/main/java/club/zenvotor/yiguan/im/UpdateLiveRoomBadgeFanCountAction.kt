package club.zenvotor.yiguan.im

fun updateLiveRoomBadgeFanCountAction(sid: String, fanCount: Int?) {
    // A null fanCount is passed through to the DAO as is.
    Injection.provideDatabase().getRoomMsgDao().updateBadgeFanCount(sid, 5, fanCount)
}
