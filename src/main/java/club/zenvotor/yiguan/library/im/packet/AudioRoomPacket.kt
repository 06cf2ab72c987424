package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.AudioMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.yiguan.library.im.packet.extended.RoomPacket
import club.zenvotor.yiguan.data.net.model.Photo

/** A voice message to a room: the uploaded clip (its key is the last part of [url]) and its length. */
class AudioRoomPacket(
    cmdId: String, sid: String, uid: String, nickname: String, gender: Int, val url: String, val duration: Int, sessionType: Int,
    avatar: Photo?
) : RoomPacket(sid, cmdId, sessionType, uid, null, nickname, gender, avatar) {
    override fun fill(builder: RoomCommand.Builder) {
        builder.setType(RoomCommand.Type.AUDIO)
            .setAudioMessage(AudioMessage.newBuilder().setKey(url.substringAfterLast('/')).setDuration(duration))
    }
}
