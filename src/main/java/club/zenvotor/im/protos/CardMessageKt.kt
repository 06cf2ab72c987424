/*
 * Gives CardMessage the same property-style builder wrapper: id and obj read and write a wrapped
 * CardMessage.Builder, and _build converts it after the caller's block finishes.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object CardMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.CardMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.CardMessage.Builder): Dsl =
        Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.CardMessage = _builder.build()

    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * obj is a plain string here, and this layer does not parse any structure inside it.
     */
    public var obj: kotlin.String
      @JvmName("getObj")
      get() = _builder.getObj()
      @JvmName("setObj")
      set(value) {
        _builder.setObj(value)
      }
    /**
     * Clearing obj resets it to its default value, not to null.
     */
    public fun clearObj() {
      _builder.clearObj()
    }
  }
}
