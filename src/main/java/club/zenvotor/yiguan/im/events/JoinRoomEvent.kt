/*
 * Links a room user's info to a session type; roomId is private and serves only equality, hashing
 * and toString.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.im.services.RoomUserInfo

data class JoinRoomEvent(
    private val roomId: String,
    val sessionType: Int,
    val userInfo: RoomUserInfo,
)
