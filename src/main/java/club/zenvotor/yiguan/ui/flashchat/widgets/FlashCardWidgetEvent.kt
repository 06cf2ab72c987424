package club.zenvotor.yiguan.ui.flashchat.widgets

import club.zenvotor.yiguan.im.events.SendAudioEvent
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The voice note of a flash card: while registered, each recording finished (SendAudioEvent) is
 * handed to [onRecorded] with its duration in seconds.
 */
class FlashCardWidgetEvent(private val onRecorded: (file: File, duration: Int) -> Unit) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SendAudioEvent) = onRecorded(event.file, event.duration)
}
