/*
 * Applies a StatusUpdateMessage to two stores by launching two independent coroutines in the given
 * scope. One updates the letter table and the other the session record table. Each then refreshes
 * its session's last message text and time through SessionManager. invoke returns once both are
 * launched, so callers cannot assume the updates have finished, and the two run in no fixed order.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.db.entity.noticeText
import club.zenvotor.yiguan.im.services.StatusUpdateMessage
import club.zenvotor.yiguan.utils.toMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateMsgStatusAction(private val msg: StatusUpdateMessage) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val db = Injection.provideDatabase()
        scope.launch {
            val letterId = msg.msgId
            val status = msg.status
            val time = msg.timestamp
            val updateCount = db.getLetterDao().updateStatusAndCreateTime(letterId, status, time)
            // Any count other than -1, including 0, goes on to re-read the letter and refresh its
            // session.
            if (updateCount != -1) {
                val letter = db.getLetterDao().findByUniqueId(letterId) ?: return@launch
                letter.sid?.let {
                    // The session time gets the timestamp converted with toMillis, while the DAO
                    // above received it unconverted.
                    val time = msg.timestamp.toMillis()
                    val content = letter.noticeText(AppConfig.getAppContext())
                    SessionManager.updateSessionFields(it, 0, lastMsg = content, time = time)
                }
            }
        }
        scope.launch {
            val letterId = msg.msgId
            val status = msg.status
            val time = msg.timestamp
            val updateCount = db.getSessionRecordDao().updateStatusAndTime(letterId, status, time)
            if (updateCount != -1) {
                val letter = db.getSessionRecordDao().getById(letterId) ?: return@launch
                SessionManager.updateSessionFields(
                    sid = letter.sid,
                    type = letter.sessionType,
                    lastMsg = letter.noticeText(AppConfig.getAppContext()),
                    time = msg.timestamp.toMillis()
                )
            }
        }
    }
}
