/*
 * Binds one photo cell. A null photo hides the image. Otherwise the image loads with a rounded
 * border and clicks go to the supplied callback. The URL joins the configured image domain with
 * the photo key and is sized to a configured width.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import club.zenvotor.yiguan.utils.loadWithRoundBorder
import club.zenvotor.yiguan.utils.resolveAttributeResourceId

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_photo.*

class PhotoViewHolder(override val containerView: View, private val clickListener: (Photo) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    // Read at most once per holder from dynamic config, falling back to 480 when the config or
    // value is absent.
    private val imageSize: Int by lazy {
        SystemPlugin.config.dynamic?.feedImageSize ?: 480
    }

    private val imageDomain: String by lazy {
        SystemPlugin.config.dynamic?.imageDomain ?: "http://photo.pcdn.example/"
    }

    fun bind(photo: Photo?) {
        if (photo == null) {
            // INVISIBLE rather than GONE keeps the cell's layout space.
            image.visibility = View.INVISIBLE
        } else {
            image.visibility = View.VISIBLE
            loadImage(photo)
            image.setOnClickListener { view ->
                clickListener.invoke(photo)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun loadImage(photo: Photo) {
        // The domain and key are joined as plain strings, so the domain must carry its own
        // trailing separator.
        val displayUrl = ImageUrlHelper.img(imageDomain + photo.key, width = imageSize)
        image.loadWithRoundBorder(displayUrl, image.context.resolveAttributeResourceId(R.attr.globalPlaceHolder))
    }
}
