/*
 * Builds RoomHeartBeatMessage values through a Kotlin receiver block: roomHeartBeatMessage starts
 * from an empty builder, copy starts from toBuilder of an existing message, and both run the block
 * on a RoomHeartBeatMessageKt.Dsl before building.
 */
@file:kotlin.jvm.JvmName("RoomHeartBeatMessageKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializeroomHeartBeatMessage")
public inline fun roomHeartBeatMessage(block: club.zenvotor.im.protos.RoomHeartBeatMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.RoomHeartBeatMessage =
  club.zenvotor.im.protos.RoomHeartBeatMessageKt.Dsl._create(club.zenvotor.im.protos.RoomHeartBeatMessage.newBuilder()).apply { block() }._build()
public inline fun club.zenvotor.im.protos.RoomHeartBeatMessage.copy(block: `club`.zenvotor.im.protos.RoomHeartBeatMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.RoomHeartBeatMessage =
  club.zenvotor.im.protos.RoomHeartBeatMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
