package club.zenvotor.yiguan.im

class UpdateFavedCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val value: Int
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateFaved(sid, sessionType, value)
    }
}
