package club.zenvotor.yiguan.data.net.model

/**
 * 音频直播连麦信息
 */
data class AudioLiveConnectInfo(
        val connector: MemberBean? = null,
        val startTime: Long = 0L
)
