package club.zenvotor.yiguan.im

class UpdateClosedCoroutine(
    private val sid: String,
    private val closeStatus: Int,
    private val callback: () -> Unit
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateClosed(sid, 0, closeStatus)
        callback()
    }
}
