/*
 * Shows a replaceable list of albums in a RecyclerView, with one AlbumViewHolder per album, and
 * each holder receives the click callback given to the constructor.
 */
package club.zenvotor.yiguan.plugin.album.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.album.ui.viewholders.AlbumViewHolder

class AlbumListAdapter(private val clickCallback: (Album) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val albums = mutableListOf<Album>()

  /**
   * Copies the caller's albums into the adapter's own list and redraws every row, so later changes
   * to sourceList are not seen until set is called again.
   */
  fun set(sourceList: List<Album>) {
    albums.clear()
    albums.addAll(sourceList)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return AlbumViewHolder(parent.inflate(R.layout.item_chat_album_my_all), clickCallback)
  }

  override fun getItemCount(): Int {
    return albums.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Holders of any other type are left unbound.
    when (holder) {
      is AlbumViewHolder -> holder.bind(albums[position])
    }
  }
}
