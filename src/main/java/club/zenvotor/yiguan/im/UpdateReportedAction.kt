package club.zenvotor.yiguan.im

fun updateReportedAction(sid: String, value: Int, callback: () -> Unit) {
    Injection.provideDatabase().getRoomMsgDao().updateReported(sid, 0, value)
    // Runs after the DAO write returns. If the write throws, the callback is skipped.
    callback.invoke()
}
