/*
 * Writes value as the faved field for sid and sessionType through the room message DAO.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateFavedCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val value: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateFaved(sid, sessionType, value)
    }
}
