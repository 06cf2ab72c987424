/*
 * Shows the one-to-one chat for the SessionRecord passed under "extra_session_record". It points
 * the activity-scoped SessionMsgViewModel at that session with type 0, titles the screen with the
 * other side's nickname and puts a SessionMsgFragment into messageList. Sending goes through the
 * inherited input bar under the user's own nickname and avatar. Avatar clicks arrive over EventBus
 * while the fragment is started.
 */
package club.zenvotor.yiguan.im.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The one-to-one chat of the session in the arguments: its letters (SessionMsgFragment) above the input bar. */
class C2CChatFragment : ChatInputFragment() {

    /**
     * Read once, on first use. Null when the arguments lack it, which leaves the name empty and
     * the sid an empty string.
     */
    private val session by lazy { arguments?.getParcelable<SessionRecord>("extra_session_record") }

    override val chatName: String
        get() = session?.self?.nickname ?: ""

    override val avatar: Photo?
        get() = session?.self?.avatar

    override val sessionType: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_c2c_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the same activity and the same class as the input bar's lazy lookup, so both
        // reach one view model instance.
        val viewModel = ViewModelProviders.of(requireActivity(), Injection.provideViewModelFactory(requireContext()))
            .get(SessionMsgViewModel::class.java)
        viewModel.updateType(sessionType)
        viewModel.updateSid(session?.id ?: "")
        view.findViewById<TextView>(R.id.chatTitle).text = session?.other?.nickname
        view.findViewById<View>(R.id.chatBack).setOnClickListener { activity?.finish() }
        // On recreation the child fragment manager restores the message list, so the list is only
        // added the first time. The child gets a copy of this fragment's arguments.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.messageList, SessionMsgFragment.newInstance(sessionType, Bundle(arguments)))
                .commit()
        }
    }

    /** A click on an avatar opens the profile of a real user; an alias has none. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeC2CClick(event: UserAvatarClickEvent) {
        // The base class keeps this registered from onStart to onStop. An isReal of null counts as
        // not real.
        if (event.isReal == true && event.id.isNotEmpty()) {
            IMHelperActivity.ActivityLauncher.openProfile(requireContext(), event.id)
        } else {
            ToastUtils.show("无法查看分身用户的个人主页")
        }
    }
}
