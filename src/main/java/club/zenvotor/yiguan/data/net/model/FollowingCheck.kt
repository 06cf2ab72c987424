/*
 * Holds one flag telling whether both sides follow each other.
 */
package club.zenvotor.yiguan.data.net.model

data class FollowingCheck(
    val isFollowingEachOther: Boolean
)
