package club.zenvotor.yiguan.data.net.model

import club.zenvotor.yiguan.im.db.entity.EmoticonMsg

/**
 * A letter of GET chat/list and of the feedback channel. type is the server's letter type (1 text,
 * 2 image with width and height, 3/4 diary, 10 audio, 99 match info in userInfo…); score is the
 * paging cursor.
 */
data class LetterModel(
    val id: String? = null,
    val cmdId: String? = null,
    val type: Int = 0,
    val content: String? = null,
    val createTime: Long = 0L,
    val isSelf: Boolean = false,
    val gender: Int = 0,
    val score: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val audio: Audio? = null,
    val diary: Diary? = null,
    val mood: Mood? = null,
    val flashChatCard: FlashCard? = null,
    val album: Album? = null,
    val chatRoomActivity: ChatRoomActivity? = null,
    val emoticon: EmoticonMsg? = null,
    val group: GroupMsg? = null,
    val isTop: Boolean? = false,
    val userInfo: MatchUserInfo? = null
)
