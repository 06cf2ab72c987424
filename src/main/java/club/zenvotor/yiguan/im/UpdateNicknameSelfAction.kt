/*
 * Coroutine action that writes a nickname for session sid of the given session type through the
 * room message DAO.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateNicknameSelfAction(private val sid: String, private val sessionType: Int, private val name: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateNickname(sid, sessionType, name)
    }
}
