/*
 * Chooses the preview text for a room message: certain type codes map to fixed string resources,
 * and any other type shows its content or an empty string.
 */
@file:JvmName("RoomMsgEntityKt")

package club.zenvotor.yiguan.im.db.entity

import android.content.Context

import club.zenvotor.yiguan.R

fun RoomMsgEntity.noticeText(context: Context) =
    when (type) {
        2 -> context.getString(R.string.chat_pic)
        4 -> context.getString(R.string.chat_diary)
        9 -> context.getString(R.string.chat_send_album)
        14 -> context.getString(R.string.chat_emoticon)
        15 -> context.getString(R.string.chat_audio)
        else -> content ?: ""
    }
