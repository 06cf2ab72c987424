package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.AudioMessage
import club.zenvotor.im.protos.MsgCommand

/** A voice letter: the uploaded clip (its key is the last part of [url]) and its length in seconds. */
class AudioLetterPacket(cmdId: String, sid: String, val url: String, val duration: Int) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        builder.setType(MsgCommand.Type.AUDIO)
            .setAudioMessage(AudioMessage.newBuilder().setKey(url.substringAfterLast('/')).setDuration(duration))
    }
}
