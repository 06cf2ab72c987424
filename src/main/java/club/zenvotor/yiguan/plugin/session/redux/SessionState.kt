/*
 * Holds the session plugin's state: ordered id lists that point into id-keyed model maps, plus
 * loading statuses for each feed.
 */
package club.zenvotor.yiguan.plugin.session.redux

import club.zenvotor.yiguan.data.net.model.NotifyMessage
import club.zenvotor.yiguan.data.net.model.SessionListModel
import club.zenvotor.yiguan.data.net.model.SystemMsg
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StateType

/**
 * Every field defaults to empty. byAll and byImportant both index into data, each message list
 * indexes its own map, and loading is keyed by strings such as key_all.
 */
data class SessionState(
        val byAll: List<String> = listOf(),
        val byImportant: List<String> = listOf(),
        val data: Map<String, SessionListModel> = mapOf(),
        val loading: Map<String, LoadingState> = mapOf(),

        val systemMsgs: List<String> = listOf(),
        val systemMsgData: Map<String, SystemMsg> = mapOf(),
        val interactiveMsgs: List<String> = listOf(),
        val interactiveMsgData: Map<String, NotifyMessage> = mapOf()
) : StateType
