package club.zenvotor.yiguan.plugin.group.redux

import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StateType

/** The listed groups, in the server's order, and the loading state of the list. */
data class GroupState(
    val groups: List<Group> = emptyList(),
    val loadingStates: Map<String, LoadingState> = emptyMap()
) : StateType
