/*
 * Function object that, given a group, asks the stored room chat fragment to invite the stored
 * user into it.
 */
package club.zenvotor.yiguan.im.ui.fragments.room

import club.zenvotor.yiguan.data.net.model.Group

internal class InviteToGroupAction(private val fragment: RoomChatFragment, private val userId: String) : (Group) -> Unit {
    override fun invoke(group: Group) {
        RoomChatFragment.inviteToGroup(fragment, group, userId)
    }
}
