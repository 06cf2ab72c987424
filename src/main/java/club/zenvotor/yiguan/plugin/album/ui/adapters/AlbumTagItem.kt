/*
 * Pairs an album tag with a mutable selection flag that starts false.
 */
package club.zenvotor.yiguan.plugin.album.ui.adapters

import club.zenvotor.yiguan.data.net.model.AlbumTag

/**
 * 编辑时的实体
 */
data class AlbumTagItem(val albumTag: AlbumTag, var select: Boolean = false) {
  override fun toString(): String = "EditAlbumTag(albumTag=$albumTag, select=$select)"
}
