/*
 * matchMessage and copy build MatchMessage values from a block. The OrNull properties are defined
 * on MatchMessageOrBuilder, so they work on messages and builders alike, and they return null for
 * unset nested fields instead of the default instance.
 */
@file:kotlin.jvm.JvmName("MatchMessageKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializematchMessage")
inline fun matchMessage(block: MatchMessageKt.Dsl.() -> Unit): MatchMessage =
  MatchMessageKt.Dsl._create(MatchMessage.newBuilder()).apply { block() }._build()
inline fun MatchMessage.copy(block: MatchMessageKt.Dsl.() -> Unit): MatchMessage =
  MatchMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val MatchMessageOrBuilder.canObjMessageOrNull: CanObjMessage?
  get() = if (hasCanObjMessage()) getCanObjMessage() else null
val MatchMessageOrBuilder.sessionMessageOrNull: SessionMessage?
  get() = if (hasSessionMessage()) getSessionMessage() else null
