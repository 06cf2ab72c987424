/*
 * One audio live gift ranking entry; only avatar has a default, and every other field must be
 * supplied.
 */
package club.zenvotor.yiguan.data.net.model

data class AudioLiveGiftRank(
    val avatar: Photo? = null,
    val channelUid: Int,
    val contributionNum: Int,
    val gender: Int,
    val isReal: Boolean,
    val joinTime: Int,
    val nickname: String,
    val status: Int,
    val uid:String,
    val score: String
)
