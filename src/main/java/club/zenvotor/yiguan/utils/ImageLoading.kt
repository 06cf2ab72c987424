package club.zenvotor.yiguan.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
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

/** Loads the image at [url] at [width]×[height] pixels, showing [placeholder] until it comes or if it fails. */
fun ImageView.load(url: String, width: Int, height: Int, @DrawableRes placeholder: Int) {
    Glide.with(this)
        .load(ImageUrlHelper.resizeUrl(url, width))
        .override(width, height)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
