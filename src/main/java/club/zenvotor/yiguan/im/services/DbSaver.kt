/*
 * Runs database writes for letters and room messages off the caller's thread. Each public method
 * returns at once and launches its DAO calls in a coroutine on the scope from Injection. Most
 * writes go through launchOnSaver on the IO dispatcher, so their jobs may run concurrently and in
 * no fixed order. launchOnExecutor instead runs blocks one at a time, in submission order. The
 * database is fetched from Injection on each access rather than held in a field.
 */
package club.zenvotor.yiguan.im.services

import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.GDatabase
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

object DbSaver {

    /** 用于数据库的协程名 */
    private val dbSaverContext = CoroutineName("db_saver")
    private val dbSaverSequenceContext = CoroutineName("db_saver_sequence")
    /**
     * Backs launchOnExecutor; with a single thread, blocks queued here never overlap.
     */
    private val singleThreadExecutors = Executors.newSingleThreadExecutor()

    /** 每次访问都重新获取数据库实例 */
    private val dataBase: GDatabase
        get() = Injection.provideDatabase()

    /**
     * Launches the block on the IO dispatcher. The write methods below drop the returned Job, so
     * their callers cannot wait on or cancel the write.
     */
    fun launchOnSaver(block: suspend CoroutineScope.() -> Unit): Job {
        return Injection.provideCoroutineScope().launch(Dispatchers.IO + dbSaverContext, block = block)
    }

    /**
     * Uses the same scope as launchOnSaver, but the single-thread dispatcher serialises blocks, so
     * writes launched here run in call order.
     */
    fun launchOnExecutor(block: suspend CoroutineScope.() -> Unit): Job {
        return Injection.provideCoroutineScope()
            .launch(
                singleThreadExecutors.asCoroutineDispatcher() + dbSaverSequenceContext,
                block = block
            )
    }

    /**   插入信件（批量） */
    fun insertLetters(letters: List<LetterEntity>) {
        launchOnSaver {
            dataBase.getLetterDao().insertAll(letters)
        }
    }

    fun insertOrIgnoreLetters(letters: List<LetterEntity>){
        launchOnSaver {
            dataBase.getLetterDao().insertIgnoreAndGetIds(letters)
        }
    }

    /** 插入消息（批量） */
    fun insertRoomMsgs(roomMessages: List<RoomMsgEntity>) {
        launchOnSaver {
            dataBase.getSessionRecordDao().insertAll(roomMessages)
        }
    }

    /** 更新消息内容 */
    fun updateMsgContent(msgId: String, content: String){
        // Writes the same content to rows with this msgId in both the letter table and the
        // session-record table.
        launchOnSaver {
            dataBase.getLetterDao().updateContent(msgId, content)
            dataBase.getSessionRecordDao().updateContent(msgId, content)
        }
    }

    /** 更新聊天消息状态 */
    fun updateMsgStatus(msg: StatusUpdateMessage) {
        launchOnSaver {
            // Waits 100 ms before writing. Because launchOnSaver jobs run independently, this
            // gives a write launched just before, such as an insert of the same message, time to
            // run first.
            delay(100)
            dataBase.getLetterDao().setStatus(msg.msgId, msg.status)
            dataBase.getSessionRecordDao().updateStatus(msg.msgId, msg.status)
        }
    }

    /** 更新信件的 sid */
    private fun updateLetterSid(msg: SidUpdateMessage) {
        launchOnSaver {
            dataBase.getLetterDao().updateSid(msg.msgId, msg.sid)
        }
    }

    /** 删除一条信件 */
    fun deleteLetter(msgId: String) {
        launchOnSaver {
            dataBase.getLetterDao().deleteByUniqueId(msgId)
        }
    }

    /** Deletes the session [id] of [type]. */
    fun deleteSession(id: String, type: Int) {
        launchOnSaver {
            dataBase.getRoomMsgDao().deleteSession(id, type)
        }
    }

    /** 删除一条消息 */
    fun deleteRoomMsg(msgId: String) {
        launchOnSaver {
            dataBase.getSessionRecordDao().deleteById(msgId)
        }
    }

    fun resetMsgStatus() {
        launchOnSaver {
            // Each DAO gets the current time in milliseconds. The clock is read separately for
            // each call, so the two cutoffs can differ slightly.
            dataBase.getLetterDao().markExpired(System.currentTimeMillis())
            dataBase.getSessionRecordDao().markExpired(System.currentTimeMillis())
        }
    }

    fun clearRoomMsgBySid(sid: String, sessionType: Int) {
        launchOnSaver {
            dataBase.getSessionRecordDao().deleteBySessionType(sid, sessionType)
        }
    }
}
