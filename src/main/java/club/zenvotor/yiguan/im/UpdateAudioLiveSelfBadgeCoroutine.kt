/*
 * Updates the self badge for sid through the room message DAO with session type fixed at 5,
 * passing id, name, color and level, each of which may be null.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateAudioLiveSelfBadgeCoroutine(
    private val sid: String,
    private val badgeId: String?,
    private val badgeName: String?,
    private val badgeColor: String?,
    private val badgeLevel: Int?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateSelfBadge(sid, 5, badgeId, badgeName, badgeColor, badgeLevel)
    }
}
