/*
 * Adds copy, whose block edits a toBuilder() clone, so the original StatMessage stays unchanged.
 */
@file:JvmName("StatMessageKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

inline fun StatMessage.copy(block: club.zenvotor.im.protos.StatMessageKt.Dsl.() -> Unit): StatMessage =
  club.zenvotor.im.protos.StatMessageKt.Dsl._create(toBuilder()).apply { block() }._build()
