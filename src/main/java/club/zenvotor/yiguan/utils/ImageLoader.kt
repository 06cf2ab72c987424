package club.zenvotor.yiguan.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads remote images into image views. */
object ImageLoader {

    /** Loads the image at [url] into [imageView]; an empty url shows nothing. */
    fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Loads the image at [url] into [imageView] at [width] x [height] px; a null url shows nothing. */
    fun load(imageView: ImageView, url: String?, width: Int, height: Int) {
        Glide.with(imageView).load(url).override(width, height).into(imageView)
    }

    /** Loads the image at [url] into [imageView] at [width] x [height] px, showing [placeholder] until it comes. */
    fun loadImage(imageView: ImageView, url: String, width: Int, height: Int, @DrawableRes placeholder: Int) {
        Glide.with(imageView).load(url).override(width, height).placeholder(placeholder).into(imageView)
    }
}

/** Loads the image at [url] into this view, showing [placeholder] until it comes. */
fun ImageView.loadWithGlide(url: String, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}
