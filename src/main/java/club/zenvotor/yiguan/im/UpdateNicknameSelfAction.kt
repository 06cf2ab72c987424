package club.zenvotor.yiguan.im

fun updateNicknameSelfAction(sid: String, sessionType: Int, name: String) {
    // The session type comes from the caller, and nothing here checks it.
    Injection.provideDatabase().getRoomMsgDao().updateNickname(sid, sessionType, name)
}
