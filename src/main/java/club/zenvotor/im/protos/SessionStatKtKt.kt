/*
 * Adds copy and sessionMessageOrNull. copy edits a toBuilder() clone, so the receiver stays
 * unchanged. sessionMessageOrNull returns null whenever hasSessionMessage is false.
 */
@file:JvmName("SessionStatKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

inline fun SessionStat.copy(block: club.zenvotor.im.protos.SessionStatKt.Dsl.() -> Unit): SessionStat =
  club.zenvotor.im.protos.SessionStatKt.Dsl._create(toBuilder()).apply { block() }._build()
val SessionStatOrBuilder.sessionMessageOrNull: club.zenvotor.im.protos.SessionMessage? get() =
  if (hasSessionMessage()) getSessionMessage() else null
