package club.zenvotor.yiguan.im

class UpdateAudioLiveSelfBadgeCoroutine(
    private val sid: String,
    private val badgeId: String,
    private val badgeName: String,
    private val badgeColor: String,
    private val badgeLevel: Int?
) {
    operator fun invoke() {
        Injection.provideDatabase().getRoomMsgDao().updateSelfBadge(sid, 5, badgeId, badgeName, badgeColor, badgeLevel)
    }
}
