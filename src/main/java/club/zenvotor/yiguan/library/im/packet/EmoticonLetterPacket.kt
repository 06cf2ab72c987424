/*
 * Sends an emoticon as a letter by converting the stored emoticon into its protobuf message.
 */
package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.EmoticonMessage
import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg

/** An emoticon letter. */
class EmoticonLetterPacket(val emoticon: EmoticonMsg, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        builder.setType(MsgCommand.Type.EMOTICON).setEmoticonMessage(emoticon.toMessage())
    }
}

/**
 * Null fields become empty strings or 0, because the protobuf builder setters take no nulls.
 */
internal fun EmoticonMsg.toMessage(): EmoticonMessage = EmoticonMessage.newBuilder().setId(id.orEmpty())
    .setWidth(width ?: 0).setHeight(height ?: 0).setHash(hash.orEmpty()).setKey(key.orEmpty()).build()
