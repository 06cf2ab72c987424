package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.Photo

class UpdateAudioLiveBackgroundCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val background: Photo
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateBackground(sid, sessionType, background)
    }
}
