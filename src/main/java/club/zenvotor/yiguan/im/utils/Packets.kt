package club.zenvotor.yiguan.im.utils

import club.zenvotor.yiguan.library.im.packet.LevelCommand

/** The packet as one frame: header, then body. */
fun LevelCommand.toBytes(): ByteArray = LevelCommand.frame(messageType, body())

/** The frame that the UI hands to the service to write. */
fun dataOutput(packet: LevelCommand): ByteArray = packet.toBytes()
