/*
 * Builds a CloverMessage from a receiver block in the same way as the other entry points.
 * cloverMessage starts from an empty builder, and Dsl forwards the text, from and to properties to
 * it. The message is built after the block ends. Dsl checks nothing in between, so any field the
 * block never touches keeps its default.
 */
package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializecloverMessage")
inline fun cloverMessage(block: club.zenvotor.im.protos.CloverMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CloverMessage =
  club.zenvotor.im.protos.CloverMessageKt.Dsl._create(club.zenvotor.im.protos.CloverMessage.newBuilder()).apply { block() }._build()

public object CloverMessageKt {
  // ProtoDslMarker keeps a nested message block from writing implicitly to this outer Dsl, so an
  // unqualified property name inside such a block cannot land here by mistake.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.CloverMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.CloverMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.CloverMessage = _builder.build()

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

    public var from: kotlin.String
      @JvmName("getFrom")
      get() = _builder.getFrom()
      @JvmName("setFrom")
      set(value) {
        _builder.setFrom(value)
      }
    public fun clearFrom() {
      _builder.clearFrom()
    }

    public var to: kotlin.String
      @JvmName("getTo")
      get() = _builder.getTo()
      @JvmName("setTo")
      set(value) {
        _builder.setTo(value)
      }
    public fun clearTo() {
      _builder.clearTo()
    }
  }
}
