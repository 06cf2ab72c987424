/*
 * Function object that, given a group, asks the stored GroupChatFragment to send an invite for
 * target.
 */
package club.zenvotor.yiguan.im.ui.fragments.group

import club.zenvotor.yiguan.data.net.model.Group

internal class ForwardGroupInviteAction(
    private val fragment: GroupChatFragment,
    private val target: String
) : (Group) -> Unit {
    override fun invoke(group: Group) {
        fragment.sendGroupInvite(group, target)
    }
}
