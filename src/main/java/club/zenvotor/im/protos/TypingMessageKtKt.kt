/*
 * Adds copy, which rebuilds the message from toBuilder() and leaves the receiver TypingMessage
 * unchanged.
 */
@file:JvmName("TypingMessageKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

inline fun TypingMessage.copy(block: club.zenvotor.im.protos.TypingMessageKt.Dsl.() -> Unit): TypingMessage =
  club.zenvotor.im.protos.TypingMessageKt.Dsl._create(toBuilder()).apply { block() }._build()
