package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.MessageType

/** The keep-alive packet: a header with an empty body. */
class PingPacket : LevelCommand(MessageType.Ping)
