/*
 * Provides the shared chat screen for group sessions. It reads the session record from the
 * fragment arguments, sets the session type and id on the activity-scoped message view model, and
 * embeds the message list as a child fragment. Each group-session update from that view model
 * refreshes the cached nickname and avatar and the input hint. It also parses the session's extra
 * JSON on the IO dispatcher, then sets the title with the member count on the main thread. The
 * coroutine job is recreated in onViewCreated and cancelled in onDestroyView, so work started for
 * one view stops when that view is destroyed.
 */
package club.zenvotor.yiguan.im.ui.fragments.group

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.ui.fragments.ChatInputFragment
import club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.plugin.group.ui.GroupInfoFragment
import club.zenvotor.yiguan.plugin.group.ui.viewmodel.GroupViewModel
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.google.gson.JsonParseException
import kotlinx.android.synthetic.main.fragment_chat_group.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class BaseGroupFragment : ChatInputFragment() {

    /**
     * Set from the latest group session; avatar prefers it over the argument session's avatar.
     */
    private var selfAvatar: Photo? = null

    private var nickname: String? = null

    private val logger = Logger("base_room_fragment")

    protected var groupWithMembers: GroupWithMembers? = null

    val session: SessionRecord? by lazy {
        arguments?.getParcelable<SessionRecord>("extra_session_record")
    }

    /**
     * The same value goes to the view model, the message list fragment and sessionType, so all
     * three agree.
     */
    private val type = 1

    private val viewModelFactory by lazy {
        Injection.provideViewModelFactory(requireContext())
    }

    /**
     * Scoped to the activity, so other fragments in the same activity get this instance with the
     * sid and type set here.
     */
    private val sessionMsgViewModel: SessionMsgViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(SessionMsgViewModel::class.java)
    }

    private val groupViewModel by lazy {
        ViewModelProviders.of(requireActivity())
            .get(GroupViewModel::class.java)
    }

    /**
     * Reassigned in onViewCreated because a cancelled job cannot run new coroutines; a recreated
     * view would otherwise launch into a dead job.
     */
    private var job: Job = SupervisorJob()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chat_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        job = SupervisorJob()

        sessionMsgViewModel.updateType(type)

        // Without a session the literal id "UNKNOWN" is used instead of null.
        sessionMsgViewModel.updateSid(session?.id ?: "UNKNOWN")

        commonBack.setOnClickListener {
            activity?.finish()
        }

        chatActionLayout.setOnClickListener {
            fragmentManager?.beginTransaction()?.apply {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                // Uses the sid set above. The same "manager" tag on the back-stack entry lets Back
                // pop the info screen.
                replace(
                    R.id.extra_layout,
                    GroupInfoFragment.factory.newInstance(sessionMsgViewModel.currentSid()),
                    "manager"
                )
                addToBackStack("manager")
                commitAllowingStateLoss()
            }
        }

        // 监听会话信息变化
        observeGroupSession()

        // 初始化聊天背景
        updateBackground()

        // Add messages list fragment
        childFragmentManager.beginTransaction()
            .replace(
                R.id.messageList,
                SessionMsgFragment.newInstance(type, arguments)
            )
            .commitAllowingStateLoss()
    }

    fun getExtraHeight(): Int = 0

    /**
     * Falls back from the latest group-session nickname, to the argument session's own nickname,
     * to an empty string.
     */
    override val chatName: String get() = nickname ?: session?.self?.nickname ?: ""

    override val sessionType: Int get() = type

    override val avatar: Photo? get() = selfAvatar ?: session?.self?.avatar

    private fun observeGroupSession() {
        sessionMsgViewModel.groupSession.observe(viewLifecycleOwner, Observer {
            onGroupSessionChanged(it)
        })
    }

    private fun onGroupSessionChanged(groupSession: SessionRecord?) {
        // Null updates are ignored, so the previous nickname, avatar and title stay.
        groupSession ?: return

        nickname = groupSession.self?.nickname
        selfAvatar = groupSession.self?.avatar

        chatInput.hint = getString(R.string.chat_xx_talk, nickname)

        // 更新标题
        Injection.provideCoroutineScope().launch(job + Dispatchers.IO) {

            // Malformed extra JSON is caught and treated as null, which ends the coroutine and
            // leaves the title unchanged.
            val groupWithMembers = try {
                Injection.provideGson()
                    .fromJson(groupSession.extra, GroupWithMembers::class.java)
            } catch (e: JsonParseException) {
                null
            } ?: return@launch

            // This child coroutine inherits job, so cancelling job in onDestroyView also drops
            // this UI update.
            launch(Dispatchers.Main) {
                // 更新标题
                this@BaseGroupFragment.groupWithMembers = groupWithMembers
                mTvTopName?.apply {
                    // For example, a session titled "Team" with 3 members shows "Team(3)".
                    text = groupSession.getTitle() + "(" + groupWithMembers.members.size + ")"
                }
            }
        }
    }

    open fun updateBackground() {
        // 初始化聊天背景
        if (session?.background?.url.isNullOrEmpty()) {
            xhsEmoticonsKeyBoard.setBackgroundColor(
                requireActivity().resolveAttributeData(R.attr.globalGrayBackgroundColor)
            )
        } else {
            xhsEmoticonsKeyBoard.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, and is skipped when no session was passed.
        session?.id?.let {
            ChatNavigator.onSessionResumed(it)
        }
    }

    override fun onDestroyView() {
        // Cancelled first so a pending parse cannot update views being torn down.
        job.cancel()
        commonBack.setOnClickListener(null)
        chatActionLayout.setOnClickListener(null)
        super.onDestroyView()
    }
}
