/*
 * Builds Badge values through the Dsl, either from scratch or as a changed copy of an existing
 * badge.
 */
package club.zenvotor.im.protos

/**
 * Constructs a new [Badge] using the [Dsl].
 */
@kotlin.jvm.JvmName("_initializebadge")
public inline fun badge(block: club.zenvotor.im.protos.BadgeKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.Badge =
  club.zenvotor.im.protos.BadgeKt.Dsl._create(club.zenvotor.im.protos.Badge.newBuilder()).apply {
    block()
  }._build()
/**
 * Fields the block does not change carry over from this badge through toBuilder. For example, copy
 * { level = 3 } keeps id, name and color.
 */
public inline fun club.zenvotor.im.protos.Badge.copy(block: club.zenvotor.im.protos.BadgeKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.Badge =
  club.zenvotor.im.protos.BadgeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
