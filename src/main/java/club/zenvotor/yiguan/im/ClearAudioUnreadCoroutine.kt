package club.zenvotor.yiguan.im

class ClearAudioUnreadCoroutine(private val msgId: String) {
    operator fun invoke() {
        Injection.database().messageDao().clearUnread(msgId, 1)
    }
}
