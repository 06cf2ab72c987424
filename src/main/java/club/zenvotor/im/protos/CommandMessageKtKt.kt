/*
 * Adds copy for editing an existing CommandMessage through the same Dsl, plus a nullable read
 * accessor for each nested message field. Each OrNull property checks the has method first and
 * returns null when the field is unset. This turns protobuf's empty-default reads into Kotlin null
 * checks.
 */
package club.zenvotor.im.protos

/**
 * toBuilder seeds the Dsl with every field of this message, including whichever cmd member is set,
 * and the receiver stays unchanged.
 */
inline fun club.zenvotor.im.protos.CommandMessage.copy(block: club.zenvotor.im.protos.CommandMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CommandMessage =
    club.zenvotor.im.protos.CommandMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * On a fresh message hasMsgCommand() is false, so this returns null where getMsgCommand() would
 * give an empty MsgCommand. Once msgCommand is assigned, it returns that value.
 */
val club.zenvotor.im.protos.CommandMessageOrBuilder.msgCommandOrNull: club.zenvotor.im.protos.MsgCommand?
  get() = if (hasMsgCommand()) getMsgCommand() else null

/**
 * Declared on CommandMessageOrBuilder, so these accessors work on both a built message and a live
 * builder.
 */
val club.zenvotor.im.protos.CommandMessageOrBuilder.respCommandOrNull: club.zenvotor.im.protos.RespCommand?
  get() = if (hasRespCommand()) getRespCommand() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.pshCommandOrNull: club.zenvotor.im.protos.PshCommand?
  get() = if (hasPshCommand()) getPshCommand() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.ackCommandOrNull: club.zenvotor.im.protos.AckCommand?
  get() = if (hasAckCommand()) getAckCommand() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.syncCommandOrNull: club.zenvotor.im.protos.SyncCommand?
  get() = if (hasSyncCommand()) getSyncCommand() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.finCommandOrNull: club.zenvotor.im.protos.FinCommand?
  get() = if (hasFinCommand()) getFinCommand() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.pushMessageOrNull: club.zenvotor.im.protos.PushMessage?
  get() = if (hasPushMessage()) getPushMessage() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.roomCommandOrNull: club.zenvotor.im.protos.RoomCommand?
  get() = if (hasRoomCommand()) getRoomCommand() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.systemMessageOrNull: club.zenvotor.im.protos.SystemMessage?
  get() = if (hasSystemMessage()) getSystemMessage() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.sessionMessageOrNull: club.zenvotor.im.protos.SessionMessage?
  get() = if (hasSessionMessage()) getSessionMessage() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.remainMessageOrNull: club.zenvotor.im.protos.RemainMessage?
  get() = if (hasRemainMessage()) getRemainMessage() else null

val club.zenvotor.im.protos.CommandMessageOrBuilder.matchMessageOrNull: club.zenvotor.im.protos.MatchMessage?
  get() = if (hasMatchMessage()) getMatchMessage() else null
