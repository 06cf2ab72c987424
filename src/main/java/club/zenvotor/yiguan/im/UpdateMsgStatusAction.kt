package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.db.entity.noticeText
import club.zenvotor.yiguan.im.services.StatusUpdateMessage
import club.zenvotor.yiguan.utils.toMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.updateMsgStatusAction(msg: StatusUpdateMessage) {
    val db = Injection.provideDatabase()
    // The same status goes to both the letter table and the room-message table. Each launch runs
    // on its own, and neither waits for the other.
    launch {
        val letterId = msg.msgId
        val status = msg.status
        val time = msg.timestamp
        val updateCount = db.getLetterDao().updateStatus(letterId, status, time)
        // Only -1 skips the session refresh. A zero count still goes on, but then finds no row and
        // returns.
        if (updateCount != -1) {
            val letter = db.getLetterDao().getLetter(letterId) ?: return@launch
            // Letters without a sid leave every session untouched.
            letter.sid?.let {
                // This shadows the outer time. The row keeps the raw timestamp, but the session
                // gets it in milliseconds.
                val time = toMillis(msg.timestamp)
                val content = letter.noticeText(AppConfig.getAppContext())
                SessionManager.updateSessionFields(it, 0, content = content, timestamp = time)
            }
        }
    }
    launch {
        val letterId = msg.msgId
        val status = msg.status
        val time = msg.timestamp
        val updateCount = db.getSessionRecordDao().updateStatus(letterId, status, time)
        if (updateCount != -1) {
            val letter = db.getSessionRecordDao().getRoomMsg(letterId) ?: return@launch
            SessionManager.updateSessionFields(
                sid = letter.sid,
                sessionType = letter.sessionType,
                content = letter.noticeText(AppConfig.getAppContext()),
                timestamp = toMillis(msg.timestamp)
            )
        }
    }
}
