/*
 * Folds session, system-message and interactive-message actions into SessionState, and each
 * handled action returns a copy rather than changing the old state. Each of the four feeds keeps
 * its status under its own key in one shared loading map. A load action sets that status to
 * LOADING, and a result or failure action sets SUCCEED or FAILED. Result actions rebuild a feed's
 * ordered id list and pass its items through mergePairs into an id-keyed map, while "more" actions
 * combine new ids with the existing list. The all and important session lists share one data map.
 */
package club.zenvotor.yiguan.plugin.session.redux

import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.distinctIds
import club.zenvotor.yiguan.redux.reducers.merge
import club.zenvotor.yiguan.utils.insertAllAt
import club.zenvotor.yiguan.utils.insertAt
import club.zenvotor.yiguan.utils.mergePairs
import club.zenvotor.yiguan.utils.withStatus
import org.rekotlin.Action

/**
 * Reduces session, system message and interactive message actions into a new [SessionState].
 */
fun reduce(action: Action, state: SessionState?): SessionState {
    // A null state starts from the all-empty default, and an action matched by no branch below
    // returns this value unchanged.
    var newReduce: SessionState = state ?: SessionState()
    when (action) {
        is LoadAllAction -> newReduce = newReduce.copy(
                loading = withStatus(newReduce.loading, "key_all", LoadStatus.LOADING)
        )
        is SessionResultAction -> {
            // The id list is rebuilt from this batch alone, but the model map goes through
            // mergePairs together with the old map, so the two are updated differently.
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_all", LoadStatus.SUCCEED),
                    byAll = distinctIds(action.data.map { it.id }),
                    data = mergePairs(
                            newReduce.data,
                            action.data.map { Pair(it.id, it) }
                    )

            )
        }
        is MoreSessionsResultAction -> {
            // The ids are computed once because both insertAllAt and merge receive them.
            val ids =  action.data.map { it.id }
            newReduce = newReduce.copy(
                    byAll = merge(newReduce.byAll.insertAllAt(ids), ids),
                    data = mergePairs(newReduce.data, action.data.map { Pair(it.id, it) })
            )
        }
        is LoadAllFailedAction -> {
            // On failure an empty list gets the placeholder id "empty_id", while a list that
            // already has ids is kept as it was.
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_all", LoadStatus.FAILED),
                    byAll = if (newReduce.byAll.isEmpty()) {
                        newReduce.byAll.insertAt("empty_id")
                    } else newReduce.byAll
            )
        }
        is LoadImportantAction -> newReduce = newReduce.copy(
                loading = withStatus(newReduce.loading, "key_important", LoadStatus.LOADING)
        )
        is ImportantResultAction -> {
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_important", LoadStatus.SUCCEED),
                    byImportant = distinctIds(action.data.map { it.id }),
                    data = mergePairs(
                            newReduce.data,
                            action.data.map { Pair(it.id, it) }
                    )
            )
        }
        is LoadImportantFailedAction -> {
            // Works like the all-sessions failure, except that the placeholder list is built with
            // listOf here instead of insertAt.
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_important", LoadStatus.FAILED),
                    byImportant = if (newReduce.byImportant.isEmpty()) {
                        listOf("empty_id")
                    } else newReduce.byImportant
            )
        }
        is MoreImportantResultAction -> {
            val ids =  action.data.map { it.id }
            newReduce = newReduce.copy(
                    byImportant = merge(newReduce.byImportant.insertAllAt(ids), ids),
                    data = mergePairs(newReduce.data, action.data.map { Pair(it.id, it) })
            )
        }
        is RemoveSessionAction -> {
            // Each copy drops only the first occurrence of the id, and an absent id leaves that
            // collection unchanged. The session is removed from both lists and from the shared
            // data map.
            val removedAll = newReduce.byAll.toMutableList()
            removedAll.remove(action.sessionId)
            val removedImportant = newReduce.byImportant.toMutableList()
            removedImportant.remove(action.sessionId)
            val removedData = newReduce.data.toMutableMap()
            removedData.remove(action.sessionId)
            newReduce = newReduce.copy(
                    byAll = removedAll,
                    byImportant = removedImportant,
                    data = removedData
            )
        }
        is ClearSessionsAction -> {
            // Only the two session id lists are emptied; data, loading and both message feeds keep
            // their contents.
            newReduce = newReduce.copy(
                    byAll = listOf(),
                    byImportant = listOf()
            )
        }
        is LoadSystemMsgAction -> {
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_system_msg", LoadStatus.LOADING)
            )
        }
        is LoadSystemMsgFailedAction -> {
            // Unlike the session failures, message failures only update the loading status and add
            // no placeholder id.
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_system_msg", LoadStatus.FAILED)
            )
        }
        is SystemMsgResultAction -> {
            // System messages are keyed by score, and every message with a null score gets the
            // empty string as its id, so such messages share one key in both the list and the map.
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_system_msg", LoadStatus.SUCCEED),
                    systemMsgs = distinctIds(action.data.map { it.score ?: "" }),
                    systemMsgData = mergePairs(
                            newReduce.systemMsgData,
                            action.data.map { Pair(it.score ?: "", it) }
                    )
            )
        }
        is MoreSystemMsgResultAction -> {
            // Uses the same score-or-empty key as the result branch, so the list ids and the map
            // keys match.
            val ids = action.data.map { it.score ?: "" }
            newReduce = newReduce.copy(
                    systemMsgs = merge(newReduce.systemMsgs.insertAllAt(ids), ids),
                    systemMsgData = mergePairs(
                            newReduce.systemMsgData,
                            action.data.map { Pair(it.score ?: "", it) }
                    )
            )
        }
        is LoadInteractiveMsgAction -> {
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_interactive_msg", LoadStatus.LOADING)
            )
        }
        is LoadInteractiveMsgFailedAction -> {
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_interactive_msg", LoadStatus.FAILED)
            )
        }
        is InteractiveMsgResultAction -> {
            // Interactive messages are keyed by their id, the same way as sessions.
            newReduce = newReduce.copy(
                    loading = withStatus(newReduce.loading, "key_interactive_msg", LoadStatus.SUCCEED),
                    interactiveMsgs = distinctIds(action.data.map { it.id }),
                    interactiveMsgData = mergePairs(
                            newReduce.interactiveMsgData,
                            action.data.map { Pair(it.id, it) }
                    )
            )
        }
        is MoreInteractiveMsgResultAction -> {
            val ids = action.data.map { it.id }
            newReduce = newReduce.copy(
                    interactiveMsgs = merge(newReduce.interactiveMsgs.insertAllAt(ids), ids),
                    interactiveMsgData = mergePairs(
                            newReduce.interactiveMsgData,
                            action.data.map { Pair(it.id, it) }
                    )
            )
        }
    }
    return newReduce
}
