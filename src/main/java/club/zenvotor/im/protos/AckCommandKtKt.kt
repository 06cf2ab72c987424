/*
 * ackCommand builds from a fresh builder, and copy builds from toBuilder() of an existing message;
 * both run the block on a Dsl and call _build, and the source message stays unchanged.
 */
@file:JvmName("AckCommandKtKt")

package club.zenvotor.im.protos

/**
 * Protobuf type `club.zenvotor.im.protos.AckCommand`
 */
@kotlin.jvm.JvmName("-initializeackCommand")
public inline fun ackCommand(block: club.zenvotor.im.protos.AckCommandKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.AckCommand =
  club.zenvotor.im.protos.AckCommandKt.Dsl._create(club.zenvotor.im.protos.AckCommand.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun AckCommand.copy(block: club.zenvotor.im.protos.AckCommandKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.AckCommand =
  club.zenvotor.im.protos.AckCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
