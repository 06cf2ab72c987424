package club.zenvotor.yiguan.im

class ClearAudioUnreadCoroutine(private val msgId: String) {
    operator fun invoke() {
        Injection.provideDatabase().getSessionRecordDao().clearUnread(msgId, 1)
    }
}
