/*
 * Stores closeStatus for sid with session type fixed at 0, then calls callback once the update
 * returns, and a throw skips the callback.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateClosedCoroutine(
    private val sid: String,
    private val closeStatus: Int,
    private val callback: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateClosed(sid, 0, closeStatus)
        callback()
    }
}
