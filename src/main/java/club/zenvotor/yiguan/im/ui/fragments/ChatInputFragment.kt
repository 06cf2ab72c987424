package club.zenvotor.yiguan.im.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.AudioMsg
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg
import club.zenvotor.yiguan.im.events.AtEvent
import club.zenvotor.yiguan.im.events.AtUserEvent
import club.zenvotor.yiguan.im.events.SendAlbumEvent
import club.zenvotor.yiguan.im.events.SendAudioEvent
import club.zenvotor.yiguan.im.events.SendDiaryEvent
import club.zenvotor.yiguan.im.redux.EmoticonLoadAction
import club.zenvotor.yiguan.im.ui.viewmodels.AttachParams
import club.zenvotor.yiguan.im.ui.viewmodels.EmoticonLiveData
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.ui.widgets.EmoticonLayout
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The input bar of a chat screen, whose layout holds it: the text field (chatInput) and its send
 * button (chatSend), and where the layout has them the emoticon button (chatEmoticon) that opens
 * the panel of the user's emoticons (emoticonLayout; a tap sends one). A blank text is not sent.
 * Diaries, albums and voice clips picked elsewhere arrive as events and are sent the same way, as
 * [chatName] with [avatar], into the session of the screen's view model.
 */
abstract class ChatInputFragment : Fragment() {

    /** The name the user chats under here. */
    abstract val chatName: String

    abstract val avatar: Photo?

    /** The kind of session (0 one-to-one, 1 group, 3 chat room, 5 live room). */
    abstract val sessionType: Int

    private val messages by lazy {
        ViewModelProviders.of(requireActivity(), Injection.provideViewModelFactory(requireContext()))
            .get(SessionMsgViewModel::class.java)
    }

    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.chatSend)?.setOnClickListener { sendText() }
        val panel = view.findViewById<EmoticonLayout>(R.id.emoticonLayout) ?: return
        view.findViewById<View>(R.id.chatEmoticon).setOnClickListener {
            if (panel.visibility != View.VISIBLE) AppStore.dispatch(EmoticonLoadAction())
            panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        panel.setClickListener { photo ->
            val emoticon = EmoticonMsg(photo.id, photo.width, photo.height, photo.hash, photo.key)
            send(14, getString(R.string.chat_emoticon), AttachParams(emoticon = emoticon))
        }
        panel.setSettingsClickListener { IMHelperActivity.start(requireContext(), AppDirections.toEditEmoticon()) }
        EmoticonLiveData().observe(viewLifecycleOwner) { panel.set(it) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun sendText() {
        val input = requireView().findViewById<EditText>(R.id.chatInput)
        val text = input.text.toString()
        if (text.isBlank()) return
        send(1, text)
        input.setText("")
    }

    private fun send(type: Int, text: String?, payload: AttachParams? = null) {
        messages.sendMessage(requireContext(), type, chatName, text, payload, photo = avatar)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSendDiary(event: SendDiaryEvent) = send(4, getString(R.string.chat_send_diary), AttachParams(diary = event.diary))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSendAlbum(event: SendAlbumEvent) = send(9, getString(R.string.chat_send_album), AttachParams(album = event.album))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSendAudio(event: SendAudioEvent) =
        send(15, null, AttachParams(audio = AudioMsg(event.file.path, event.duration)))

    /** A long press on a name puts "@name " into the text. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAtEvent(event: AtEvent) {
        requireView().findViewById<EditText>(R.id.chatInput).append("@${event.name} ")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAtEvent(event: AtUserEvent) = subscribeAtEvent(AtEvent(event.user.nickname, event.user.id))
}
