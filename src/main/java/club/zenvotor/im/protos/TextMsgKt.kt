/*
 * Builds TextMsg values by running a caller block against Dsl. Its single text property forwards
 * reads and writes to a TextMsg.Builder. textMsg starts from an empty builder, and _build returns
 * the finished message.
 */
@file:JvmName("TextMsgKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializetextMsg")
inline fun textMsg(block: club.zenvotor.im.protos.TextMsgKt.Dsl.() -> Unit): TextMsg =
  club.zenvotor.im.protos.TextMsgKt.Dsl._create(TextMsg.newBuilder()).apply { block() }._build()
object TextMsgKt {
  @OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TextMsg.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TextMsg.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the same builder the block edited, so every assignment made in the block is
     * included.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TextMsg = _builder.build()

    var text: kotlin.String
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    fun clearText() {
      _builder.clearText()
    }
  }
}
