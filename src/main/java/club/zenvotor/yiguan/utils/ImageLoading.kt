package club.zenvotor.yiguan.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** Loads [photo] into this view, a remote one asked for at [size] pixels wide. */
fun ImageView.load(photo: Photo, size: Int, listener: RequestListener<Drawable>? = null) {
    Glide.with(this)
        .load(ImageUrlHelper.resizeUrl(photo.displayUrl, size))
        .listener(listener)
        .into(this)
}
