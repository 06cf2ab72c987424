/*
 * Function object that asks the stored room chat fragment to open the group naming dialog for the
 * stored user.
 */
package club.zenvotor.yiguan.im.ui.fragments.room

internal class OpenNamingAction(private val fragment: RoomChatFragment, private val userId: String) : () -> Unit {
    override fun invoke() {
        RoomChatFragment.openNamingDialog(fragment, userId)
    }
}
