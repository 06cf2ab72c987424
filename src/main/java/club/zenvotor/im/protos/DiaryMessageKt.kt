/*
 * Builds DiaryMessage values through a Kotlin DSL. Dsl wraps a single DiaryMessage.Builder and
 * passes every property read and write to it, and _build turns the builder's state into a message
 * once the caller's block has run.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object DiaryMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.DiaryMessage.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so this factory is the only way to get a Dsl. PublishedApi
       * lets public inline functions call it while it stays internal.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.DiaryMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.DiaryMessage = _builder.build()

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
