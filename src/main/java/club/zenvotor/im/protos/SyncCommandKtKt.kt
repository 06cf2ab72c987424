/*
 * Adds copy, which runs the block on a toBuilder() clone and returns a new SyncCommand. The
 * receiver is not modified.
 */
@file:JvmName("SyncCommandKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

inline fun SyncCommand.copy(block: club.zenvotor.im.protos.SyncCommandKt.Dsl.() -> Unit): SyncCommand =
  club.zenvotor.im.protos.SyncCommandKt.Dsl._create(toBuilder()).apply { block() }._build()
