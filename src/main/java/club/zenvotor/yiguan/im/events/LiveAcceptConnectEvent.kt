/*
 * Gathers an accepted connection's user id, avatar, gender and nickname with its integer
 * channelUid and connectId string.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.Photo

data class LiveAcceptConnectEvent(
    val uId: String,
    val avatar: Photo?,
    val gender: Int,
    val nickname: String,
    val channelUid: Int,
    val connectId: String
)
