/*
 * Image view that can force its height to a fixed multiple of its measured width, set from the
 * ratio XML attribute or from setRatio.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import club.zenvotor.yiguan.R
import io.belvinor.android.sdk.ktx.view.useAttrs

open class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Height-to-width factor; any value not above zero turns the sizing off.
     */
    private var ratio = -1f

    init {
        useAttrs(attrs, R.styleable.RatioImageView) {
            ratio = getFloat(0, -1f)
        }
    }

    /**
     * Requests a new layout only when the value changes.
     */
    fun setRatio(ratio: Float) {
        if (this.ratio != ratio) {
            this.ratio = ratio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // For example, a width spec of 300 px with ratio 0.75 gives an exact height of 225 px; the
        // width mode is not checked.
        val r = if(ratio > 0f) ratio else null
        if (null != r) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width * r).toInt()
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
