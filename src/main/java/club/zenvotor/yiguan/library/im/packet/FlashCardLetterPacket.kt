package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.CardMessage
import club.zenvotor.im.protos.MsgCommand

/** The flash card a chat starts from: its id and JSON. */
class FlashCardLetterPacket(val cardId: String?, val json: String, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        builder.setType(MsgCommand.Type.CARDSTART).setCardMessage(CardMessage.newBuilder().setId(cardId.orEmpty()).setObj(json))
    }
}
