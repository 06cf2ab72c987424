/*
 * Builds TypingMessage values through a Dsl that exposes no field properties, only the _create and
 * _build steps. So typingMessage { } returns a message built straight from an empty builder. copy
 * { } in TypingMessageKtKt.kt returns a message whose fields match the receiver's.
 */
@file:JvmName("TypingMessageKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializetypingMessage")
inline fun typingMessage(block: club.zenvotor.im.protos.TypingMessageKt.Dsl.() -> Unit): TypingMessage =
  club.zenvotor.im.protos.TypingMessageKt.Dsl._create(TypingMessage.newBuilder()).apply { block() }._build()
object TypingMessageKt {
  @OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TypingMessage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TypingMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TypingMessage = _builder.build()
  }
}
