/*
 * Wraps an AudioMessage builder in a Kotlin DSL whose properties read and write the builder
 * directly, so a block can set key and duration before a single build call produces the immutable
 * message. A Dsl is created by _create and finished by _build, and the top-level audioMessage and
 * copy helpers run that sequence for the caller.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object AudioMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.AudioMessage.Builder
  ) {
    public companion object {
      /**
       * Internal but published, so the public inline helpers in AudioMessageKtKt can still call it
       * once they are inlined into caller code. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.AudioMessage.Builder): Dsl =
        Dsl(builder)
    }

    /**
     * Turns the builder's current state into the message, and is called once after the caller's
     * block has finished.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.AudioMessage = _builder.build()

    public var key: kotlin.String
      @JvmName("getKey")
      get() = _builder.getKey()
      @JvmName("setKey")
      set(value) {
        _builder.setKey(value)
      }
    /**
     * Resets key to its protobuf default value. This field has no has method, so an unset key
     * cannot be told apart from one set to the default.
     */
    public fun clearKey() {
      _builder.clearKey()
    }

    /**
     * <pre>
     * 时长
     * </pre>
     */
    public var duration: kotlin.Int
      @JvmName("getDuration")
      get() = _builder.getDuration()
      @JvmName("setDuration")
      set(value) {
        _builder.setDuration(value)
      }
    /**
     * <pre>
     * 时长
     * </pre>
     */
    public fun clearDuration() {
      _builder.clearDuration()
    }
  }
}
