/*
 * Binds one cell of an emoticon grid, which is either the add-menu tile or a stored photo that can
 * be selected in management mode. The owner supplies two callbacks: one for the add tile, and one
 * fired after a photo's selection flag flips. Views are looked up once per id through
 * findCachedViewById and kept in viewCache for later binds.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.models.EmoticonPhoto
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import club.zenvotor.yiguan.utils.loadWithGlide
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import java.util.LinkedHashMap

class EmoticonViewHolder(
    override val containerView: View,
    private val addClickListener: () -> Unit,
    private val selectChangedListener: () -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Read from the dynamic config on first use, falling back to 480 when it is absent. This is
     * the size passed to resizeUrl.
     */
    private val imageSize: Int by lazy {
        SystemPlugin.config().dynamic?.feedImageSize ?: 480
    }

    /**
     * Also read once. The fallback domain is used only when the config gives none.
     */
    private val imageDomain: String by lazy {
        SystemPlugin.config().dynamic?.imageDomain
            ?: "http://photo.cdn.example/"
    }

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun bind(photo: EmoticonPhoto, managementMode: Boolean) {
        // The menu tile shows only the add button and hides the image and state views. stateCover
        // is not touched in this branch.
        if (photo.isMenu) {
            (findCachedViewById(R.id.add) as ImageView).visibility =
                View.VISIBLE
            (findCachedViewById(R.id.image) as ImageView).visibility =
                View.GONE
            (findCachedViewById(R.id.state) as ImageView).visibility =
                View.GONE

            (findCachedViewById(R.id.add) as ImageView).setOnClickListener { view ->
                addClickListener.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            (findCachedViewById(R.id.add) as ImageView).visibility =
                View.GONE
            (findCachedViewById(R.id.image) as ImageView).visibility =
                View.VISIBLE
            loadImage(photo.photo)
            (findCachedViewById(R.id.state) as ImageView).visibility =
                if (managementMode) View.VISIBLE else View.GONE
            (findCachedViewById(R.id.state) as ImageView).setImageResource(if (photo.select) R.drawable.ic_edit_icon_selected else R.drawable.ic_edit_icon_unselected)
            (findCachedViewById(R.id.stateCover) as ImageView).visibility =
                if (photo.select) View.VISIBLE else View.GONE
        }

        (findCachedViewById(R.id.state) as ImageView).setOnClickListener { view ->
            photo.select = !photo.select
            (findCachedViewById(R.id.state) as ImageView).setImageResource(if (photo.select) R.drawable.ic_edit_icon_selected else R.drawable.ic_edit_icon_unselected)
            (findCachedViewById(R.id.stateCover) as ImageView).visibility =
                if (photo.select) View.VISIBLE else View.GONE
            // The toggle changes photo.select on the model item itself. The listener is told only
            // after the icon and cover are updated. This handler is set on menu tiles too, where
            // the state view is hidden.
            selectChangedListener.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun loadImage(photo: Photo) {
        // The domain and key are concatenated directly, so the domain must end with its separator.
        // The result is then resized to imageSize.
        val imageUrl = ImageUrlHelper.resizeUrl(imageDomain + photo.key, imageSize)
        val image = findCachedViewById(R.id.image) as ImageView
        val placeholder =
            (findCachedViewById(R.id.image) as ImageView).context.resolveAttributeResourceId(R.attr.globalPlaceHolder)
        image.loadWithGlide(imageUrl, placeholder)
    }

    fun findCachedViewById(viewId: Int): View? {
        // The return null inside the inline getOrPut lambda exits findCachedViewById itself. A
        // missing id is therefore never cached and is looked up again on the next call.
        return viewCache.getOrPut(viewId) { containerView.findViewById<View>(viewId) ?: return null }
    }
}
