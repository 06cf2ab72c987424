/*
 * Lets callers build or modify AppAddInfo messages through a block. appAddInfo and copy each hand
 * the block a Dsl that wraps a builder. The Dsl's properties read and write the builder's
 * playEventId and playEventType before _build produces the message.
 */
package com.ralrero.onecan.proto

@kotlin.jvm.JvmName("-initializeappAddInfo")
inline fun appAddInfo(block: AppAddInfoKt.Dsl.() -> Unit): AppAddInfo =
  AppAddInfoKt.Dsl._create(AppAddInfo.newBuilder()).apply { block() }._build()
object AppAddInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: AppAddInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: AppAddInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): AppAddInfo = _builder.build()

    /**
     * <code>string playEventId;</code>
     */
     var playEventId: kotlin.String
      /**
       * Reads from the builder, so inside copy it shows the original message's value until it is
       * set.
       */
      @JvmName("getPlayEventId")
      get() = _builder.getPlayEventId()
      @JvmName("setPlayEventId")
      set(value) {
        _builder.setPlayEventId(value)
      }
    /**
     * <code>string playEventId;</code>
     */
    fun clearPlayEventId() {
      _builder.clearPlayEventId()
    }

    /**
     * <code>.PlayEventType playEventType;</code>
     */
     var playEventType: com.ralrero.onecan.proto.PlayEventType
      @JvmName("getPlayEventType")
      get() = _builder.getPlayEventType()
      @JvmName("setPlayEventType")
      set(value) {
        _builder.setPlayEventType(value)
      }
    /**
     * <code>.PlayEventType playEventType;</code>
     */
    fun clearPlayEventType() {
      _builder.clearPlayEventType()
    }

  }
}
/**
 * Only fields the block assigns or clears differ from the receiver in the returned message.
 */
@kotlin.jvm.JvmSynthetic
inline fun AppAddInfo.copy(block: AppAddInfoKt.Dsl.() -> Unit): AppAddInfo =
  AppAddInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
