/*
 * Glide target that gives Glide a size reshaped to the mTargetWidth:mTargetHeight aspect ratio
 * instead of the measured view size, then sets the result on the ImageView. getSize wraps the base
 * measurement and forwards the adjusted pair.
 */
package club.zenvotor.yiguan.ui.fragments

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback

internal class SizedImageTarget(view: ImageView,
                                private val mTargetWidth: Int,
                                private val mTargetHeight: Int) : ImageViewTarget<Drawable>(view) {

    override fun setResource(resource: Drawable?) {
        view.setImageDrawable(resource)
    }

    public override fun getSize(cb: SizeReadyCallback) {
        super.getSize { width, height ->
            val size = computeTargetSize(width, height, mTargetWidth, mTargetHeight)
            cb.onSizeReady(size.first, size.second)
        }
    }

    // Keeps one side of the source size and derives the other from the target aspect ratio
    private fun computeTargetSize(
            source_width: Int,
            source_height: Int,
            target_width: Int,
            target_height: Int
    ): Pair<Int, Int> {
        var toWidth = source_width
        var toHeight = source_height
        // The side whose target-to-source ratio is smaller is kept and the other grows: source
        // 1000x500 with target 100x100 gives 0.1 < 0.2, so height becomes 100/100*1000 = 1000,
        // giving 1000x1000.
        if (1.0f * target_width / source_width < 1.0f * target_height / source_height) {
            toHeight = (1.0f * target_height / target_width * source_width).toInt()
        } else {
            toWidth = (1.0f * target_width / target_height * source_height).toInt()
        }
        return Pair(toWidth, toHeight)
    }
}
