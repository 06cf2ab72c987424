/*
 * Returns an edited copy: toBuilder seeds the Dsl with this message's text, the block may change
 * it, and the original message is not modified.
 */
package club.zenvotor.im.protos

inline fun club.zenvotor.im.protos.CheckInMessage.copy(block: club.zenvotor.im.protos.CheckInMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CheckInMessage =
    club.zenvotor.im.protos.CheckInMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
