/*
 * Adds copy, which applies the block to a toBuilder() clone and returns a new SystemMessage
 * without changing the receiver.
 */
@file:JvmName("SystemMessageKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

inline fun SystemMessage.copy(block: club.zenvotor.im.protos.SystemMessageKt.Dsl.() -> Unit): SystemMessage =
  club.zenvotor.im.protos.SystemMessageKt.Dsl._create(toBuilder()).apply { block() }._build()
