/*
 * Holds one named tag category for the tag picker adapter.
 */
package club.zenvotor.yiguan.plugin.album.ui.adapters

data class AlbumTagCategoryItem(val name: String, val list: List<AlbumTagItem>) {
  override fun toString(): String = "EditAlbumCategory(name=$name, list=$list)"
}
