/*
 * Coroutine action that stores a fan count, possibly null, for session sid with type 5 through the
 * room message DAO.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateLiveRoomBadgeFanCountAction(private val sid: String, private val fanCount: Int?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateBadgeFanCount(sid, 5, fanCount)
    }
}
