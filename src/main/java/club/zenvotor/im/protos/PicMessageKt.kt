/*
 * Lets Kotlin code build a PicMessage inside a lambda. picMessage starts from an empty builder and
 * copy starts from an existing message's builder. Both hand the builder to a Dsl whose properties
 * read and write it, then call _build to turn it into an immutable message. Each call makes its
 * own builder, so nothing is shared between calls.
 */
package club.zenvotor.im.protos

/**
 * The leading hyphen in the JVM name keeps this function out of reach from Java source, where the
 * builder is used directly.
 */
@kotlin.jvm.JvmName("-initializepicMessage")
inline fun picMessage(block: club.zenvotor.im.protos.PicMessageKt.Dsl.() -> Unit): club.zenvotor.im.protos.PicMessage =
  club.zenvotor.im.protos.PicMessageKt.Dsl._create(club.zenvotor.im.protos.PicMessage.newBuilder()).apply { block() }._build()
object PicMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.PicMessage.Builder
  ) {
    companion object {
      /**
       * Internal but published so the public inline functions, whose bodies are copied into
       * callers, can still call it; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.PicMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.PicMessage = _builder.build()

    /**
     * <pre>
     *图片宽度
     * </pre>
     */
    var imageW: kotlin.Float
      @kotlin.jvm.JvmName("getImageW")
      get() = _builder.getImageW()
      @kotlin.jvm.JvmName("setImageW")
      set(value) {
        _builder.setImageW(value)
      }
    /**
     * <pre>
     *图片宽度
     * </pre>
     */
    fun clearImageW() {
      _builder.clearImageW()
    }

    /**
     * <pre>
     *图片高度
     * </pre>
     */
    var imageH: kotlin.Float
      @kotlin.jvm.JvmName("getImageH")
      get() = _builder.getImageH()
      @kotlin.jvm.JvmName("setImageH")
      set(value) {
        _builder.setImageH(value)
      }
    /**
     * <pre>
     *图片高度
     * </pre>
     */
    fun clearImageH() {
      _builder.clearImageH()
    }

    /**
     * <pre>
     *图片地址
     * </pre>
     */
    var imageUrl: kotlin.String
      @kotlin.jvm.JvmName("getImageUrl")
      get() = _builder.getImageUrl()
      @kotlin.jvm.JvmName("setImageUrl")
      set(value) {
        _builder.setImageUrl(value)
      }
    /**
     * <pre>
     *图片地址
     * </pre>
     */
    fun clearImageUrl() {
      _builder.clearImageUrl()
    }
  }
}
/**
 * Example: msg.copy { imageW = 2f } yields a new message with imageH and imageUrl taken from msg;
 * msg itself is unchanged, since toBuilder works on a fresh builder.
 */
inline fun club.zenvotor.im.protos.PicMessage.copy(block: club.zenvotor.im.protos.PicMessageKt.Dsl.() -> Unit): club.zenvotor.im.protos.PicMessage =
  club.zenvotor.im.protos.PicMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
