/*
 * Top-level entry points that create an AudioMessage from either a fresh builder or an existing
 * message's values, run the caller's block on the DSL, and build the result.
 */
package club.zenvotor.im.protos

/**
 * Constructs a new [AudioMessage] using the [Dsl].
 */
@kotlin.jvm.JvmName("_initializeaudioMessage")
public inline fun audioMessage(block: club.zenvotor.im.protos.AudioMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.AudioMessage =
  club.zenvotor.im.protos.AudioMessageKt.Dsl._create(club.zenvotor.im.protos.AudioMessage.newBuilder()).apply {
    // Runs with the Dsl as receiver, so a plain assignment such as duration = 5 goes straight to
    // the builder.
    block()
  }._build()
/**
 * Starts from toBuilder, so any field the block leaves alone keeps this message's value, and the
 * receiver message itself is not changed.
 */
public inline fun club.zenvotor.im.protos.AudioMessage.copy(block: club.zenvotor.im.protos.AudioMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.AudioMessage =
  club.zenvotor.im.protos.AudioMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
