/*
 * Abstract room chat fragment that turns two main-thread EventBus events into dialogs: a message
 * report dialog tagged with the current room, and a member menu for a tapped avatar. The member
 * menu reports back through one listener, which either opens a private chat from the room or kicks
 * the member after a confirmation and an API call. Both paths read the session record and room
 * view model that the base fragment supplies. The companion functions give InviteToGroupAction and
 * OpenNamingAction access to the private group invite and group naming steps. The naming step ends
 * by dispatching a create-group action to the group store.
 */
package club.zenvotor.yiguan.im.ui.fragments.room

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.events.ReportMessageEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.im.RoomSessionManager
import club.zenvotor.yiguan.im.ui.dialogs.ReportMessageDialog
import club.zenvotor.yiguan.im.ui.widgets.MemberMenuDialog
import club.zenvotor.yiguan.im.utils.KeyboardUtils
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.group.GroupStore
import club.zenvotor.yiguan.plugin.group.redux.CreateGroupAction
import club.zenvotor.yiguan.plugin.group.ui.GroupNamingFragment
import club.zenvotor.yiguan.ui.widgets.QuestionDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class RoomChatFragment : BaseRoomFragment() {

    private val memberActionListener = MemberActionListener()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReportMessage(event: ReportMessageEvent) {
        // The description stays empty when there is no session or room; otherwise it is built from
        // the room's name and number.
        val currSession = sessionRecord
        var desc = currSession?.room?.let {
            "来自聊天房间「${it.name} #${it.number}"
        } ?: ""

        // The room id is read from the session again, so it is null without a session; the
        // non-null assertion on the fragment manager throws if the fragment is not attached.
        ReportMessageDialog().apply {
            roomId = sessionRecord?.room?.id
            setMessage(event.entity)
            this.desc = desc
            show(this@RoomChatFragment.fragmentManager!!, "report")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeMemberClick(event: UserAvatarClickEvent) {
        // The tapped member's channel status comes from the loaded member list by uid, and is null
        // if the list is not loaded or has no such member.
        var kicker = roomViewModel.roomMembers.value?.firstOrNull {
            it.uid == event.id
        }?.channelStatus

        var isRoomOwner = roomViewModel.ownerInfo.value?.uid == AppConfig.currentUser()?.id

        // Without a session the session id falls back to an empty string; the last flag is true
        // only when the room category equals 1.
        MemberMenuDialog.Builder(requireContext())
                .setData(sessionRecord?.id ?: "",
                        3,
                        BaseUserInfo(event.id, event.nickname, event.gender, event.avatar),
                        null,
                        isRoomOwner,
                        null,
                        sessionRecord?.room?.category == 1,
                        kicker)
                .setActionListener(memberActionListener)
                .show()
    }

    private fun sendGroupInvite(group: Group, userId: String) {
        // Does nothing when the fragment has no context or there is no session record.
        val context = context ?: return
        sessionRecord?.let {
            ChatNavigator.sendGroupInvite(context, group, it, userId)
        }
    }

    private fun showGroupNaming(userId: String) {
        var fragment = GroupNamingFragment().apply {
            title = "为群聊取一个名字，介绍聊天的主题"
            // The keyboard is hidden before dispatching; without a session nothing is dispatched,
            // and a missing self nickname becomes an empty string.
            setOnNameSubmitted { _, name ->
                activity?.let { KeyboardUtils.hideKeyboard(it) }

                sessionRecord?.let {
                    GroupStore.dispatch(
                            CreateGroupAction(name, it.self?.nickname ?: "", 1, it, userId)
                    )
                }
            }
        }
        fragment.show(childFragmentManager)
    }

    /**
     * Inner class so the callbacks can use the enclosing fragment's session record and context.
     */
    private inner class MemberActionListener : MemberMenuDialog.ActionListener {

        override fun onEnterRoom(position: Int, sessionId: String, userInfo: BaseUserInfo) {
            sessionRecord?.let {
                val room = it.room
                // Every room field defaults to an empty string when the room is null, and the room
                // name fills both name fields.
                val chatRoom = ChatRoomActivity(
                        id = room?.id ?: "", chatRoomName = room?.name ?: "", desc = room?.desc
                        ?: "",
                        name = room?.name ?: "", number = room?.number ?: "")

                // The current session id is recorded before navigating, so the opened chat runs
                // against this session.
                RoomSessionManager.setCurrentSid(it.id)
                ChatNavigator.openChatFromRoom(requireContext(), chatRoom, it.self?.nickname
                        ?: "", userInfo)
            }
        }

        override fun onKickMember(position: Int, sessionId: String, userInfo: BaseUserInfo) {
            // The kick request is sent only from the positive button of the confirmation dialog.
            QuestionDialog.Builder(requireContext())
                    .withMessage("确定把这个人踢出房间吗？")
                    .withPositiveButton("") { _, _ ->
                        kickMember(sessionId, userInfo)
                    }.withNegativeButton("")
                    .show()
        }

        private fun kickMember(sessionId: String, userInfo: BaseUserInfo) {
            // The request runs on the IO scheduler and the result is delivered on the main thread,
            // where the toast shows a fixed text on success or the server's message otherwise.
            Injection.provideAPIService().kickChatRoomMember(sessionId, userInfo.id)
                    .subscribeOnIO()
                    .observeOnMain()
                    .subscribe(object : DefaultObserver<ApiResponse<Any?>>() {
                        override fun onNext(t: ApiResponse<Any?>) {
                            ToastUtils.show(if (t.isSuccess) "用力踢了对方一脚" else t.msg)
                        }
                    })
        }

    }

    // Entry points for InviteToGroupAction and OpenNamingAction.
    companion object {

        /**
         * These functions reach the private members on behalf of the two function-object classes,
         * passing their arguments through unchanged.
         */
        fun inviteToGroup(fragment: RoomChatFragment, group: Group, userId: String) {
            fragment.sendGroupInvite(group, userId)
        }

        fun openNamingDialog(fragment: RoomChatFragment, userId: String) {
            fragment.showGroupNaming(userId)
        }
    }

}
