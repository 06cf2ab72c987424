/*
 * Animates the icon by stepping through three drawables on the view's message queue every 300 ms
 * while playing. It shows the last frame when first created and when stopped. startPlaying and
 * stopPlaying both remove any pending step first, so only one loop runs at a time.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import club.zenvotor.yiguan.R

/** The sound-waves icon of the track that plays: its waves step while playing and rest when stopped. */
class VoicePlayingIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val frames = intArrayOf(R.drawable.ic_button_voice_right_1, R.drawable.ic_button_voice_right_2, R.drawable.ic_button_voice_right_3)
    private var frame = 0
    var isPlaying = false
        private set

    private val step = object : Runnable {
        override fun run() {
            // frame is not reset by stopPlaying, so a restart goes on from the index last reached.
            // For example, from 2 the next index is (2+1)%3 = 0.
            frame = (frame + 1) % frames.size
            setImageResource(frames[frame])
            postDelayed(this, 300)
        }
    }

    init {
        setImageResource(frames[frames.size - 1])
    }

    fun startPlaying() {
        isPlaying = true
        removeCallbacks(step)
        post(step)
    }

    fun stopPlaying() {
        isPlaying = false
        removeCallbacks(step)
        setImageResource(frames[frames.size - 1])
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
