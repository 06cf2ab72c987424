package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.Photo

class UpdateAvatarSelfCoroutine(
    private val sid: String,
    private val sessionType: Int,
    private val avatar: Photo
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateAvatar(sid, sessionType, avatar)
    }
}
