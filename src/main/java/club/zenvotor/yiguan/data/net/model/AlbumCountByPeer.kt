/*
 * Holds one integer count as an immutable data value.
 */
package club.zenvotor.yiguan.data.net.model

data class AlbumCountByPeer(val count: Int)
