/*
 * Builds its view in code: a scroll view around a vertical column that starts empty and fills in
 * when the request for the user's diary list answers. Each diary becomes one padded text row, and
 * a tap on it posts an event on the default EventBus. Whoever subscribes to that event does the
 * actual sending.
 */
package club.zenvotor.yiguan.plugin.self.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.events.SendDiaryEvent
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus

/**
 * Lists the user's own diaries; the one tapped is sent (SendDiaryEvent) to the chat or the
 * feedback conversation that opened the list ([setChatMode]: true in a chat).
 */
open class ChatSelfDiaryDialogFragment : GDialogFragment() {

    private var chatMode = true

    /**
     * The value lives only in this field and not in the arguments, so a fragment that Android
     * recreates starts again at true.
     */
    fun setChatMode(chatMode: Boolean) {
        this.chatMode = chatMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The request runs on an IO thread and its result arrives on the main thread, so onNext
        // can add views directly; the ResponseMapper map comes after observeOnMain and so also
        // runs on the main thread. The observer is attached to this fragment's lifecycle before
        // subscribe receives it.
        Injection.provideAPIService().listUserDiaries(null).subscribeOnIO().observeOnMain().map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    // An empty list adds no rows and leaves the dialog blank.
                    t.forEach { diary -> rows.addView(row(diary)) }
                }
            }.also { it.attachLifeCycle(this) })
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    private fun row(diary: Diary) = TextView(requireContext()).apply {
        text = diary.text
        // dp2px converts 16 dp to pixels, and that one value is used for all four sides.
        val padding = DisplayUtils.dp2px(16)
        setPadding(padding, padding, padding, padding)
        // The event carries the whole Diary object, not just its id.
        setOnClickListener { EventBus.getDefault().post(SendDiaryEvent(diary)) }
    }
}
