/*
 * Runs as a coroutine body and sets arg2 to 1 for the session record with msgId.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class ClearAudioUnreadCoroutine(private val msgId: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getSessionRecordDao().updateArg2(msgId, 1)
    }
}
