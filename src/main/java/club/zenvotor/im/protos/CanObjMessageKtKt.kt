/*
 * Builds CanObjMessage instances from a new builder, or from an existing message, through the Dsl.
 */
package club.zenvotor.im.protos

/**
 * Constructs a new [CanObjMessage] using the [Dsl].
 */
@kotlin.jvm.JvmName("_initializecanObjMessage")
public inline fun canObjMessage(block: club.zenvotor.im.protos.CanObjMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CanObjMessage =
  club.zenvotor.im.protos.CanObjMessageKt.Dsl._create(club.zenvotor.im.protos.CanObjMessage.newBuilder()).apply {
    // The block runs with the Dsl as receiver, so assigning id and obj sets the builder's fields.
    block()
  }._build()
/**
 * Keeps this message's id and obj unless the block assigns new values, and leaves the original
 * message unchanged.
 */
public inline fun club.zenvotor.im.protos.CanObjMessage.copy(block: club.zenvotor.im.protos.CanObjMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CanObjMessage =
  club.zenvotor.im.protos.CanObjMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
