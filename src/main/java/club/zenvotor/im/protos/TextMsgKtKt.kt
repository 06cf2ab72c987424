/*
 * Adds copy, whose block edits a toBuilder() clone, so the receiver TextMsg stays unchanged.
 */
@file:JvmName("TextMsgKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

inline fun TextMsg.copy(block: club.zenvotor.im.protos.TextMsgKt.Dsl.() -> Unit): TextMsg =
  club.zenvotor.im.protos.TextMsgKt.Dsl._create(toBuilder()).apply { block() }._build()
