/*
 * Coroutine action that stores the isFollowed flag for session sid and sessionType through the
 * room message DAO.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateOtherIsFollowedAction(private val sid: String, private val sessionType: Int, private val isFollowed: Boolean) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateFollowed(sid, sessionType, isFollowed)
    }
}
