/*
 * Host profile inside a badge detail; every field has a default value.
 */
package club.zenvotor.yiguan.data.net.model

data class FansBadgeDetailHost(
    val avatar: Photo = Photo(),
    val gender: Int = 0,
    val uid: String = "",
    val isFollowed: Boolean = false,
    val nickname: String = "",
)
