/*
 * Builds MatchMessage values with a receiver block over one MatchMessage builder, which holds all
 * state. Besides the type enum, it carries two nested message fields, canObjMessage and
 * sessionMessage, each with a has check.
 */
package club.zenvotor.im.protos

public object MatchMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.MatchMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.MatchMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.MatchMessage = _builder.build()

    /**
     * ```
     * 消息类型
     * ```
     */
    public var type: club.zenvotor.im.protos.MatchMessage.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * ```
     * 消息类型
     * ```
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * The getter never returns null. When the field is unset, the builder hands back the default
     * CanObjMessage, so use hasCanObjMessage to tell an unset field from an empty one.
     */
    public var canObjMessage: club.zenvotor.im.protos.CanObjMessage
      @JvmName("getCanObjMessage")
      get() = _builder.getCanObjMessage()
      @JvmName("setCanObjMessage")
      set(value) {
        _builder.setCanObjMessage(value)
      }
    /**
     * After this, hasCanObjMessage returns false and the getter returns the default instance.
     */
    public fun clearCanObjMessage() {
      _builder.clearCanObjMessage()
    }
    /**
     * @return Whether the canObjMessage field is set.
     */
    public fun hasCanObjMessage(): kotlin.Boolean {
      return _builder.hasCanObjMessage()
    }

    public var sessionMessage: club.zenvotor.im.protos.SessionMessage
      @JvmName("getSessionMessage")
      get() = _builder.getSessionMessage()
      @JvmName("setSessionMessage")
      set(value) {
        _builder.setSessionMessage(value)
      }
    /**
     * Works the same as clearCanObjMessage: hasSessionMessage becomes false and the getter falls
     * back to the default SessionMessage.
     */
    public fun clearSessionMessage() {
      _builder.clearSessionMessage()
    }
    /**
     * @return Whether the sessionMessage field is set.
     */
    public fun hasSessionMessage(): kotlin.Boolean {
      return _builder.hasSessionMessage()
    }
  }
}
