package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.Badge
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.ImageModel
import club.zenvotor.im.protos.MessageType
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.library.im.packet.LevelCommand

/**
 * A message to a room of [sessionType] (3 chat room, 1 group, 5 live room), sent as the command of
 * that kind with the sender's profile ([isReal], fans badge) and the users it names ([atUids]).
 */
abstract class RoomPacket(
    val sid: String, val cmdId: String, val sessionType: Int, val uid: String?, val atUids: List<String>?,
    val nickname: String, val gender: Int, val avatar: Photo?, val isReal: Boolean? = null,
    val fansBadge: FansBadge? = null
) : LevelCommand(MessageType.COMMAND) {

    /** Fills the type and payload of the message. */
    protected abstract fun fill(builder: RoomCommand.Builder)

    override fun command(): CommandMessage {
        val room = RoomCommand.newBuilder().setRoomId(sid).setFrom(uid.orEmpty()).setUserName(nickname).setSex(gender)
            .setIsReal(isReal == true).addAllAtUids(atUids.orEmpty())
        avatar?.let {
            room.setAvatar(ImageModel.newBuilder().setKey(it.key.orEmpty()).setWidth(it.width).setHeight(it.height).setHash(it.hash.orEmpty()))
        }
        fansBadge?.let { room.setBadge(Badge.newBuilder().setId(it.id).setName(it.name).setColor(it.color).setLevel(it.level)) }
        fill(room)
        val type = when (sessionType) {
            1 -> CommandMessage.Type.GROUP
            5 -> CommandMessage.Type.LIVE
            else -> CommandMessage.Type.ROOM
        }
        return CommandMessage.newBuilder().setType(type).setCmdId(cmdId).setRoomCommand(room).build()
    }
}
