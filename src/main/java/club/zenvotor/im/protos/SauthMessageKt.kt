/*
 * Wraps a SauthMessage.Builder in a Kotlin Dsl whose six properties (uid, did, token, msgId,
 * clientType and clientVersion) each read and write the builder directly. All six are scalars or
 * strings, so there are no has methods or lists, and a field that was never set reads back as its
 * default. A Dsl comes from _create and yields its message from _build; the sauthMessage and copy
 * functions call these two around the caller's block.
 */
package club.zenvotor.im.protos

public object SauthMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.SauthMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.SauthMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable SauthMessage. Later writes to the Dsl change only the builder, not this
     * result.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.SauthMessage = _builder.build()

    /**
     * <pre>
     * 当前uid
     * </pre>
     */
    public var uid: kotlin.String
      @JvmName("getUid")
      get() = _builder.getUid()
      @JvmName("setUid")
      set(value) {
        _builder.setUid(value)
      }
    /**
     * <pre>
     * 当前uid
     * </pre>
     */
    public fun clearUid() {
      _builder.clearUid()
    }

    public var did: kotlin.String
      @JvmName("getDid")
      get() = _builder.getDid()
      @JvmName("setDid")
      set(value) {
        _builder.setDid(value)
      }
    public fun clearDid() {
      _builder.clearDid()
    }

    /**
     * Stored exactly as given, with no format check. clearToken resets it to the field default.
     */
    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    public fun clearToken() {
      _builder.clearToken()
    }

    /**
     * <pre>
     * 消息ID
     * </pre>
     */
    public var msgId: kotlin.String
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
      @JvmName("setMsgId")
      set(value) {
        _builder.setMsgId(value)
      }
    /**
     * <pre>
     * 消息ID
     * </pre>
     */
    public fun clearMsgId() {
      _builder.clearMsgId()
    }

    /**
     * <pre>
     * 客户端类型
     * </pre>
     */
    public var clientType: kotlin.Int
      /**
       * An Int with no range check here, so any value, including a negative one, is stored as
       * given.
       */
      @JvmName("getClientType")
      get() = _builder.getClientType()
      @JvmName("setClientType")
      set(value) {
        _builder.setClientType(value)
      }
    /**
     * <pre>
     * 客户端类型
     * </pre>
     */
    public fun clearClientType() {
      _builder.clearClientType()
    }

    /**
     * <pre>
     * 版本号
     * </pre>
     */
    public var clientVersion: kotlin.String
      @JvmName("getClientVersion")
      get() = _builder.getClientVersion()
      @JvmName("setClientVersion")
      set(value) {
        _builder.setClientVersion(value)
      }
    /**
     * <pre>
     * 版本号
     * </pre>
     */
    public fun clearClientVersion() {
      _builder.clearClientVersion()
    }
  }
}
