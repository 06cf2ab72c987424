package club.zenvotor.yiguan.im

class UpdateDndCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val dndStatus: Int
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateDnd(sid, sessionType, dndStatus)
    }
}
