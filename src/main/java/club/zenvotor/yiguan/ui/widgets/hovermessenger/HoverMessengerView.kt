package club.zenvotor.yiguan.ui.widgets.hovermessenger

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import club.zenvotor.yiguan.im.events.StartSessionEvent
import org.greenrobot.eventbus.EventBus

/** The messenger hover: shown while bit 1 of the hover state is set; a tap opens the conversations. */
class HoverMessengerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var audioLiveId: String = ""

    /** The live minimized beside it, if any. */
    fun setAudioLiveId(audioLiveId: String) {
        this.audioLiveId = audioLiveId
    }

    init {
        setOnClickListener { EventBus.getDefault().post(StartSessionEvent()) }
    }

    fun setState(state: Int) {
        visibility = if (state and 1 != 0) View.VISIBLE else View.GONE
    }
}
