// Stand-in for the SwitchView library (not served): an on/off switch that turns over when clicked.
package ch.ielse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var isOpened: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /** A click turns the switch over before the click listener hears of it. */
    override fun performClick(): Boolean {
        isOpened = !isOpened
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = if (isOpened) 0xFF4CAF50.toInt() else 0xFFBDBDBD.toInt()
        val r = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawCircle(if (isOpened) width - r else r, r, r * 0.8f, paint)
    }
}
