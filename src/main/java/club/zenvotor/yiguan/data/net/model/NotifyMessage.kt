/*
 * Holds one notification message: a numeric type, optional related objects such as a diary, mood
 * or comment, and a createTime that defaults to 0.
 */
package club.zenvotor.yiguan.data.net.model

data class NotifyMessage(
        val id: String,
        val type: Int,              // 消息类型
        val diary: Diary?,
        val album: Album?,
        val mood: Mood?,
        val comment: Comment?,
        val group: Group?,
        val createTime: Long = 0L,
        val score: String?,
        val cloverComment: CloverComment?,
        val scheme: String?,        // 点进来后跳转
        val extraMessage: String?,  // 扩展信息
        val title: String?,         // 标题
        val realProfile: RealUser?
)
