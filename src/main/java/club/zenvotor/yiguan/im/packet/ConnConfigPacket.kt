package club.zenvotor.yiguan.im.packet

import club.zenvotor.im.protos.MessageType
import club.zenvotor.im.protos.SauthMessage
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.library.im.packet.LevelCommand

/** The SAUTH packet that opens a connection: user id, device id and token. */
class ConnConfigPacket(val config: ConnConfig) : LevelCommand(MessageType.SAUTH) {
    override fun body(): ByteArray = SauthMessage.newBuilder()
        .setUid(config.uid)
        .setDid(config.deviceId)
        .setToken(config.token)
        .setClientVersion(config.clientVersion)
        .build()
        .toByteArray()
}
