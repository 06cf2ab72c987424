/*
 * Runs as a coroutine body and calls unmaskSelf on the room message DAO for sid and sessionType.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UnmaskSelfCoroutine(private val sid: String, private val sessionType: Int) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().unmaskSelf(sid, sessionType)
    }
}
