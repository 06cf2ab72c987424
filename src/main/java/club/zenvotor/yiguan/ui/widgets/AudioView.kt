/*
 * Shows a voice clip chip whose padding grows with the clip's duration, and a tap plays or stops
 * the clip through the shared AudioPlayer. bind tags the view with an AudioInfo, and every play
 * state check compares that tag with AudioPlayer.currentAudio(). While the two match, an RxJava
 * interval steps the icon through three frames every 300 ms and keeps the screen on. The player
 * listener is added when the view is attached and removed when it is detached, and each player
 * event re-runs the same check. Subclasses can swap the layout, the icon and text views, and the
 * frame drawables.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.library.util.ResourceCompat
import club.zenvotor.yiguan.utils.AudioEventAdapter
import club.zenvotor.yiguan.utils.AudioInfo
import club.zenvotor.yiguan.utils.AudioPlayer
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class AudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last bound audio; binding null hides the view.
     */
    private var audio: Audio? = null
    /**
     * The running icon-frame subscription, disposed in stopAnimation.
     */
    private var animationTimer: Disposable? = null
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        initView(context)
    }

    fun getAudio(): Audio? {
        return audio
    }

    open fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_diary_edit_audio, this)
    }

    open fun audioIconView(): ImageView {
        return findViewCached(R.id.audioIcon) as ImageView
    }

    open fun audioTextView(): TextView {
        return findViewCached(R.id.audioText) as TextView
    }

    /**
     * uniqueId becomes the AudioInfo source, which takes part in the tag comparison used to decide
     * whether this view is the one playing.
     */
    fun bind(audio: Audio?, uniqueId: String) {
        this.audio = audio

        if (audio == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        audioTextView().text = "${audio.duration}s"
        // The left padding widens the chip in proportion to the duration, as computed by
        // durationWidth.
        audioTextView().setPadding(durationWidth(audio.duration), 0, 0, 0)

        val audioInfo = AudioInfo(audio.getDisplayUrl(), source = uniqueId)

        // The tag is read by onAudioClicked and updateAnimation, and a non-null tag tells
        // onAttachedToWindow that bind has run.
        tag = audioInfo
        // Syncs the icon right away in case this clip is already the current audio when it is
        // bound.
        updateAnimation()

        setOnClickListener {
            onAudioClicked(audioInfo, it)
        }
    }

    /**
     * Any player start, pause or stop re-runs the check, so this view also stops animating when a
     * different clip starts.
     */
    private val listener = object : AudioEventAdapter() {
        override fun onAudioStart(audioInfo: AudioInfo) {
            updateAnimation()
        }

        override fun onAudioPause(audioInfo: AudioInfo) {
            updateAnimation()
        }

        override fun onAudioStop(audioInfo: AudioInfo) {
            updateAnimation()
        }
    }

    private fun onAudioClicked(audioInfo: AudioInfo, v: View) {
        // Tapping the clip that is current stops it; otherwise this clip is played as a one-item
        // list.
        if (tag == AudioPlayer.currentAudio()) {
            AudioPlayer.stop()
        } else {
            AudioPlayer.play(listOf(audioInfo))
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Greys out the chip, hides the delete icon and removes the tap listener; the icon and text
     * are tinted only when AppConfig enables tinting.
     */
    fun setDisabled() {
        (findViewCached(R.id.layRoot) as ConstraintLayout).setBackgroundResource(context.resolveAttributeResourceId(
                R.attr.audioDisableBackground))

        (findViewCached(R.id.audioDelete) as ImageView).visibility = View.GONE
        setOnClickListener(null)

        if (AppConfig.isTintEnabled()) {
            (findViewCached(R.id.audioIcon) as ImageView).imageTintList =
                ResourceCompat.getColorStateList(R.color.c808080)
            (findViewCached(R.id.audioText) as TextView).setTextColor(DisplayUtils.getColor(R.color.c808080))
        }
    }

    private fun startAnimation() {
        // Disposes any earlier timer first, so repeated start events never leave two intervals
        // running.
        stopAnimation()
        setKeepScreenOn(true)

        // The first tick comes after 300 ms, and at % 3 cycles the frames 0, 1, 2, 0 and so on.
        // Results are observed on the main thread because they change a view.
        animationTimer = Observable.interval(300L, 300L, TimeUnit.MILLISECONDS).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ at ->
            setVoiceIcon(audioIconView(), (at % 3).toInt())
        }, {
            it.printStackTrace()
        })
    }

    private fun stopAnimation() {
        setKeepScreenOn(false)
        animationTimer?.dispose()
        // Index 3 falls to the else branch, which leaves the third frame as the resting icon.
        setVoiceIcon(findViewCached(R.id.audioIcon) as ImageView?, 3)
    }

    private fun updateAnimation() {
        if (tag == AudioPlayer.currentAudio()) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    open fun setVoiceIcon(imageView: ImageView?, index: Int) {
        // Indices 0 and 1 pick the first two frames, and any other value picks the third.
        imageView?.setImageResource(when (index) {
            0 -> R.drawable.ic_button_voice_left_1_white
            1 -> R.drawable.ic_button_voice_left_2_white
            else -> R.drawable.ic_button_voice_left_3_white
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioPlayer.addListener(listener)
        // Resumes the animation only when bind has already tagged the view.
        if (tag != null) {
            updateAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with addListener in onAttachedToWindow, so a detached view gets no events and its
        // timer is disposed.
        AudioPlayer.removeListener(listener)
        stopAnimation()
    }

    private fun durationWidth(duration: Int): Int {
        // The result is 37dp plus 132dp scaled by duration/60, using float division. For example,
        // 30s gives 37 + 66 = 103dp and 60s gives 169dp. Longer clips keep growing past that
        // width.
        return DisplayUtils.dp2px(37) + (DisplayUtils.dp2px(132) * (duration.toFloat() / 60)).toInt()
    }

    /**
     * Same lookup rule as the other widgets: a found view is cached, while a missing id returns
     * null and is not stored.
     */
    open fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }
}
