/*
 * Entry points for the FinCommand DSL. finCommand starts from an empty builder, and copy starts
 * from toBuilder(), so maps such as roomLv begin with the receiver's entries and the block adds,
 * replaces or removes from there.
 */
@file:kotlin.jvm.JvmName("FinCommandKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("_initializefinCommand")
public inline fun finCommand(block: club.zenvotor.im.protos.FinCommandKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.FinCommand =
  club.zenvotor.im.protos.FinCommandKt.Dsl._create(club.zenvotor.im.protos.FinCommand.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun club.zenvotor.im.protos.FinCommand.copy(block: club.zenvotor.im.protos.FinCommandKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.FinCommand =
  club.zenvotor.im.protos.FinCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
