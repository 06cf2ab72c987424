/*
 * Groups optional attachments and a top flag into one immutable value.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.GroupMsg
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.db.entity.AudioMsg
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg

/**
 * Every field defaults to null and isTop to false, so callers name only what they set; as a data
 * class it compares by value and supports copy.
 */
data class AttachParams(
    val diary: Diary? = null,
    val album: Album? = null,
    val flashCard: FlashCard? = null,
    val room: ChatRoomActivity? = null,
    val emoticon: EmoticonMsg? = null,
    val audio: AudioMsg? = null,
    val photo: Photo? = null,
    val group: GroupMsg? = null,
    val isTop: Boolean = false
)
