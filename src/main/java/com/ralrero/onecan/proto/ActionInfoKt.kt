/*
 * Offers a block-based way to make ActionInfo messages. actionInfo starts from an empty builder
 * and copy starts from an existing message's builder. Both wrap the builder in Dsl, run the
 * caller's block against its properties, then build.
 */
package com.ralrero.onecan.proto

/**
 * Each call makes a fresh builder, so fields the block leaves unset keep the message defaults.
 */
@kotlin.jvm.JvmName("-initializeactionInfo")
inline fun actionInfo(block: ActionInfoKt.Dsl.() -> Unit): ActionInfo =
  ActionInfoKt.Dsl._create(ActionInfo.newBuilder()).apply { block() }._build()
object ActionInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ActionInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ActionInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ActionInfo = _builder.build()

    /**
     * <code>string source;</code>
     */
     var source: kotlin.String
      @JvmName("getSource")
      get() = _builder.getSource()
      @JvmName("setSource")
      set(value) {
        _builder.setSource(value)
      }
    /**
     * <code>string source;</code>
     */
    fun clearSource() {
      _builder.clearSource()
    }

    /**
     * <code>string type;</code>
     */
     var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <code>string type;</code>
     */
    fun clearType() {
      _builder.clearType()
    }

  }
}
/**
 * The receiver is not changed: the block edits a builder taken from toBuilder, and a new message
 * is returned.
 */
@kotlin.jvm.JvmSynthetic
inline fun ActionInfo.copy(block: ActionInfoKt.Dsl.() -> Unit): ActionInfo =
  ActionInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
