/*
 * Builds SystemMessage values through a block-style Dsl that forwards type, lastTime and
 * lastMessage to a SystemMessage.Builder. A new message starts from newBuilder(). Each property
 * write changes that builder in place until _build produces the immutable result.
 */
@file:JvmName("SystemMessageKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializesystemMessage")
inline fun systemMessage(block: club.zenvotor.im.protos.SystemMessageKt.Dsl.() -> Unit): SystemMessage =
  club.zenvotor.im.protos.SystemMessageKt.Dsl._create(SystemMessage.newBuilder()).apply { block() }._build()
object SystemMessageKt {
  @OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SystemMessage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SystemMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SystemMessage = _builder.build()

    /**
     * An enum field of the nested SystemMessage.Type; clearType resets it to that enum's default.
     */
    var type: SystemMessage.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    fun clearType() {
      _builder.clearType()
    }

    /**
     * A Long field, independent of lastMessage: setting one never touches the other.
     */
    var lastTime: kotlin.Long
      @JvmName("getLastTime")
      get() = _builder.getLastTime()
      @JvmName("setLastTime")
      set(value) {
        _builder.setLastTime(value)
      }
    fun clearLastTime() {
      _builder.clearLastTime()
    }

    /**
     * A string field; the Kotlin non-null type keeps null from reaching the builder.
     */
    var lastMessage: kotlin.String
      @JvmName("getLastMessage")
      get() = _builder.getLastMessage()
      @JvmName("setLastMessage")
      set(value) {
        _builder.setLastMessage(value)
      }
    fun clearLastMessage() {
      _builder.clearLastMessage()
    }
  }
}
