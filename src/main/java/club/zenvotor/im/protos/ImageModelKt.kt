/*
 * Fills and edits ImageModel values through a Kotlin receiver block. A Dsl holds one ImageModel
 * builder as its only state. The key, width, height and hash properties read and write that
 * builder directly, and _build turns it into an immutable message after the block.
 */
package club.zenvotor.im.protos

/**
 * ```
 * 图片
 * ```
 */
public object ImageModelKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.ImageModel.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so this is the only way to get a Dsl; PublishedApi lets the
       * inline imageModel and copy functions reach it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.ImageModel.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.ImageModel = _builder.build()

    public var key: kotlin.String
      @JvmName("getKey")
      get() = _builder.getKey()
      @JvmName("setKey")
      set(value) {
        _builder.setKey(value)
      }
    public fun clearKey() {
      _builder.clearKey()
    }

    /**
     * ```
     *宽度
     * ```
     */
    public var width: kotlin.Int
      @JvmName("getWidth")
      get() = _builder.getWidth()
      @JvmName("setWidth")
      set(value) {
        _builder.setWidth(value)
      }
    /**
     * ```
     *宽度
     * ```
     */
    public fun clearWidth() {
      // Width returns to 0 here. Nothing in these setters checks that width or height stay
      // positive, so any Int passes through, negative values included.
      _builder.clearWidth()
    }

    /**
     * ```
     *高度
     * ```
     */
    public var height: kotlin.Int
      @JvmName("getHeight")
      get() = _builder.getHeight()
      @JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }
    /**
     * ```
     *高度
     * ```
     */
    public fun clearHeight() {
      _builder.clearHeight()
    }

    /**
     * ```
     *图片的 hash
     * ```
     */
    public var hash: kotlin.String
      @JvmName("getHash")
      get() = _builder.getHash()
      @JvmName("setHash")
      set(value) {
        _builder.setHash(value)
      }
    /**
     * ```
     *图片的 hash
     * ```
     */
    public fun clearHash() {
      _builder.clearHash()
    }
  }
}
