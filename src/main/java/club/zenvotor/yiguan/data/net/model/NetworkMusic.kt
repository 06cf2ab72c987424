package club.zenvotor.yiguan.data.net.model

/**
 * 网络音乐
 */
data class NetworkMusic(
        val name: String, // 音乐名称
        val link: String // 外链播放地址
)
