/*
 * Folds group-store actions into GroupState, tracking the list's loading status under one key and
 * merging new groups into the list by id.
 */
package club.zenvotor.yiguan.plugin.group.redux

import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.utils.withStatus
import org.rekotlin.Action

private const val LIST_KEY = "loading_group_list"

fun reduce(action: Action, state: GroupState?): GroupState {
    val s = state ?: GroupState()
    // A paged load appends only new ids: [A,B] plus [B,C] gives [A,B,C]. A created group goes
    // first and replaces its listed copy: B into [A,B] gives [B,A].
    return when (action) {
        is GroupAction -> s.copy(loadingStates = withStatus(s.loadingStates, LIST_KEY, LoadStatus.LOADING))
        is GroupListLoadedAction ->
            s.copy(groups = action.items, loadingStates = withStatus(s.loadingStates, LIST_KEY, LoadStatus.SUCCEED))
        is GroupNoopAction -> s.copy(loadingStates = withStatus(s.loadingStates, LIST_KEY, LoadStatus.FAILED))
        is GroupListByScoreLoadedAction -> s.copy(groups = s.groups + action.items.filter { g -> s.groups.none { it.id == g.id } })
        is GroupCreatedAction -> s.copy(groups = listOf(action.group) + s.groups.filter { it.id != action.group.id })
        else -> s
    }
}
