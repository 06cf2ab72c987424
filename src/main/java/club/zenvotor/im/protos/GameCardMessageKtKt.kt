/*
 * Entry points for the GameCardMessage DSL. gameCardMessage starts from an empty builder, while
 * copy starts from the receiver's toBuilder(), so copy { title = "x" } returns a new card that
 * differs only in title and leaves the receiver unchanged.
 */
@file:kotlin.jvm.JvmName("GameCardMessageKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("_initializegameCardMessage")
public inline fun gameCardMessage(block: club.zenvotor.im.protos.GameCardMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.GameCardMessage =
  club.zenvotor.im.protos.GameCardMessageKt.Dsl._create(club.zenvotor.im.protos.GameCardMessage.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun club.zenvotor.im.protos.GameCardMessage.copy(block: club.zenvotor.im.protos.GameCardMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.GameCardMessage =
  club.zenvotor.im.protos.GameCardMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
