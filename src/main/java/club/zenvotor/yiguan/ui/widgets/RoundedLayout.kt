/*
 * A FrameLayout whose outline is a rounded rectangle with a 6dp radius, and it clips its children
 * to that outline.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import club.zenvotor.yiguan.utils.DisplayUtils

/** A frame that clips its children to rounded corners. */
class RoundedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Converted once at construction, e.g. 6dp at density 2 gives 12px.
        val radius = DisplayUtils.dp2px(6).toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline uses the current width and height each time it is queried.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this, the outline would only shape the shadow and would not clip.
        clipToOutline = true
    }
}
