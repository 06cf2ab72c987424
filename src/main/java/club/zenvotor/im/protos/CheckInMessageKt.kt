/*
 * Builds a CheckInMessage from a Kotlin receiver block: checkInMessage opens an empty builder,
 * wraps it in Dsl, runs the block against that wrapper and builds once the block returns. Dsl
 * holds no state of its own. Every read, assignment and clear of text goes straight to the single
 * wrapped builder, so the block's last assignment is the value the message carries.
 */
package club.zenvotor.im.protos

/**
 * The leading hyphen in the JVM name cannot be written in Java source, so this inline entry point
 * is meant for Kotlin callers.
 */
@kotlin.jvm.JvmName("-initializecheckInMessage")
inline fun checkInMessage(block: club.zenvotor.im.protos.CheckInMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CheckInMessage =
  club.zenvotor.im.protos.CheckInMessageKt.Dsl._create(club.zenvotor.im.protos.CheckInMessage.newBuilder()).apply { block() }._build()

public object CheckInMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.CheckInMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.CheckInMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.CheckInMessage = _builder.build()

    public var text: kotlin.String
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    public fun clearText() {
      _builder.clearText()
    }
  }
}
