/*
 * Keeps a sliding window of the latest 30 amplitudes and draws each as a vertically centred bar,
 * with the oldest on the left. Both receive and reset redraw the view.
 */
package club.zenvotor.yiguan.im.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The loudness of the recording under way: one bar for each of the last amplitudes received. */
class AudioVisualizerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val amplitudes = ArrayDeque<Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1E88E5.toInt() }

    fun receive(amplitude: Int) {
        amplitudes.addLast(amplitude)
        // Drops the oldest values until at most 30 remain.
        while (amplitudes.size > BARS) amplitudes.removeFirst()
        invalidate()
    }

    fun reset() {
        amplitudes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Each value gets an equal slot, and the bar fills half of it.
        val step = width.toFloat() / BARS
        amplitudes.forEachIndexed { i, amplitude ->
            val bar = height * amplitude.coerceIn(0, MAX_AMPLITUDE) / MAX_AMPLITUDE.toFloat()
            canvas.drawRect(i * step, (height - bar) / 2, i * step + step / 2, (height + bar) / 2, paint)
        }
    }

    private companion object {
        const val BARS = 30
        /** MediaRecorder's largest amplitude. */
        const val MAX_AMPLITUDE = 32767
    }
}
