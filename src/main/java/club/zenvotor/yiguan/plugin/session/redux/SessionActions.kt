/*
 * Declares the session store's actions. The bare classes only signal a load or a failure, the
 * result actions carry a fetched page, and the load-more actions for system and interactive
 * messages carry a score string.
 */
package club.zenvotor.yiguan.plugin.session.redux

import club.zenvotor.yiguan.data.net.model.NotifyMessage
import club.zenvotor.yiguan.data.net.model.SessionListModel
import club.zenvotor.yiguan.data.net.model.SystemMsg
import org.rekotlin.Action

class LoadSessionsAction : Action
class LoadAllAction : Action
class LoadAllFailedAction : Action
class ResetSessionsAction : Action
class ClearSessionsAction : Action
/**
 * Data classes compare by content, while the bare classes above are each equal only to themselves.
 */
data class MoreSessionsResultAction(val data: List<SessionListModel>) : Action
class LoadImportantAction : Action
class LoadImportantFailedAction : Action
/**
 * Important sessions have both a first-page result and a more result; the all list has only
 * MoreSessionsResultAction.
 */
data class ImportantResultAction(val data: List<SessionListModel>) : Action
data class MoreImportantResultAction(val data: List<SessionListModel>) : Action
data class DeleteSessionAction(val sessionId: String) : Action
data class RemoveSessionAction(val sessionId: String) : Action

class LoadSystemMsgAction : Action
class LoadSystemMsgFailedAction : Action
data class LoadMoreSystemMsgAction(val score: String) : Action
data class MoreSystemMsgResultAction(val data: List<SystemMsg>) : Action

class LoadInteractiveMsgAction : Action
class LoadInteractiveMsgFailedAction : Action
data class LoadMoreInteractiveMsgAction(val score: String) : Action
data class InteractiveMsgResultAction(val data: List<NotifyMessage>) : Action
/**
 * Interactive messages likewise have a first-page and a more result, whereas system messages have
 * only the more result.
 */
data class MoreInteractiveMsgResultAction(val data: List<NotifyMessage>) : Action
