package club.zenvotor.yiguan.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads remote images into image views. */
object ImageLoader {

    /** Loads the image at [url] into [imageView]; an empty url shows nothing. */
    fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
