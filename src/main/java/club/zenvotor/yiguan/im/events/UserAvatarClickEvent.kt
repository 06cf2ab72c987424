/*
 * Holds a clicked user's id, nickname, gender and avatar; isReal and fansBadge default to null, so
 * callers may omit them.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.Photo

data class UserAvatarClickEvent(
    val id: String,
    val nickname: String,
    val gender: Int,
    val avatar: Photo?,
    val isReal: Boolean? = null,
    val fansBadge: FansBadge? = null
)
