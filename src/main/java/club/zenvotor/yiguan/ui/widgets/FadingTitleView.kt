package club.zenvotor.yiguan.ui.widgets

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.utils.DisplayUtils

/**
 * A title bar over a page's header that fades in (white background, dark title) as the page
 * scrolls: fade 0 shows only the white back button over the header, fade 1 the whole bar. The
 * layout, inflated by [inflateLayout], holds a back button (R.id.back) and a title (R.id.title).
 */
abstract class FadingTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    protected val argbEvaluator = ArgbEvaluator()
    protected val defaultTextColor = Color.WHITE
    protected val collapseLeftColor = 0xFF212121.toInt()

    var title: String?
        get() = findViewById<TextView>(R.id.title)?.text?.toString()
        set(value) {
            findViewById<TextView>(R.id.title)?.text = value
        }

    init {
        inflateLayout()
        updateFade(0f)
    }

    protected abstract fun inflateLayout()

    open fun updateFade(fade: Float) {
        val f = fade.coerceIn(0f, 1f)
        setBackgroundColor(Color.argb((255 * f).toInt(), 255, 255, 255))
        findViewById<TextView>(R.id.title)?.alpha = f
    }

    fun setBackClickListener(listener: (View) -> Unit) = findViewById<View>(R.id.back)?.setOnClickListener(listener)

    open fun clearListeners() {
        findViewById<View>(R.id.back)?.setOnClickListener(null)
    }

    protected fun dp(value: Float): Float = DisplayUtils.dpToPx(value)

    protected fun Drawable.tinted(tint: ColorStateList): Drawable =
        DrawableCompat.wrap(mutate()).also { DrawableCompat.setTintList(it, tint) }
}
