/*
 * Passes sid, sessionType and a non-null avatar Photo to the room message DAO's updateAvatar when
 * run as a coroutine body.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.Photo
import kotlinx.coroutines.CoroutineScope

class UpdateAvatarSelfCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val avatar: Photo
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateAvatar(sid, sessionType, avatar)
    }
}
