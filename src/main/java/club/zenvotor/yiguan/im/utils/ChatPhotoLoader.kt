/*
 * Sizes a chat picture's rounded frame from the picture's width and height, then hands the URL to
 * ImageLoader; emoticons take the same path.
 */
package club.zenvotor.yiguan.im.utils

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg
import club.zenvotor.yiguan.ui.widgets.RoundedLayout
import club.zenvotor.yiguan.utils.ImageLoader

/** Loads a chat picture into its rounded frame, sized to the picture's shape within [maxSize] px. */
object ChatPhotoLoader {

    fun loadPhoto(layPic: ConstraintLayout, roundedLayout: RoundedLayout, imageView: ImageView, photo: Photo, maxSize: Int) {
        val w = photo.width
        val h = photo.height
        // The longer side gets maxSize and the shorter side scales with integer division. At
        // maxSize 300, a 400x200 picture gives 300x150, 200x400 gives 150x300, and equal sides
        // give a square.
        roundedLayout.layoutParams = roundedLayout.layoutParams.apply {
            // An unknown size shows a square.
            width = if (w <= 0 || h <= 0 || w >= h) maxSize else maxSize * w / h
            height = if (w <= 0 || h <= 0 || h >= w) maxSize else maxSize * h / w
        }
        layPic.requestLayout()
        ImageLoader.loadImage(imageView, photo.url)
    }

    fun loadEmoticon(layPic: ConstraintLayout, roundedLayout: RoundedLayout, imageView: ImageView, msg: EmoticonMsg, maxSize: Int) {
        // A missing width or height becomes 0, which falls back to the square.
        val photo = Photo(url = "http://photo.cdn.example/" + msg.key.orEmpty(), width = msg.width ?: 0, height = msg.height ?: 0)
        loadPhoto(layPic, roundedLayout, imageView, photo, maxSize)
    }
}
