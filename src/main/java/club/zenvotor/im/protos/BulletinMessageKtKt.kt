/*
 * Entry points that build a BulletinMessage with the Dsl or derive one from an existing bulletin.
 */
package club.zenvotor.im.protos

/**
 * Constructs a new [BulletinMessage] using the [Dsl].
 */
@kotlin.jvm.JvmName("_initializebulletinMessage")
public inline fun bulletinMessage(block: club.zenvotor.im.protos.BulletinMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.BulletinMessage =
  club.zenvotor.im.protos.BulletinMessageKt.Dsl._create(club.zenvotor.im.protos.BulletinMessage.newBuilder()).apply {
    // Every property write in the block lands on the fresh builder before _build runs.
    block()
  }._build()
/**
 * Copies through toBuilder, so only the fields assigned in the block differ from this bulletin.
 */
public inline fun club.zenvotor.im.protos.BulletinMessage.copy(block: club.zenvotor.im.protos.BulletinMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.BulletinMessage =
  club.zenvotor.im.protos.BulletinMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
