/*
 * Describes one audio live gift; every field has a default, and price defaults to 1, not 0.
 */
package club.zenvotor.yiguan.data.net.model

data class AudioLiveGift(
    val id: String = "",
    val name: String = "",
    val price: Int = 1,
    val icon: String = "",
    val animation: String = "",
    val threshold: Int = 0,
    val priority: Int = 0,
    val videoAnimation: String = ""
)
