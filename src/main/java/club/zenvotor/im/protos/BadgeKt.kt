/*
 * Gives Badge a Kotlin builder DSL in which each Dsl owns one Badge.Builder, and the id, name,
 * color and level properties forward to that builder's getters and setters. Callers get a Dsl only
 * through _create, change it inside a block, and then _build turns the builder into the immutable
 * Badge. Every field also has a clear method that returns it to its protobuf default.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object BadgeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.Badge.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.Badge.Builder): Dsl =
        Dsl(builder)
    }

    /**
     * Called once at the end of badge or copy, after the caller's block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.Badge = _builder.build()

    /**
     * <pre>
     * id
     * </pre>
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <pre>
     * id
     * </pre>
     */
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * <pre>
     * 显示名
     * </pre>
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <pre>
     * 显示名
     * </pre>
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * <pre>
     *颜色
     * </pre>
     */
    public var color: kotlin.String
      /**
       * color is stored as a plain string, and this layer checks no format.
       */
      @JvmName("getColor")
      get() = _builder.getColor()
      @JvmName("setColor")
      set(value) {
        _builder.setColor(value)
      }
    /**
     * <pre>
     *颜色
     * </pre>
     */
    public fun clearColor() {
      _builder.clearColor()
    }

    /**
     * <pre>
     * 等级
     * </pre>
     */
    public var level: kotlin.Int
      /**
       * level accepts any Int, including negative values, because nothing here checks the range.
       */
      @JvmName("getLevel")
      get() = _builder.getLevel()
      @JvmName("setLevel")
      set(value) {
        _builder.setLevel(value)
      }
    /**
     * <pre>
     * 等级
     * </pre>
     */
    public fun clearLevel() {
      _builder.clearLevel()
    }
  }
}
