/*
 * Returns an edited copy: toBuilder seeds the Dsl with this message's text, from and to, the block
 * changes some of them, and the receiver itself is left as it was.
 */
package club.zenvotor.im.protos

inline fun club.zenvotor.im.protos.CloverMessage.copy(block: club.zenvotor.im.protos.CloverMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CloverMessage =
    club.zenvotor.im.protos.CloverMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
