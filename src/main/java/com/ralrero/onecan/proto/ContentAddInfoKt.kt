/*
 * Builds ContentAddInfo messages, or edited copies of them, from a block. contentAddInfo or copy
 * wraps a builder in Dsl, the block sets or clears channel and position through it, and _build
 * returns the finished message.
 */
package com.ralrero.onecan.proto

@kotlin.jvm.JvmName("-initializecontentAddInfo")
inline fun contentAddInfo(block: ContentAddInfoKt.Dsl.() -> Unit): ContentAddInfo =
  ContentAddInfoKt.Dsl._create(ContentAddInfo.newBuilder()).apply { block() }._build()
object ContentAddInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ContentAddInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ContentAddInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ContentAddInfo = _builder.build()

    /**
     * <code>string channel;</code>
     */
     var channel: kotlin.String
      /**
       * Reads come straight from the builder.
       */
      @JvmName("getChannel")
      get() = _builder.getChannel()
      @JvmName("setChannel")
      set(value) {
        _builder.setChannel(value)
      }
    /**
     * <code>string channel;</code>
     */
    fun clearChannel() {
      // Use this rather than assigning a value when editing with copy and the field should lose
      // its source value.
      _builder.clearChannel()
    }

    /**
     * <code>string position;</code>
     */
     var position: kotlin.String
      @JvmName("getPosition")
      get() = _builder.getPosition()
      @JvmName("setPosition")
      set(value) {
        _builder.setPosition(value)
      }
    /**
     * <code>string position;</code>
     */
    fun clearPosition() {
      _builder.clearPosition()
    }

  }
}
/**
 * toBuilder starts the builder from this message, so unset properties carry over unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun ContentAddInfo.copy(block: ContentAddInfoKt.Dsl.() -> Unit): ContentAddInfo =
  ContentAddInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
