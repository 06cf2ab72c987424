/*
 * Entry points that build a CardMessage from scratch or derive one from an existing card.
 */
package club.zenvotor.im.protos

/**
 * Constructs a new [CardMessage] using the [Dsl].
 */
@kotlin.jvm.JvmName("_initializecardMessage")
public inline fun cardMessage(block: club.zenvotor.im.protos.CardMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CardMessage =
  club.zenvotor.im.protos.CardMessageKt.Dsl._create(club.zenvotor.im.protos.CardMessage.newBuilder()).apply {
    block()
  }._build()
/**
 * toBuilder fills the Dsl with this card's fields, so the block only needs to assign the ones that
 * change.
 */
public inline fun club.zenvotor.im.protos.CardMessage.copy(block: club.zenvotor.im.protos.CardMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CardMessage =
  club.zenvotor.im.protos.CardMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
