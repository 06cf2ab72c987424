/*
 * Adds one record carrying a Base64-encoded RemainMessage for a group, but only when that group's
 * count for session type 1 is zero.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.im.protos.RemainMessage
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.models.MsgStatus
import okio.ByteString.Companion.toByteString
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

class InsertRemainMsgCoroutine(private val groupId: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null count is treated as zero, so the insert still happens.
        val unreadCount = Injection.provideDatabase().getSessionRecordDao().countBySessionType(groupId, 1) ?: 0
        if (unreadCount > 0) {
            return
        }
        val remainMsg = RemainMessage.newBuilder()
            .setSid(groupId)
            .setStartLv("-1")
            .build()
        // The protobuf bytes are Base64-encoded through okio so they can be stored in the text
        // field extra.
        val codeBase64 = ByteBuffer.wrap(remainMsg.toByteArray()).toByteString().base64()
        // The id is built from groupId, so group g1 gets remain_g1, and the sender is left blank.
        Injection.provideDatabase().getSessionRecordDao().insertAll(listOf(RoomMsgEntity(
            id = "remain_$groupId",
            sid = groupId,
            type = 17,
            status = MsgStatus.received,
            sender = EmbeddedSender("", "", 0, null),
            createTime = System.currentTimeMillis(),
            sessionType = 1,
            extra = codeBase64)))
    }
}
