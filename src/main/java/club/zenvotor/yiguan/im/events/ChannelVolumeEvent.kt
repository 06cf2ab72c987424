/*
 * Pairs integer keys with VolumeInfo entries; roomId is private, so only equality, hashing and
 * toString use it.
 */
package club.zenvotor.yiguan.im.events

data class ChannelVolumeEvent(
    private val roomId: String,
    val info: List<Pair<Int, VolumeInfo>>
)
