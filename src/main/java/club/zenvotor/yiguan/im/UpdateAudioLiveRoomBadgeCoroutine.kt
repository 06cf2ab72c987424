package club.zenvotor.yiguan.im

class UpdateAudioLiveRoomBadgeCoroutine(
    private val sid: String,
    private val badgeId: String,
    private val badgeName: String,
    private val badgeColor: String
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateRoomBadge(sid, 5, badgeId, badgeName, badgeColor)
    }
}
