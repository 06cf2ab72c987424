/*
 * Shows tag categories for picking one album tag. Position 0 is a fixed header row, and each later
 * row is one category built from AlbumTagCategory data. A tag click clears the select flag on
 * every tag in every category, marks the clicked tag and redraws, so right after a click exactly
 * one tag is selected. getSelectedTag reads that flag back.
 */
package club.zenvotor.yiguan.plugin.album.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AlbumTag
import club.zenvotor.yiguan.data.net.model.AlbumTagCategory
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.album.ui.viewholders.AlbumTagTopViewHolder
import club.zenvotor.yiguan.plugin.album.ui.viewholders.AlbumTagViewHolder
import club.zenvotor.yiguan.ui.adapters.UnknownViewHolder

class AlbumTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val categories = mutableListOf<AlbumTagCategoryItem>()

  /**
   * The category argument is ignored. The whole list is redrawn because the tag selected before
   * the click may sit in any category.
   */
  private val onTagClick = { _: AlbumTagCategoryItem, tag: AlbumTagItem ->
    categories.forEach { category ->
      category.list.forEach { item ->
        item.select = false
      }
    }
    tag.select = true

    notifyDataSetChanged()
  }

  /**
   * Wraps each tag in a fresh AlbumTagItem that starts unselected, so any earlier selection is
   * lost.
   */
  fun set(sourceList: List<AlbumTagCategory>) {
    categories.clear()
    categories.addAll(
      sourceList.map { category ->
        AlbumTagCategoryItem(category.name, category.list.map { AlbumTagItem(it) })
      })
    notifyDataSetChanged()
  }

  // First selected tag over all categories, or null when none is selected
  fun getSelectedTag(): AlbumTag? {
    var tag: AlbumTag? = null
    categories.forEach {
      if (tag == null) {
        tag = it.list.firstOrNull { item -> item.select }?.albumTag
      }
    }

    return tag
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.item_album_tag -> AlbumTagViewHolder(parent.inflate(R.layout.item_album_tag), onTagClick)
      R.layout.item_album_tag_top -> AlbumTagTopViewHolder(parent.inflate(R.layout.item_album_tag_top))
      else -> UnknownViewHolder(parent.inflate(R.layout.item_wrapper_unknown))
    }
  }

  override fun getItemCount(): Int {
    // The extra row is the header, so even with no categories the list shows one row.
    return categories.size + 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Row 0 is the header, so row 1 maps to categories[0].
    when (holder) {
      is AlbumTagViewHolder -> holder.bind(categories[position - 1])
      is AlbumTagTopViewHolder -> holder.bind()
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Layout ids serve as view types, which onCreateViewHolder matches to choose the holder and
    // layout.
    if (position == 0) return R.layout.item_album_tag_top
    return R.layout.item_album_tag
  }
}
