/*
 * Starts session synchronisation, returning at once when SessionManager already reports a sync in
 * progress. Otherwise it sets the syncing flag and pulls sessions, groups and chat rooms. An empty
 * room-message table triggers full fetches of all three lists. When the table has rows, each list
 * resumes from a value stored in preferences, unless that value equals score_done.
 */
package club.zenvotor.yiguan.im

import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SessionInitialLambda(val context: Context, val sessionManager: SessionManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (withContext(Dispatchers.IO) { SessionManager.isSyncing() }) {
            return
        }

        SessionManager.logger.i("is syncing")

        // The flag is written in a separately launched IO coroutine, so the fetches below can
        // begin before it is set.
        scope.launch(Dispatchers.IO) {
            sessionManager.setIsSyncing(true)
        }


        when (Injection.provideDatabase().getRoomMsgDao().count()) {
            0 -> {
                sessionManager.fetchSessionList(context)
                sessionManager.fetchGroupList(context)
                sessionManager.loadChatRooms()
            }
            else -> {
                val sessionLastTime = sessionManager.readPref(context, "key_session_last_score_")
                // A stored score_done marks the session list as finished; any other value is
                // passed to fetchSessionList as the point to resume from.
                if (!TextUtils.equals(sessionLastTime, "score_done")) {
                    sessionManager.fetchSessionList(context, sessionLastTime)
                }
                val groupLastTime = sessionManager.readPref(context, "key_group_last_score")
                if (!TextUtils.equals(groupLastTime, "score_done")) {
                    sessionManager.fetchGroupList(context, groupLastTime)
                }
                // loadChatRooms takes no resume value, so this preference only decides whether the
                // chat rooms are loaded at all.
                val chatRoomLastTime = sessionManager.readPref(context, "key_chat_room_last_score")
                if (!TextUtils.equals(chatRoomLastTime, "score_done")) {
                    sessionManager.loadChatRooms()
                }
            }
        }
    }
}
