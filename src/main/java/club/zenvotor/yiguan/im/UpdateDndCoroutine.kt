/*
 * Writes dndStatus for sid and sessionType through the room message DAO when run as a coroutine
 * body.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateDndCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val dndStatus: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateDnd(sid, sessionType, dndStatus)
    }
}
