/*
 * Glide target that shows a loaded drawable in an ImageView and, for an animated WebP, sets its
 * loop count and starts it; dispose stops the WebP it last started.
 */
package club.zenvotor.yiguan.ui.fragments

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.ImageViewTarget

internal class AnimatedWebpTarget internal constructor(
        view: ImageView,
        private val loopCount: Int
) :
        ImageViewTarget<Drawable>(view) {
    private var mCurrentDrawable: Drawable? = null

    override fun setResource(resource: Drawable?) {
        if (resource is WebpDrawable) {
            resource.setLoopCount(loopCount)
            // Any failure from start is swallowed, so the drawable is still set on the view.
            runCatching {
                resource.start()
            }
            mCurrentDrawable = resource
        }
        view.setImageDrawable(resource)
    }

    fun dispose() {
        (mCurrentDrawable as? WebpDrawable)?.stop()
        mCurrentDrawable = null
    }
}
