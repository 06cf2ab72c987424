/*
 * Exposes the content, linkText, link and type fields of BulletinMessage as mutable Kotlin
 * properties over a wrapped builder, so a bulletin can be put together inside a block. _create
 * wraps a builder, each property write goes to that builder, and _build produces the message once
 * the block finishes. Clearing a field returns it to the protobuf default rather than removing it.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object BulletinMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.BulletinMessage.Builder
  ) {
    /**
     * The only way to get a Dsl, because the private constructor stops outside code from wrapping
     * a builder directly.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.BulletinMessage.Builder): Dsl =
        Dsl(builder)
    }

    /**
     * Produces a new BulletinMessage from whatever the builder holds at the moment of the call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.BulletinMessage = _builder.build()

    /**
     * <pre>
     * 信息内容
     * </pre>
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <pre>
     * 信息内容
     * </pre>
     */
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * <pre>
     *连接文字
     * </pre>
     */
    public var linkText: kotlin.String
      @JvmName("getLinkText")
      get() = _builder.getLinkText()
      @JvmName("setLinkText")
      set(value) {
        _builder.setLinkText(value)
      }
    /**
     * <pre>
     *连接文字
     * </pre>
     */
    public fun clearLinkText() {
      _builder.clearLinkText()
    }

    /**
     * <pre>
     *连接内容
     * </pre>
     */
    public var link: kotlin.String
      /**
       * link and linkText are separate strings, and nothing here requires both to be set.
       */
      @JvmName("getLink")
      get() = _builder.getLink()
      @JvmName("setLink")
      set(value) {
        _builder.setLink(value)
      }
    /**
     * <pre>
     *连接内容
     * </pre>
     */
    public fun clearLink() {
      _builder.clearLink()
    }

    /**
     * <pre>
     *公告类型
     * </pre>
     */
    public var type: club.zenvotor.im.protos.BulletinMessage.Type
      /**
       * Only constants of BulletinMessage.Type can be assigned to this property.
       */
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <pre>
     *公告类型
     * </pre>
     */
    public fun clearType() {
      _builder.clearType()
    }
  }
}
