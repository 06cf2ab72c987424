package club.zenvotor.yiguan.im.ui.fragments

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.GroupMsg
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.models.BaseUserInfo

/**
 * What a one-to-one chat that has no session yet was opened from: the session is created on the
 * first letter (by the user [targetUid] with [refId]/[refType], or by a group, live room or real
 * profile), and the card it was opened from goes first.
 */
data class ChatRoomTipFragmentArgs(
    var self: BaseUserInfo? = null,
    val targetUid: String? = null,
    val refId: String? = null,
    val refType: String? = null,
    val isAnonymous: Boolean = false,
    val realUser: User? = null,
    val group: GroupMsg? = null,
    val chatRoom: ChatRoomActivity? = null,
    val flashCard: FlashCard? = null,
    val diary: Diary? = null,
    val album: Album? = null
)
