/*
 * Wraps an EventInfo builder in a Kotlin DSL scope whose properties read and write the action,
 * event and pageName fields straight through to that builder. Instances come only from _create and
 * become a message through _build, which the top-level eventInfo and copy functions call in that
 * order around the user's block.
 */
package com.ralrero.onecan.proto

public object EventInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.ralrero.onecan.proto.EventInfo.Builder
  ) {
    public companion object {
      /**
       * Published so the public inline builder functions, whose bodies are inlined into callers,
       * can still reach this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.onecan.proto.EventInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.onecan.proto.EventInfo = _builder.build()

    public var action: com.ralrero.onecan.proto.ActionType
      @JvmName("getAction")
      get() = _builder.getAction()
      @JvmName("setAction")
      set(value) {
        _builder.setAction(value)
      }
    public fun clearAction() {
      _builder.clearAction()
      }

    public var event: kotlin.String
      @JvmName("getEvent")
      get() = _builder.getEvent()
      @JvmName("setEvent")
      set(value) {
        _builder.setEvent(value)
      }
    public fun clearEvent() {
      _builder.clearEvent()
      }

    public var pageName: com.ralrero.onecan.proto.PageName
      @JvmName("getPageName")
      get() = _builder.getPageName()
      @JvmName("setPageName")
      set(value) {
        _builder.setPageName(value)
      }
    public fun clearPageName() {
      _builder.clearPageName()
      }
  }
}
