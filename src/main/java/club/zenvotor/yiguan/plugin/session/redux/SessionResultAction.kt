/*
 * Carries a batch of session models for the reducer's all-sessions feed.
 */
package club.zenvotor.yiguan.plugin.session.redux

import club.zenvotor.yiguan.data.net.model.SessionListModel
import org.rekotlin.Action

data class SessionResultAction(val data: List<SessionListModel>) : Action
