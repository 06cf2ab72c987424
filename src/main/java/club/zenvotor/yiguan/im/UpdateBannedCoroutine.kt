package club.zenvotor.yiguan.im

class UpdateBannedCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val bannedStatus: Int,
    private val callback: () -> Unit
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateBanned(sid, sessionType, bannedStatus)
        callback()
    }
}
