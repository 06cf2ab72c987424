/*
 * Coroutine action that writes value as the reported state of session sid with type 0.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateReportedAction(private val sid: String, private val value: Int, private val callback: () -> Unit) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateReported(sid, 0, value)
        // Runs in the same coroutine only after the DAO call returns.
        callback.invoke()
    }
}
