/*
 * Fetches group messages for a session in the background and hands them to the dispatcher, with at
 * most one request per session in flight at a time. transformToMsgs reserves a key in remainKeys
 * under remainKeysLock, and removeItem frees it once the request ends, whether it succeeds or
 * fails. On success the local room message is deleted and the result goes through
 * MessageDispatcher with a MessengerCallback, which can only save extra room messages.
 */
package club.zenvotor.yiguan.im

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import club.zenvotor.im.protos.AckCommand
import club.zenvotor.im.protos.PshType
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.messenger.ImMessenger
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object RemainMsgManager {

    // keys in the form "sessionType.sid"
    private val remainKeys = mutableListOf<String>()
    private val remainKeysLock = Mutex()

    fun transformToMsgs(msgId: String, sid: String, sessionType: Int, data: String?) {
        Injection.provideCoroutineScope().launch(Dispatchers.IO) {
            remainKeysLock.withLock {
                // The check and the add share one lock, so together they act as one step. For sid
                // "42" and sessionType 1 the key is "1.42", and a second call for it while the
                // first request is pending returns here without touching its msgId.
                if (containsItem(sid, sessionType)) {
                    return@launch
                }
                // add item
                addItem(sid, sessionType)
            }
            val cgRequest = Injection.provideAPIService().listGroupMessages(data)
            // The callbacks run on the main thread, and doFinally fires after success or error, so
            // the key is freed in both cases.
            cgRequest.subscribeOnIO()
                .observeOnMain()
                .doFinally {
                    // remove item
                    removeItem(sid, sessionType)
                }
                .subscribe({
                    // remove local room msg
                    DbSaver.deleteRoomMsg(msgId)
                    MessageDispatcher
                        .dispatchGroup(it, MessengerCallback())
                }, {
                    it.printStackTrace()
                })
        }
    }

    private suspend fun containsItem(sid: String, sessionType: Int): Boolean =
        remainKeys.contains("$sessionType.$sid")

    private suspend fun addItem(sid: String, sessionType: Int) {
        withContext(Dispatchers.IO) {
            remainKeys.add("$sessionType.$sid")
        }
    }

    /**
     * This is not suspend so the doFinally callback can call it. Because it launches a coroutine
     * to take the lock, a call that arrives just after completion may still find the key and
     * return early.
     */
    private fun removeItem(sid: String, sessionType: Int) {
        Injection.provideCoroutineScope().launch(Dispatchers.IO) {
            remainKeysLock.withLock {
                remainKeys.remove("$sessionType.$sid")
            }
        }
    }

    /**
     * Only dispatchEvent and deliverMessage do work; every other override is empty, so dispatching
     * through this callback can only save extra room messages.
     */
    class MessengerCallback : ImMessenger {
        override fun dispatchEvent(what: Int, vararg data: Pair<String, Parcelable>): Boolean {
            val msg = Message.obtain()
            msg.what = what
            if (data.isNotEmpty()) {
                val bundle = Bundle()
                data.forEach {
                    bundle.putParcelable(it.first, it.second)
                }
                msg.data = bundle
            }
            // The pairs are packed into the message's bundle and routed through deliverMessage, so
            // the same "extra_data" rule applies.
            return deliverMessage(msg)
        }

        override fun deliverMessage(msg: Message): Boolean {
            // Only a parcelable array under "extra_data" is used, and each element is cast to
            // RoomMsgEntity. True is returned whether or not anything was saved.
            val extraData = msg.data.getParcelableArray("extra_data")
            if (extraData != null) {
                val extraMsgs = extraData.map {
                    it as RoomMsgEntity
                }
                SessionManager.saveRoomMessages(extraMsgs, true)
            }
            return true
        }

        override fun clearUnread(roomId: String) {
        }

        override fun sendMessage(packet: LevelCommand) {
        }

        override fun sendWithAck(
            packet: LevelCommand,
            command: AckCommand,
            roomMsgLv: Map<String, Long>,
            groupMsgLv: Map<String, Long>,
            liveMsgLv: Map<String, Long>,
            type: PshType
        ) {
        }

        override fun markRead(groupId: String) {
        }

        override fun removeSession(liveRoomId: String) {
        }

        override fun sendPsh(type: PshType) {
        }

        override fun runOnContext(block: Context.() -> Unit) {
        }
    }
}
