/*
 * Drives a group chat screen built on BaseGroupFragment, wiring a check-in banner and main-thread
 * EventBus handlers for message reports, check-in prompts and member avatar taps. Handlers either
 * open dialogs or dispatch redux actions to GroupStore; the fragment itself only keeps view tags
 * and click listeners. Session data comes from the inherited session and groupWithMembers, and
 * opening a member chat re-parses the session's extra JSON. ForwardGroupInviteAction and
 * OpenNamingAction call sendGroupInvite and showNamingToMakeGroup from outside, so both quietly do
 * nothing when the fragment is detached or has no session.
 */
package club.zenvotor.yiguan.im.ui.fragments.group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.events.CheckInEvent
import club.zenvotor.yiguan.im.events.ReportMessageEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.im.ui.dialogs.ReportMessageDialog
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.ui.widgets.MemberMenuDialog
import club.zenvotor.yiguan.im.utils.KeyboardUtils
import club.zenvotor.yiguan.plugin.group.GroupStore
import club.zenvotor.yiguan.plugin.group.redux.BlockMemberAction
import club.zenvotor.yiguan.plugin.group.redux.CheckInAction
import club.zenvotor.yiguan.plugin.group.redux.CreateGroupAction
import club.zenvotor.yiguan.plugin.group.redux.JoinGroupAction
import club.zenvotor.yiguan.plugin.group.ui.GroupNamingFragment
import club.zenvotor.yiguan.ui.widgets.QuestionDialog
import com.ralrero.onecan.proto.PageName
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群消息详情
 */
class GroupChatFragment : BaseGroupFragment() {

    /**
     * Built lazily because requireContext() only works once the fragment is attached.
     */
    private val viewModelFactory by lazy { Injection.provideViewModelFactory(requireContext()) }

    /**
     * Scoped to the activity, so fragments in the same activity share one SessionMsgViewModel
     * instance.
     */
    private val sessionMsgViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(SessionMsgViewModel::class.java)
    }

    val pageName: PageName
        get() = PageName.GROUP_DETAIL

    /**
     * Null when there is no session or the session has no room.
     */
    val roomId: String?
        get() = session?.room?.id

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The banner is hidden before dispatching, and its tag stays set, so subscribeCheckIn will
        // not show it again for this view.
        requireView().findViewById<TextView>(R.id.checkIn).setOnClickListener { clicked ->
            requireView().findViewById<ConstraintLayout>(R.id.layCheckIn).visibility = View.GONE
            // With no session an empty id is still dispatched rather than skipping the action.
            val sessionId = this.session?.id ?: ""
            // The tip sent is whatever text subscribeCheckIn last placed in the banner.
            val tip = requireView().findViewById<TextView>(R.id.checkInText).text.toString()
            GroupStore.dispatch(CheckInAction(sessionId, tip))
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, while requireView() still returns the view.
        requireView().findViewById<TextView>(R.id.checkIn).setOnClickListener(null)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReportMessage(event: ReportMessageEvent) {
        // The dialog description is the room name, or empty when there is no session or room.
        val title = session?.room?.let { "" + it.name + "" } ?: ""
        ReportMessageDialog().apply {
            this.roomId = this@GroupChatFragment.session?.room?.id
            this.entity = event.entity
            desc = title
        }.show(childFragmentManager, "report")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeCheckIn(event: CheckInEvent) {
        // The tag allows one showing per view: the first visible event shows the banner with the
        // event text, while any later visible event, like an invisible one, hides it.
        if (event.visible && requireView().findViewById<ConstraintLayout>(R.id.layCheckIn).tag == null) {
            requireView().findViewById<ConstraintLayout>(R.id.layCheckIn).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layCheckIn).tag = "hasShown"
            requireView().findViewById<TextView>(R.id.checkInText).text = event.text
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layCheckIn).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeMemberClick(event: UserAvatarClickEvent) {
        // Null when the member list is missing or no member has the clicked id.
        val oldNickname = groupWithMembers?.members?.firstOrNull { it.uid == event.id }?.oldNickname

        // The owner flag passed below is true only when the current user's id equals the room's
        // ownerId.
        MemberMenuDialog.Builder(requireContext())
            .withMember(
                session?.id ?: "",
                1,
                BaseUserInfo(event.id, event.nickname, event.gender, event.avatar),
                null,
                session?.room?.ownerId == AppConfig.currentUser()?.id,
                oldNickname
            )
            .withDialogListener(
                object : MemberMenuDialog.ActionListener {

                    override
                    fun openMemberChat(position: Int, sessionId: String, baseUserInfo: BaseUserInfo) {
                        // Re-parses the session's extra JSON instead of reading groupWithMembers,
                        // and returns without opening a chat if parsing fails or the fragment is
                        // detached.
                        val group = session?.let { parseGroupWithMembers(it) }?.group ?: return
                        ChatNavigator.openChat(
                            context ?: return,
                            group,
                            BaseUserInfo(baseUserInfo.id, baseUserInfo.nickname, baseUserInfo.gender, baseUserInfo.avatar),
                            group.me.nickname ?: ""
                        )
                    }

                    override
                    fun confirmKickMember(position: Int, sessionId: String, baseUserInfo: BaseUserInfo) {
                        // The action goes to GroupStore only on the positive button and only while
                        // a session exists, carrying the session id and the member's id.
                        QuestionDialog.Builder(requireContext()).withMessage("确定把这个人踢出群聊吗？")
                            .withPositiveButton("") { dialog, which ->
                                session?.let { GroupStore.dispatch(JoinGroupAction(it.id, baseUserInfo.id)) }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                            .withNegativeButton("")
                            .show()
                    }

                    override
                    fun confirmBlockMember(position: Int, sessionId: String, baseUserInfo: BaseUserInfo) {
                        // Same confirmation flow as kicking, but dispatching BlockMemberAction.
                        QuestionDialog.Builder(requireContext()).withMessage("确定屏蔽这个人吗？")
                            .withPositiveButton("") { dialog, which ->
                                session?.let { GroupStore.dispatch(BlockMemberAction(it.id, baseUserInfo.id)) }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                            .withNegativeButton("")
                            .show()
                    }

                }
            )
            .show()
    }

    internal fun sendGroupInvite(group: Group, target: String) {
        // Reached through ForwardGroupInviteAction; does nothing when detached or without a
        // session.
        val ctx = this.context ?: return
        session?.let { ChatNavigator.openGroupSession(ctx, group, it, target) }
    }

    internal fun showNamingToMakeGroup(target: String) {
        GroupNamingFragment().apply {
            setTitle("为群聊取一个名字，介绍聊天的主题")
            // Hides the soft keyboard first, then creates the group only if a session exists,
            // using the own nickname or an empty string.
            setOnConfirm { _, groupName ->
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                this@GroupChatFragment.session?.let {
                    val sessionName = it.self?.nickname ?: ""
                    GroupStore.dispatch(CreateGroupAction(groupName, sessionName, 3, it, target))
                }
            }
        }.show(childFragmentManager)
    }

    private fun parseGroupWithMembers(record: SessionRecord?): GroupWithMembers? {
        return if (record == null) null else
            try {
                // Any JSON error is printed and turned into null, so callers treat bad data like a
                // missing record.
                Injection.provideGson().fromJson(record.extra, GroupWithMembers::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }

    companion object Factory {

        fun newInstance(bundle: Bundle): Fragment = GroupChatFragment().apply {
            // Copies the given bundle, so keys the caller adds to it afterwards do not reach the
            // arguments.
            arguments = Bundle(bundle)
        }
    }
}
