/*
 * Builds and edits HostRank values with a Kotlin receiver block. One Dsl wraps one HostRank
 * builder, and the four properties read and write it directly. The private constructor means
 * instances come only through _create, and _build produces the immutable message once the block
 * has finished.
 */
package club.zenvotor.im.protos

public object HostRankKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.HostRank.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi, so the inline hostRank and copy helpers, which are expanded in
       * callers' code, may still call it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.HostRank.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.HostRank = _builder.build()

    /**
     * ```
     *是否上榜
     * ```
     */
    public var isOnRank: kotlin.Boolean
      @JvmName("getIsOnRank")
      get() = _builder.getIsOnRank()
      @JvmName("setIsOnRank")
      set(value) {
        _builder.setIsOnRank(value)
      }
    /**
     * ```
     *是否上榜
     * ```
     */
    public fun clearIsOnRank() {
      // Sets isOnRank back to false, the default, so a cleared builder and one never set read the
      // same.
      _builder.clearIsOnRank()
    }

    /**
     * ```
     *排名
     * ```
     */
    public var rank: kotlin.Int
      @JvmName("getRank")
      get() = _builder.getRank()
      @JvmName("setRank")
      set(value) {
        _builder.setRank(value)
      }
    /**
     * ```
     *排名
     * ```
     */
    public fun clearRank() {
      // After clearing, rank reads 0, which the getter cannot tell apart from a rank explicitly
      // set to 0.
      _builder.clearRank()
    }

    /**
     * ```
     *描述
     * ```
     */
    public var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    /**
     * ```
     *描述
     * ```
     */
    public fun clearDescription() {
      _builder.clearDescription()
    }

    /**
     * ```
     *弹框内容
     * ```
     */
    public var popup: kotlin.String
      @JvmName("getPopup")
      get() = _builder.getPopup()
      @JvmName("setPopup")
      set(value) {
        _builder.setPopup(value)
      }
    /**
     * ```
     *弹框内容
     * ```
     */
    public fun clearPopup() {
      _builder.clearPopup()
    }
  }
}
