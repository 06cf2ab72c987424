/*
 * Builds a single-line input in code and hands its text to the parent room's sendComment on the
 * keyboard's action. Keyboard-height and room-switch events, received only between onStart and
 * onStop, move the input and close it.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.im.events.PlaySwitchEvent
import club.zenvotor.yiguan.im.events.SoftKeyboardHeightChangedForLiveEvent
import club.zenvotor.yiguan.im.ui.fragments.live.BaseAudioLiveFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A comment input over the live room that shows it (its parent fragment): "send" on the keyboard
 * sends it there. It stays above the keyboard and closes when the room being listened to changes.
 */
class InputLiveCommentDialogFragment : GDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(requireContext()).apply {
            hint = "说点什么…"
            imeOptions = EditorInfo.IME_ACTION_SEND
            isSingleLine = true
            // Closes only when sendComment reports true; otherwise, or with no live-room parent,
            // the text stays for another try.
            setOnEditorActionListener { _, _, _ ->
                if ((parentFragment as? BaseAudioLiveFragment)?.sendComment(text.toString()) == true) dismissAllowingStateLoss()
                // Every editor action is consumed, whatever its id.
                true
            }
        }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnSoftKeyboardHeightChanged(event: SoftKeyboardHeightChangedForLiveEvent) {
        // Lifts the input by the reported height; a height of 0 puts it back in place.
        view?.translationY = -event.height.toFloat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePlaySwitchEvent(event: PlaySwitchEvent) = dismissAllowingStateLoss()
}
