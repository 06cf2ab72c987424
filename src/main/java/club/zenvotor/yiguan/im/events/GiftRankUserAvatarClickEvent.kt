/*
 * Holds a gift-rank user's id, nickname, gender and nullable avatar, plus an isReal flag that may
 * be null.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.Photo

data class GiftRankUserAvatarClickEvent(
    val id: String,
    val nickname: String,
    val gender: Int,
    val avatar: Photo?,
    val isReal: Boolean?
)
