/*
 * Top-level entry points for the DiaryMessage DSL. diaryMessage starts from an empty builder,
 * while copy starts from this.toBuilder(), so fields the block does not touch keep the receiver's
 * values and the receiver itself is left unchanged.
 */
@file:kotlin.jvm.JvmName("DiaryMessageKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("_initializediaryMessage")
public inline fun diaryMessage(block: club.zenvotor.im.protos.DiaryMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.DiaryMessage =
  club.zenvotor.im.protos.DiaryMessageKt.Dsl._create(club.zenvotor.im.protos.DiaryMessage.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun club.zenvotor.im.protos.DiaryMessage.copy(block: club.zenvotor.im.protos.DiaryMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.DiaryMessage =
  club.zenvotor.im.protos.DiaryMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
