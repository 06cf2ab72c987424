/*
 * Coroutine action that writes the nullable hasBadgeOfThisHost flag for session sid, type 5,
 * through the room message DAO.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateLiveSelfBadgeAction(private val sid: String, private val hasBadgeOfThisHost: Boolean?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateHasBadgeOfThisHost(sid, 5, hasBadgeOfThisHost)
    }
}
