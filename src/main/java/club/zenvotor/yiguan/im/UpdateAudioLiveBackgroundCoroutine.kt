/*
 * Passes sid, sessionType and a possibly null background Photo to the room message DAO's
 * updateBackground, handing null on as is.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.Photo
import kotlinx.coroutines.CoroutineScope

class UpdateAudioLiveBackgroundCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val background: Photo?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateBackground(sid, sessionType, background)
    }
}
