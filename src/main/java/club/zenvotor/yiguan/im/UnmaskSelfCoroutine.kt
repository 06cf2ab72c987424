package club.zenvotor.yiguan.im

class UnmaskSelfCoroutine(private val sid: String, private val sessionType: Int) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().unmaskSelf(sid, sessionType)
    }
}
