/*
 * Builds and edits gift message values through a Kotlin receiver block. Each Dsl instance wraps
 * one mutable GiftMessage builder, and every property reads or writes that builder directly, so
 * the builder is the only state. Instances come only from _create, because the constructor is
 * private. After the caller's block has set fields, _build turns the builder into an immutable
 * message. Reading a property inside the block shows the value written earlier in the same block,
 * or else the builder's starting value.
 */
package club.zenvotor.im.protos

/**
 * ```
 * 礼品消息
 * ```
 */
public object GiftMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.GiftMessage.Builder
  ) {
    public companion object {
      /**
       * Marked PublishedApi so the public inline giftMessage and copy functions can call it from
       * callers' code, even though it is internal.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.GiftMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block; the returned message is a snapshot, so later writes to the same
     * builder do not change it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.GiftMessage = _builder.build()

    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * Resets id to the field's default, an empty string, rather than removing the property; the
     * getter then returns that empty string.
     */
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * ```
     *数量
     * ```
     */
    public var count: kotlin.Int
      @JvmName("getCount")
      get() = _builder.getCount()
      @JvmName("setCount")
      set(value) {
        _builder.setCount(value)
      }
    /**
     * ```
     *数量
     * ```
     */
    public fun clearCount() {
      _builder.clearCount()
    }

    /**
     * ```
     *名字
     * ```
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * ```
     *名字
     * ```
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * ```
     *图标
     * ```
     */
    public var icon: kotlin.String
      @JvmName("getIcon")
      get() = _builder.getIcon()
      @JvmName("setIcon")
      set(value) {
        _builder.setIcon(value)
      }
    /**
     * ```
     *图标
     * ```
     */
    public fun clearIcon() {
      _builder.clearIcon()
    }

    /**
     * ```
     *动画
     * ```
     */
    public var animation: kotlin.String
      @JvmName("getAnimation")
      get() = _builder.getAnimation()
      @JvmName("setAnimation")
      set(value) {
        _builder.setAnimation(value)
      }
    /**
     * ```
     *动画
     * ```
     */
    public fun clearAnimation() {
      _builder.clearAnimation()
    }

    public var priority: kotlin.Int
      @JvmName("getPriority")
      get() = _builder.getPriority()
      @JvmName("setPriority")
      set(value) {
        _builder.setPriority(value)
      }
    public fun clearPriority() {
      _builder.clearPriority()
    }

    public var videoAnimation: kotlin.String
      @JvmName("getVideoAnimation")
      get() = _builder.getVideoAnimation()
      @JvmName("setVideoAnimation")
      set(value) {
        _builder.setVideoAnimation(value)
      }
    public fun clearVideoAnimation() {
      _builder.clearVideoAnimation()
    }
  }
}
