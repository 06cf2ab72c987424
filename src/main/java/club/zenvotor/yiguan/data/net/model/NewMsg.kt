package club.zenvotor.yiguan.data.net.model

/**
 * 新消息
 */
data class NewMsg(
        val hasNew: Boolean
)
