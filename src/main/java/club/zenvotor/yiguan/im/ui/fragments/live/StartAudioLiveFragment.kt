/*
 * Collects a live name and a list of moods, then starts the room on the server. The mood list is
 * filled through a picker dialog, and each pick updates the label. The start button sends the
 * trimmed name and the comma-joined mood ids to startLiveRoom. The request runs on IO, delivers on
 * main and passes through ResponseTransformer. Its DefaultObserver is tied to this fragment's
 * lifecycle. On a response, the returned room is opened as a session and this screen leaves the
 * back stack.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveSelectMoodDialogFragment
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import com.ralrero.onecan.proto.PageName

/** Starts a live audio room under the name given, related to the moods picked (liveRoom/start), and opens it as its host. */
class StartAudioLiveFragment : GBaseFragment() {

    /**
     * The dialog and the request both use this list. Picks are only appended, and nothing here
     * removes or de-duplicates them.
     */
    private val moods = mutableListOf<Mood>()

    override fun getPageName(): PageName = PageName.START_AUDIO_LIVE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_start_audio_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.findViewById<EditText>(R.id.etLiveName)
        val moodsView = view.findViewById<TextView>(R.id.tvLiveMoods)
        moodsView.setOnClickListener {
            AudioLiveSelectMoodDialogFragment().also {
                it.moods = moods
                // Each pick appends and rewrites the label with names joined by spaces. For
                // example, moods named A then B show "A B".
                it.itemSelectClickListener = { mood ->
                    moods += mood
                    moodsView.text = moods.joinToString(" ") { each -> each.name }
                }
            }.showDialog(childFragmentManager)
        }
        view.findViewById<View>(R.id.tvStartLive).setOnClickListener {
            // Mood ids are joined by commas, so ids 3 and 7 send "3,7" and an empty list sends an
            // empty string.
            Injection.provideAPIService().startLiveRoom(name.text.toString().trim(), "", "", moods.joinToString(",") { it.id }, "")
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext { response ->
                    ChatNavigator.openSession(requireContext(), SessionRecordConverter.fromAudioLiveRoomItem(response.data!!))
                    // data is asserted with !!, so a response without data throws inside doOnNext,
                    // and RxJava passes that to the observer's onError.
                    findNavController().popBackStack()
                }
                .subscribe(DefaultObserver<Any>().also { it.attachLifeCycle(this) })
        }
    }
}
