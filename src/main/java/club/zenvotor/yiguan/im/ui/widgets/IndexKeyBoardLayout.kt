/*
 * Hosts a chat input panel that tracks the soft keyboard height and a function area held in a
 * FuncLayout with id layFunc. The overrides ei, ej, ek, AP and AQ update that area, keep the emoji
 * and voice button icons in step with its current key, and forward keyboard events to a
 * SoftKeyboardListener. The back key first stops audio, then resets an open function area, before
 * normal handling.
 */
package club.zenvotor.yiguan.im.ui.widgets

import android.app.Activity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.utils.AudioPlayer
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import sj.keyboard.utils.a_2
import sj.keyboard.widget.AutoHeightLayout
import sj.keyboard.widget.EmoticonsEditText
import sj.keyboard.widget.FuncLayout

class IndexKeyBoardLayout protected constructor() : AutoHeightLayout(null, null), EmoticonsEditText.a_2, FuncLayout.a_2 {
    private val logger by lazy { Logger(this.javaClass.simpleName, false) }
    private var emoticonClickListener: View.OnClickListener? = null
    private var softKeyboardListener: SoftKeyboardListener? = null
    private var voiceClickListener: View.OnClickListener? = null
    /**
     * Set by AQ so that the next back key event is swallowed once.
     */
    private var suppressBack: Boolean = false

    private var layFuncHeight = 0

    fun getLayFuncHeight() = layFuncHeight

    private var windowVisibleRect: Rect = Rect()
    private var inAudioLive: Boolean = false

    fun setInAudioLive(inAudioLive: Boolean) {
        this.inAudioLive = inAudioLive
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        (mContext as Activity).window.decorView.getWindowVisibleDisplayFrame(windowVisibleRect)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int
        height = Math.min(heightSize, (windowVisibleRect.bottom - windowVisibleRect.top))

        // eSA only grows. With a height size of 2000 and a frame from top 80 to bottom 1900,
        // height is 1820; if eSA was smaller, it becomes 1820 and eTc becomes 1900. A frame with
        // top 0 is never recorded.
        if (eSA < height && windowVisibleRect.top > 0) {
            eSA = height
            eTc = windowVisibleRect.bottom
        }

        logger.i("onMeasure $heightSize $windowVisibleRect ##### mMaxParentHeight[$eSA]  mScreenHeight[$eTc] ")

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnSoftKeywordStateChangedListener(callback: SoftKeyboardListener) {
        softKeyboardListener = callback
    }

    fun setEmoticonClickListener(callback: View.OnClickListener) {
        emoticonClickListener = callback
    }

    fun setOnVoiceClickListener(callback: View.OnClickListener) {
        voiceClickListener = callback
    }


    fun setEmoticonView(view: View) {
        emoticonContainer.removeAllViews()
        emoticonContainer.addView(view)
    }


    /**
     * Calls a_2.dv and the FuncLayout's beU, then restores both buttons to the icons named by the
     * theme attributes.
     */
    fun reset() {
        a_2.dv(this)
        (findCachedView(R.id.layFunc) as FuncLayout).beU()
        (findCachedView(R.id.actionEmoji) as ImageView).setImageResource(resolveAttributeResourceId(context, R.attr.inputPanelEmoji))
        (findCachedView(R.id.actionVoice) as ImageView).setImageResource(resolveAttributeResourceId(context, R.attr.inputPanelVoice))
    }

    override fun ei(height: Int) {
        layFuncHeight = height
        (findCachedView(R.id.layFunc) as FuncLayout).qA(height)
    }

    /**
     * Key -2 gives the emoji button its hover icon and key -3 gives the voice button its hover
     * icon; any other key leaves both on their theme icons.
     */
    override fun ej(key: Int) {
        (findCachedView(R.id.actionEmoji) as ImageView).setImageResource(if (-2 == key) R.drawable.ic_input_box_emoji_hover else resolveAttributeResourceId(context, R.attr.inputPanelEmoji))
        (findCachedView(R.id.actionVoice) as ImageView).setImageResource(if (-3 == key) R.drawable.ic_input_box_voice_hover else resolveAttributeResourceId(context, R.attr.inputPanelVoice))
    }

    override fun ek(height: Int) {
        super.ek(height)
        (findCachedView(R.id.layFunc) as FuncLayout).beU()
        if (!inAudioLive)
            (findCachedView(R.id.layFunc) as FuncLayout).setVisibility(true)
        // Refreshes the icons from the FuncLayout's eSV key before telling the listener the new
        // height; in audio live mode the area is not made visible first.
        ej((findCachedView(R.id.layFunc) as FuncLayout).eSV)
        softKeyboardListener?.onSoftKeyboardStateChanged(height)
    }

    override fun AP() {
        super.AP()
        // When beV returns true the whole panel resets; otherwise only the icons follow the
        // current function key.
        if ((findCachedView(R.id.layFunc) as FuncLayout).beV()) {
            reset()
        } else {
            ej((findCachedView(R.id.layFunc) as FuncLayout).getCurrentFuncKey())
        }
        softKeyboardListener?.onSoftKeyboardHidden()
    }

    override fun AQ() {
        // The flag is set only when the area was shown, so the back key that follows this reset is
        // consumed.
        if ((findCachedView(R.id.layFunc) as FuncLayout).isShown()) {
            suppressBack = true
            reset()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes exactly one back event, whichever action it has, and clears the flag.
            if (suppressBack) {
                suppressBack = false
                return true
            }
            // On key up, playing or pending audio is stopped first; only if there was none is an
            // open function area reset, and each case consumes the key.
            if (event.action == KeyEvent.ACTION_UP) {
                if (stopAudioPlayback()) {
                    return true
                }
                if ((findCachedView(R.id.layFunc) as FuncLayout).isShown()) {
                    reset()
                    return true
                }
            }
            return super.dispatchKeyEvent(event)
        } else {
            return super.dispatchKeyEvent(event)
        }
    }

    /**
     * Focus is refused while a_2.U returns true, and context must be an Activity or the cast
     * throws.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?) =
            if (a_2.U(context as Activity)) false else super.requestFocus(direction, previouslyFocusedRect)

    override fun requestChildFocus(child: View, focused: View) {
        if (!a_2.U(context as Activity)) {
            super.requestChildFocus(child, focused)
        }
    }

    private fun stopAudioPlayback(): Boolean {
        val stopVoice = AudioPlayer.isPlaying()
        if (stopVoice) {
            AudioPlayer.stop()
        }
        // Both checks run, so playback and pending audio are each stopped; the result is true if
        // either was active.
        val stopTome = AudioPlayer.hasPendingAudio()
        if (stopTome) {
            AudioPlayer.cancelPendingAudio()
        }
        return stopVoice || stopTome
    }

    interface SoftKeyboardListener {
        fun onSoftKeyboardStateChanged(height: Int)
        fun onSoftKeyboardHidden()
    }

    lateinit var viewCache: MutableMap<Int, View>

    private lateinit var emoticonContainer: FrameLayout

    fun findCachedView(id: Int): View? {
        if (!this::viewCache.isInitialized) {
            viewCache = mutableMapOf<Int, View>()
        }
        // getOrPut stores the first lookup for each id, so later calls return that same view even
        // if the hierarchy changes.
        return viewCache.getOrPut(id) { findViewById<View>(id) }
    }

    companion object {}
}
