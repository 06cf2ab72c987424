/*
 * Stores a batch of letters for one session and refreshes that session's summary. Letters marked
 * isSelf are inserted first, and their result ids are ignored. Only the other letters' inserts are
 * counted, leaving out -1 results. A positive count posts a ChatSessionEvent and updates the
 * session row on the DbSaver executor.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.noticeText
import club.zenvotor.yiguan.im.events.ChatSessionEvent
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.utils.toMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InsertLettersBySidLambda(val msgs: List<LetterEntity>, val sid: String) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 先插入自己的通知
        Injection.provideDatabase().getLetterDao().insertIgnoreAndGetIds(msgs.filter { it.isSelf })
        // 插入别人的消息
        val firstId: List<Long> = Injection.provideDatabase().getLetterDao().insertIgnoreAndGetIds(msgs.filter { !it.isSelf })
        // -1 表示插入失败
        val count = firstId.filter { it != -1L }.size

        if(count > 0) {
            // The first letter in msgs supplies the preview text and timestamp for both the event
            // and the row update, whether or not that letter is the user's own.
            val message = msgs.firstOrNull() ?: return
            val millis = message.createTime.toMillis()
            val lastMessage = message.noticeText(AppConfig.getAppContext())
            SessionManager.postEvent(ChatSessionEvent(0, sid, lastMessage, count))
            DbSaver.launchOnExecutor {
                val row = Injection.provideDatabase().getRoomMsgDao()
                        .updateSession(sid, 0, count, lastMessage, millis)
                // A result of zero or less means no session row was updated, so session details
                // are fetched and a system message is inserted with the same count, text and time.
                if (row <= 0) {
                    launch {
                        SessionManager.tryGetSessionDetail(sid)
                    }
                    SessionManager.insertSystemMessage(sid, count, lastMessage, millis, 0)
                }
            }
        }
    }
}
