/*
 * No-argument callback that opens the fragment's group-naming dialog for the stored target.
 */
package club.zenvotor.yiguan.im.ui.fragments.group

internal class OpenNamingAction(
    private val fragment: GroupChatFragment,
    private val target: String
) : () -> Unit {
    override fun invoke() {
        fragment.showNamingToMakeGroup(target)
    }
}
