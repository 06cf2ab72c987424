/*
 * Shows a full-screen dialog, anchored to the bottom, for recording a diary voice note, and
 * reports the recorded file back through a callback. The Builder fills one DialogOptions object,
 * inflates the layout, wires its buttons and then hands that same object to the dialog, so
 * callbacks are looked up there at click time. While the dialog is shown it is registered on
 * EventBus. A SendAudioEvent passes the file and duration to onRecordFinish and then closes the
 * dialog. Tapping the audio bar's button locks the dialog, so the confirm, secondary, third and
 * panel taps stop dismissing it until the delete action unlocks it.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.events.SendAudioEvent
import club.zenvotor.yiguan.im.ui.widgets.AudioLayout
import club.zenvotor.yiguan.utils.AudioPlayer
import club.zenvotor.yiguan.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 日记语音弹窗
 */
class AudioDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    private var options: DialogOptions? = null

    override fun show() {
        super.show()
        // Registration comes after super.show() and pairs with the unregister in dismiss(), so
        // events arrive only while the dialog is up.
        EventBus.getDefault().register(this)
    }

    /**
     * Hides the panel at once and posts the real dismissal to the handler, so it runs on a later
     * message. It also unregisters from EventBus right away, so no further SendAudioEvent reaches
     * this dialog even before the window is gone.
     */
    override fun dismiss() {
        //先隐藏面板
        if (options?.panelView != null) options?.panelView!!.visibility = View.GONE
        //延后调用系统dismiss
        Injection.provideHandler().post { dismissDeferred() }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lets the posted runnable reach Dialog.dismiss() directly, since calling the override again
     * would repeat the hide, post and unregister steps.
     */
    private fun dismissDeferred() {
        super.dismiss()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the callback and dismiss() may
     * update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(messageEvent: SendAudioEvent) {
        options?.onRecordFinish?.invoke(messageEvent.file, messageEvent.duration)
        dismiss()
    }

    /**
     * Holds the settings and view references shared by the Builder, the dialog and every click
     * listener. All of them read and write this one instance, so a change such as locked is seen
     * by all listeners at once.
     */
    private class DialogOptions {
        lateinit var context: Context
        /**
         * Picks the theme in create(): true gives the shadowed light theme, false the one without
         * a shadow.
         */
        var light: Boolean = false
        var hideSecondary: Boolean = false
        var onConfirm: (() -> Unit)? = null
        var onSecondAction: (() -> Unit)? = null
        var onThirdAction: (() -> Unit)? = null
        var onRecordFinish: ((file: File, duration: Int) -> Unit)? = null
        var panelView: View? = null
        var confirmButton: View? = null
        var secondaryButton: View? = null
        var thirdButton: View? = null
        var audioLayout: AudioLayout? = null
        /**
         * Set when the audio bar's button is tapped and cleared by its delete action; while true,
         * button and panel taps do not dismiss the dialog.
         */
        var locked: Boolean = false
        /**
         * Applied in create() both to cancel-on-touch-outside and to setCancelable.
         */
        var cancelable: Boolean = true
    }

    /**
     * Setters return the Builder for chaining and belong before create(). hideSecondary is read
     * only while the views are bound there, whereas the callbacks are read from the shared options
     * when a button is clicked.
     */
    class Builder(context: Context) {

        //这里赋值了Context
        private val options = DialogOptions().apply {
            this.context = context
        }

        fun create(): AudioDialog {
            val dialog = AudioDialog(
                options.context,
                when {
                    options.light -> R.style.Theme_Light_NoTitle_Dialog
                    else -> R.style.Theme_Light_NoTitle_NoShadow_Dialog
                }
            )
            val margin = DisplayUtils.dp2px(0)

            //设置窗体
            dialog.window?.apply {
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                decorView.setPadding(margin, 0, margin, 0)
                // Match-parent width and height let the layout cover the whole screen; the bottom
                // gravity and rising animation make it enter from below.
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
                setGravity(Gravity.BOTTOM)
            }

            //窗体的view布局
            val contentView = LayoutInflater
                    .from(options.context)
                    .inflate(R.layout.dialog_diary_audio, null)
            // bindViews runs before dialog.options is assigned, but its listeners capture the
            // builder's options object, which is the same instance assigned next.
            bindViews(contentView, dialog)
            dialog.options = options
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(options.cancelable)
            dialog.setCancelable(options.cancelable)
            // On key-up, back first stops any playback or recording, and it closes the dialog only
            // when neither was active, so a back press during recording just stops it. Returning
            // true for every back event, down and up, keeps Dialog's own back handling from
            // cancelling the dialog; other keys pass through.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !stopPlaybackAndRecording()) {
                    dialog.dismiss()
                }
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
            return dialog
        }

        fun setOnConfirm(block: () -> Unit): Builder {
            options.onConfirm = block
            return this
        }

        fun setOnSecondAction(block: () -> Unit): Builder {
            options.onSecondAction = block
            return this
        }

        fun setOnRecordFinish(block: (file: File, duration: Int) -> Unit): Builder {
            options.onRecordFinish = block
            return this
        }

        fun setHideSecondary(hideSecondary: Boolean): Builder {
            options.hideSecondary = hideSecondary
            return this
        }

        fun show() {
            create().show()
        }

        /**
         * Stops whichever of playback and recording is active and returns true if at least one
         * was. For example, playing=false and recording=true stops the recorder and returns true.
         */
        private fun stopPlaybackAndRecording(): Boolean {
            val playing = AudioPlayer.isPlaying
            if (playing) AudioPlayer.stop()
            val isRecording = AudioPlayer.isRecording
            if (isRecording) AudioPlayer.stopRecord()
            return playing || isRecording
        }

        private fun bindViews(contentView: View, dialog: Dialog) {
            // Stops any playback still running before this dialog's views are wired.
            AudioPlayer.stop()
            options.run {
                audioLayout = contentView.findViewById(R.id.audioBar)
                confirmButton = contentView.findViewById(R.id.confirm)
                secondaryButton = contentView.findViewById(R.id.secondary)
                thirdButton = contentView.findViewById(R.id.tv_secondary)
                panelView = contentView.findViewById(R.id.ll_panel)
                if (hideSecondary) secondaryButton?.visibility = View.GONE
                // The click is tracked every time, while dismissal and the callback happen only
                // when unlocked; the dialog is dismissed before the callback runs.
                confirmButton?.setOnClickListener {
                    if (!locked) {
                        dialog.dismiss()
                        options.onConfirm?.invoke()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                secondaryButton?.setOnClickListener {
                    if (!locked) {
                        dialog.dismiss()
                        onSecondAction?.invoke()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                thirdButton?.setOnClickListener {
                    if (!locked) {
                        dialog.dismiss()
                        onThirdAction?.invoke()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                audioLayout?.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // Locking tints the panel black at alpha 20 of 255, about 8% opacity, as a visual
                // cue.
                audioLayout?.setButtonClickListener {
                    locked = true
                    panelView?.setBackgroundColor(Color.argb(20, 0, 0, 0))
                }
                // Deleting the recording unlocks the dialog and returns the tint to fully
                // transparent.
                audioLayout?.setDeleteClickListener {
                    locked = false
                    panelView?.setBackgroundColor(Color.argb(0, 0, 0, 0))
                }
                // A tap on the panel itself closes the dialog unless a recording has locked it.
                panelView?.setOnClickListener {
                    if (!locked) dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

    }
}
