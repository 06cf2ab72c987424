package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

import club.zenvotor.im.protos.RemainMessage
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.models.MsgStatus
import okio.ByteString
import java.nio.ByteBuffer

class InsertRemainMsgCoroutine(private val groupId: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val unreadCount = Injection.provideDatabase().getSessionRecordDao().countUnread(groupId, 1) ?: 0
        if (unreadCount > 0) {
            return
        }
        val remainMsg = RemainMessage.newBuilder()
            .setSid(groupId)
            .setStartLv("-1")
            .build()
        val codeBase64 = ByteString.of(ByteBuffer.wrap(remainMsg.toByteArray())).base64()
        Injection.provideDatabase().getSessionRecordDao().insert(listOf(RoomMsgEntity(
            msgId = "remain_$groupId",
            sid = groupId,
            type = 17,
            status = MsgStatus.received,
            sender = EmbeddedSender("", "", 0, null),
            timestamp = System.currentTimeMillis(),
            sessionType = 1,
            code = codeBase64)))
    }
}
