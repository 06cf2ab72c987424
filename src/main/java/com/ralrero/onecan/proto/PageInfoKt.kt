/*
 * Wraps a PageInfo builder so that, inside the pageInfo DSL block, assigning pageRefId or calling
 * clearPageRefId goes straight to that builder; _create supplies the builder and _build finishes
 * it.
 */
package com.ralrero.onecan.proto

public object PageInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.ralrero.onecan.proto.PageInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.onecan.proto.PageInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a new message built from the builder's current state.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.onecan.proto.PageInfo = _builder.build()

    public var pageRefId: kotlin.String
      @JvmName("getPageRefId")
      get() = _builder.getPageRefId()
      @JvmName("setPageRefId")
      set(value) {
        _builder.setPageRefId(value)
      }
    public fun clearPageRefId() {
      _builder.clearPageRefId()
      }
  }
}
