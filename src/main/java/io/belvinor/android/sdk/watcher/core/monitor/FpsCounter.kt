/*
 * Measures frame rate by counting Choreographer frame callbacks and writes it to a TextView about
 * every half second. start posts the callback, doFrame reposts itself each frame, and stop removes
 * the pending callback to end the loop.
 */
package io.belvinor.android.sdk.watcher.core.monitor

import android.view.Choreographer
import android.widget.TextView

import java.util.concurrent.TimeUnit

internal class FpsCounter(
  private val tvFps: TextView
) : Choreographer.FrameCallback {

  private var frameCount = 0
  private var startTime = 0L
  private val choreographer: Choreographer = Choreographer.getInstance()

  override fun doFrame(frameTimeNanos: Long) {
    val now = TimeUnit.MILLISECONDS.convert(frameTimeNanos, TimeUnit.NANOSECONDS)
    val ft = startTime
    when {
      // The first frame only records the window start.
      ft <= 0 -> startTime = now
      now - startTime > 500 -> {
        // The pre-increment counts the current frame; for example, 30 earlier frames plus this one
        // over 510 ms gives 31000 / 510 = 60 with Long division.
        val fps = (1000 * ++frameCount / (now - startTime)).toInt()
        startTime = now
        frameCount = 0
        tvFps.text = "$fps Hz"
      }
      else -> frameCount++
    }
    choreographer.postFrameCallback(this)
  }

  fun start() = choreographer.postFrameCallback(this)

  fun stop() = choreographer.removeFrameCallback(this)
}
