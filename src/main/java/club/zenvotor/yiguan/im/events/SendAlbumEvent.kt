/*
 * Carries one non-null Album, and equality and hashCode follow the Album's.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.Album

data class SendAlbumEvent(
    val album: Album
)
