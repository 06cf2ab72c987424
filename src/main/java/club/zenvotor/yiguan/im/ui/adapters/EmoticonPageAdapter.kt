/*
 * Shows a page of emoticon Photos as image cells filled by ImageLoader. set replaces the whole
 * list and redraws, and a tap passes the tapped Photo to the click listener.
 */
package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.ImageLoader

/** One page of the emoticon panel: the emoticons' pictures; a tap picks one. */
class EmoticonPageAdapter(private val clickListener: (Photo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val photos = mutableListOf<Photo>()

    fun set(list: List<Photo>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context).apply {
            // Each cell spans the row width and is 72 dp tall, cropped to fill.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(72))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = photos[position]
        val image = holder.itemView as ImageView
        ImageLoader.loadImage(image, photo.url)
        // The listener is set on every bind, so a recycled cell reports its current photo rather
        // than an earlier one.
        image.setOnClickListener { clickListener(photo) }
    }
}
