/*
 * Drives the emoticon grid: a fixed menu entry at index 0 followed by one wrapped entry per photo,
 * plus a select mode whose checked photos callers read back. Every view holder it creates gets the
 * add callback and a forwarder to the selection-change callback.
 */
package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.models.EmoticonPhoto
import club.zenvotor.yiguan.im.ui.viewholders.EmoticonViewHolder
import club.zenvotor.yiguan.im.utils.inflate

class EmoticonAdapter(private val addClickListener: () -> Unit, private val selectChangedListener: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val photos = mutableListOf<EmoticonPhoto>()
    private var selectMode = false

    /**
     * A null list still leaves the menu entry, so the grid is never empty.
     */
    fun set(list: List<Photo>?) {
        photos.clear()
        photos.add(EmoticonPhoto.MENU)
        list?.let {
            photos.addAll(it.map { EmoticonPhoto(it) })
        }
        notifyDataSetChanged()
    }

    /**
     * Switching mode either way clears all checks, so a new selection always starts empty.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        photos.forEach {
            it.select = false
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves out the menu entry even if it is marked selected.
     */
    fun getSelectedPhotos() = photos.filter { !it.isMenu && it.select }.map { it.photo }

    fun getSelectedCount() = getSelectedPhotos().size

    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = EmoticonViewHolder(inflate(parent, R.layout.item_edit_emoticon), addClickListener) { selectChangedListener() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmoticonViewHolder) {
            val photo = photos[position]
            holder.bind(photo, selectMode)
        }
    }
}
