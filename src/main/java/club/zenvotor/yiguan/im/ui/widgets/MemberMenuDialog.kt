/*
 * Builds the avatar menu of a group or room member as an AlertDialog list. The caller sets the
 * member with withMember or setData and the listener with withDialogListener or setActionListener,
 * then calls show. show pairs each label with its callback, so the labels and the callbacks stay
 * in the same order, and the tapped index picks the callback and is passed to it as the position.
 */
package club.zenvotor.yiguan.im.ui.widgets

import android.content.Context
import androidx.appcompat.app.AlertDialog
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.models.BaseUserInfo

/**
 * The menu of a member of a group (session type 1) or chat room (3), opened from the member's
 * avatar: a private chat with the member, and for the owner, kicking out (and in a group,
 * blocking). Each item calls the listener with its position in the menu.
 */
object MemberMenuDialog {

    /**
     * Every callback has an empty default body, so a listener overrides only the items it handles.
     * The first three serve type 1 sessions and the last two serve every other type.
     */
    interface ActionListener {
        fun openMemberChat(position: Int, sessionId: String, baseUserInfo: BaseUserInfo) {}
        fun confirmKickMember(position: Int, sessionId: String, baseUserInfo: BaseUserInfo) {}
        fun confirmBlockMember(position: Int, sessionId: String, baseUserInfo: BaseUserInfo) {}
        fun onEnterRoom(position: Int, sessionId: String, userInfo: BaseUserInfo) {}
        fun onKickMember(position: Int, sessionId: String, userInfo: BaseUserInfo) {}
    }

    class Builder(private val context: Context) {
        /**
         * Until withMember runs, sessionId is empty, type is 1 and member is null, so show throws.
         */
        private var sessionId = ""
        private var type = 1
        private var member: BaseUserInfo? = null
        private var isOwner = false
        private var listener: ActionListener? = null

        fun withMember(sessionId: String, type: Int, member: BaseUserInfo, extra: Any?, isOwner: Boolean,
                       oldNickname: String?): Builder = apply {
            this.sessionId = sessionId
            this.type = type
            this.member = member
            this.isOwner = isOwner
        }

        fun setData(sessionId: String, type: Int, member: BaseUserInfo, extra: Any?, isOwner: Boolean,
                    oldNickname: String?, isVoiceRoom: Boolean, channelStatus: Int?): Builder =
            withMember(sessionId, type, member, extra, isOwner, oldNickname)

        fun withDialogListener(listener: ActionListener): Builder = apply { this.listener = listener }

        fun setActionListener(listener: ActionListener): Builder = withDialogListener(listener)

        fun show(): AlertDialog {
            val member = member ?: throw IllegalStateException("no member")
            val items = mutableListOf<Pair<Int, (Int) -> Unit>>()
            // Positions follow the build order. In a type 1 session an owner sees chat 0, kick 1
            // and block 2, and a non-owner sees only chat 0. In any other type the menu has enter
            // room 0 and, for an owner, kick 1.
            if (type == 1) {
                items += R.string.member_menu_chat to { p -> listener?.openMemberChat(p, sessionId, member) }
                if (isOwner) {
                    items += R.string.member_menu_kick to { p -> listener?.confirmKickMember(p, sessionId, member) }
                    items += R.string.member_menu_block to { p -> listener?.confirmBlockMember(p, sessionId, member) }
                }
            } else {
                items += R.string.member_menu_enter_room to { p -> listener?.onEnterRoom(p, sessionId, member) }
                if (isOwner) items += R.string.member_menu_kick to { p -> listener?.onKickMember(p, sessionId, member) }
            }
            // With no listener set, a tap calls nothing.
            return AlertDialog.Builder(context)
                .setTitle(member.nickname)
                .setItems(items.map { context.getString(it.first) }.toTypedArray()) { _, which -> items[which].second(which) }
                .show()
        }
    }
}
