/*
 * Entry points for the EmoticonMessage DSL. emoticonMessage fills a fresh builder, while copy
 * starts from the receiver's toBuilder(). For example, copy { width = 64 } on a message with width
 * 32 and height 32 yields width 64 and height 32, and the original keeps width 32.
 */
@file:kotlin.jvm.JvmName("EmoticonMessageKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("_initializeemoticonMessage")
public inline fun emoticonMessage(block: club.zenvotor.im.protos.EmoticonMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.EmoticonMessage =
  club.zenvotor.im.protos.EmoticonMessageKt.Dsl._create(club.zenvotor.im.protos.EmoticonMessage.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun club.zenvotor.im.protos.EmoticonMessage.copy(block: club.zenvotor.im.protos.EmoticonMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.EmoticonMessage =
  club.zenvotor.im.protos.EmoticonMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
