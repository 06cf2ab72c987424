/*
 * Wraps a CanObjMessage builder so that its two string fields, id and obj, can be set as Kotlin
 * properties inside a block. _create wraps the builder, the block writes through to it, and _build
 * returns the message.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object CanObjMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.CanObjMessage.Builder
  ) {
    /**
     * Published for the inline canObjMessage and copy helpers, because a public inline function
     * cannot call a plain internal member.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.CanObjMessage.Builder): Dsl =
        Dsl(builder)
    }

    /**
     * Captures the builder's state at the time of the call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.CanObjMessage = _builder.build()

    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * Returns id to its default value, and this field has no presence check.
     */
    public fun clearId() {
      _builder.clearId()
    }

    public var obj: kotlin.String
      @JvmName("getObj")
      get() = _builder.getObj()
      @JvmName("setObj")
      set(value) {
        _builder.setObj(value)
      }
    public fun clearObj() {
      _builder.clearObj()
    }
  }
}
