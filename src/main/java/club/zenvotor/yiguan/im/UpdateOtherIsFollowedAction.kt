package club.zenvotor.yiguan.im

fun updateOtherIsFollowedAction(sid: String, sessionType: Int, isFollowed: Boolean) {
    // The session type comes from the caller, and isFollowed is written unchanged.
    Injection.provideDatabase().getRoomMsgDao().updateFollowed(sid, sessionType, isFollowed)
}
