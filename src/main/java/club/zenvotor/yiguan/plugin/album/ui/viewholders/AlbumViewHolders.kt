package club.zenvotor.yiguan.plugin.album.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.plugin.album.ui.adapters.AlbumTagCategoryItem
import club.zenvotor.yiguan.plugin.album.ui.adapters.AlbumTagItem
import com.bumptech.glide.Glide

/** One of my albums: cover, title and diary count; a tap hands the album to the list's owner. */
class AlbumViewHolder(view: View, private val clickCallback: (Album) -> Unit) : RecyclerView.ViewHolder(view) {
    fun bind(album: Album) {
        Glide.with(itemView).load(album.photo).into(itemView.findViewById<ImageView>(R.id.cover))
        itemView.findViewById<TextView>(R.id.title).text = album.title
        itemView.findViewById<TextView>(R.id.count).text = album.diaryNum.toString()
        itemView.setOnClickListener { clickCallback(album) }
    }
}

/** The head row of the album tag list. */
class AlbumTagTopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind() {}
}

/** A tag category: its name and one chip a tag, the selected one marked. */
class AlbumTagViewHolder(
    view: View,
    private val onTagClick: (AlbumTagCategoryItem, AlbumTagItem) -> Unit
) : RecyclerView.ViewHolder(view) {
    fun bind(category: AlbumTagCategoryItem) {
        itemView.findViewById<TextView>(R.id.name).text = category.name
        val tags = itemView.findViewById<LinearLayout>(R.id.tags)
        tags.removeAllViews()
        category.list.forEach { item ->
            tags.addView(TextView(itemView.context).apply {
                text = item.albumTag.name
                isSelected = item.select
                setPadding(16, 8, 16, 8)
                setBackgroundResource(R.drawable.selector_album_tag)
                setOnClickListener { onTagClick(category, item) }
            })
        }
    }
}
