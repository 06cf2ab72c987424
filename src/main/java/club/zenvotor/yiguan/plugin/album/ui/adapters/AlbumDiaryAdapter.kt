/*
 * Maps list items to two row kinds: an album header with the title and counts, and diary cards
 * built by DiaryBaseViewHolder with the Index category and the Default tab. View types it does not
 * know and holders of other classes go to ItemListAdapter. Binding reads the album or diary field
 * of the item at that position.
 */
package club.zenvotor.yiguan.plugin.album.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.index.ui.viewholders.DiaryBaseViewHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

/** An album's page or an album category: the album's header row, then its diaries as feed cards. */
class AlbumDiaryAdapter(private val fragmentManager: () -> FragmentManager?) : ItemListAdapter() {

    class AlbumHeaderHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        fun bind(album: Album) {
            itemView.findViewById<TextView>(R.id.albumTitle).text = album.title
            // For example, diaryNum 12 and followNum 3 render as "12篇日记 · 3人关注".
            itemView.findViewById<TextView>(R.id.albumCount).text = "${album.diaryNum}篇日记 · ${album.followNum}人关注"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemType.Album.value -> AlbumHeaderHolder(parent.inflate(R.layout.item_album_header))
        // The fragmentManager lambda is passed through, so each card fetches the manager when it
        // needs it and may receive null.
        ItemType.Diary.value -> DiaryBaseViewHolder(parent.inflate(R.layout.item_diary), fragmentManager,
            DiaryRefer.Category.Index, DiaryRefer.Tab.Default)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is AlbumHeaderHolder -> item?.album?.let { holder.bind(it) }
            is DiaryBaseViewHolder -> item?.diary?.let { holder.bind(it) }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
