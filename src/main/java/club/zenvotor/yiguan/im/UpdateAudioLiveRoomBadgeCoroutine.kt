/*
 * Updates the room badge for sid through the room message DAO with session type fixed at 5, and
 * id, name and color may each be null.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateAudioLiveRoomBadgeCoroutine(
    private val sid: String,
    private val badgeId: String?,
    private val badgeName: String?,
    private val badgeColor: String?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateRoomBadge(sid, 5, badgeId, badgeName, badgeColor)
    }
}
