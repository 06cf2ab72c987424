/*
 * Returns an edited copy whose Dsl starts with this group's existing commands; the original is
 * unchanged.
 */
package club.zenvotor.im.protos

inline fun club.zenvotor.im.protos.CommandGroup.copy(block: club.zenvotor.im.protos.CommandGroupKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CommandGroup =
    club.zenvotor.im.protos.CommandGroupKt.Dsl._create(this.toBuilder()).apply { block() }._build()
