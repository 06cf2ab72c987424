package club.zenvotor.yiguan.plugin.group.ui

import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.ui.widgets.question.NamingFragment

/**
 * Naming a new group, from a private or a room chat: the naming dialog, which refuses an empty
 * name, hands the name to the chat, which creates the group (GroupStore, CreateGroupAction).
 */
class GroupNamingFragment : NamingFragment() {

    fun setOnNameSubmitted(listener: (NamingFragment, String) -> Unit) = setOnNameListener(listener)

    fun setOnConfirm(listener: (NamingFragment, String) -> Unit) = setOnNameListener(listener)

    fun show(manager: FragmentManager) = showDialog(manager)
}
