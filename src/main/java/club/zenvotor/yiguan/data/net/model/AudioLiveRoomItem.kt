/*
 * Describes a room entry with host, the viewer's own membership, the connected member, rank pop-up
 * text and a fans badge.
 */
package club.zenvotor.yiguan.data.net.model

data class AudioLiveRoomItem(
    val backgroundPicture: String = "",
    val bulletin: String = "",
    val coverPicture: String = "",
    val host: Host = Host(),
    val id: String = "",
    val name: String? = null,
    val onlineNum: Int = 1,
    val score: String = "",

    val me: MemberBean? = null,
    val connector: MemberBean? = null,
    val rankPopUp: String = "",
    val badge: FansBadge = FansBadge(),
)
