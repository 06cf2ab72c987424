/*
 * Holds one system message: text, score and creation time, defaulting to zero, plus optional tag,
 * diary, mood, comment, card, activity, scheme and link payloads.
 */
package club.zenvotor.yiguan.data.net.model

data class SystemMsg(
    val text: String?,
    val score: String?,
    val extraType: Int?,
    val createTime: Long = 0,
    val tag: Tag?,
    val diary: Diary?,
    val mood: Mood?,
    val comment: Comment?,
    val flashChatCard: FlashCard?,
    val chatRoomActivity: ChatRoomAct?,
    val scheme: String?,
    val link: Link?,
    val id: String?
)
