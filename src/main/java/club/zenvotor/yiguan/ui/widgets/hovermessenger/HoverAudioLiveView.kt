/*
 * Holds the id of one live and shows its host's nickname. A tap posts that id on the default
 * EventBus, but only while an id is bound. release clears both the id and the text, and switchLive
 * changes the id without touching the shown name.
 */
package club.zenvotor.yiguan.ui.widgets.hovermessenger

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import club.zenvotor.yiguan.im.events.IdEvent
import club.zenvotor.yiguan.im.models.BaseUserInfo
import org.greenrobot.eventbus.EventBus

/** The hover of a minimized audio live: shows its host; a tap goes back into the live. */
class HoverAudioLiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var audioLiveId: String = ""
        private set

    init {
        setOnClickListener {
            if (audioLiveId.isNotEmpty()) EventBus.getDefault().post(IdEvent(audioLiveId))
        }
    }

    fun bindLive(audioLiveId: String, userInfo: BaseUserInfo?) {
        this.audioLiveId = audioLiveId
        text = userInfo?.nickname ?: ""
    }

    fun switchLive(audioLiveId: String) {
        this.audioLiveId = audioLiveId
    }

    fun release() {
        audioLiveId = ""
        text = ""
    }
}
