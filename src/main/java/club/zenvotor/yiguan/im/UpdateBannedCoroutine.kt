/*
 * Writes bannedStatus for sid and sessionType through the room message DAO.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateBannedCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val bannedStatus: Int,
    private val callback: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateBanned(sid, sessionType, bannedStatus)
        // Runs only after the update returns, so if the update throws, callback is skipped.
        callback()
    }
}
