/*
 * Lets Kotlin code build or edit BackendInfo messages in a block. backendInfo starts from
 * BackendInfo.newBuilder() and copy from toBuilder() of an existing message. In both, the block
 * runs on a Dsl whose nine string properties forward every read and write to that one builder.
 * _build is called once after the block, so all assignments land in a single resulting message.
 */
package com.ralrero.onecan.proto

/**
 * Assigning the same property twice in the block keeps only the last value, since each setter
 * overwrites the builder field.
 */
@kotlin.jvm.JvmName("-initializebackendInfo")
inline fun backendInfo(block: BackendInfoKt.Dsl.() -> Unit): BackendInfo =
  BackendInfoKt.Dsl._create(BackendInfo.newBuilder()).apply { block() }._build()
object BackendInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: BackendInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: BackendInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * _create and _build are marked PublishedApi so the public inline functions can reach them
     * after inlining, and JvmSynthetic hides them from Java callers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): BackendInfo = _builder.build()

    /**
     * <code>string interact;</code>
     */
     var interact: kotlin.String
      /**
       * The getter reads the builder's current state, so reading after an assignment in the same
       * block returns the new value.
       */
      @JvmName("getInteract")
      get() = _builder.getInteract()
      @JvmName("setInteract")
      set(value) {
        _builder.setInteract(value)
      }
    /**
     * <code>string interact;</code>
     */
    fun clearInteract() {
      _builder.clearInteract()
    }

    /**
     * <code>string isrealfrom;</code>
     */
     var isrealfrom: kotlin.String
      @JvmName("getIsrealfrom")
      get() = _builder.getIsrealfrom()
      /**
       * Setters take a non-null String, so a Kotlin caller cannot hand null to the builder.
       */
      @JvmName("setIsrealfrom")
      set(value) {
        _builder.setIsrealfrom(value)
      }
    /**
     * <code>string isrealfrom;</code>
     */
    fun clearIsrealfrom() {
      _builder.clearIsrealfrom()
    }

    /**
     * <code>string isrealto;</code>
     */
     var isrealto: kotlin.String
      @JvmName("getIsrealto")
      get() = _builder.getIsrealto()
      @JvmName("setIsrealto")
      set(value) {
        _builder.setIsrealto(value)
      }
    /**
     * <code>string isrealto;</code>
     */
    fun clearIsrealto() {
      // Clearing puts the field back to its default. This matters mainly inside copy, where the
      // field would otherwise keep the source message's value.
      _builder.clearIsrealto()
    }

    /**
     * <code>string isrealtype;</code>
     */
     var isrealtype: kotlin.String
      @JvmName("getIsrealtype")
      get() = _builder.getIsrealtype()
      @JvmName("setIsrealtype")
      set(value) {
        _builder.setIsrealtype(value)
      }
    /**
     * <code>string isrealtype;</code>
     */
    fun clearIsrealtype() {
      _builder.clearIsrealtype()
    }

    /**
     * <code>string mid;</code>
     */
     var mid: kotlin.String
      @JvmName("getMid")
      get() = _builder.getMid()
      @JvmName("setMid")
      set(value) {
        _builder.setMid(value)
      }
    /**
     * <code>string mid;</code>
     */
    fun clearMid() {
      _builder.clearMid()
    }

    /**
     * <code>string tid;</code>
     */
     var tid: kotlin.String
      @JvmName("getTid")
      get() = _builder.getTid()
      @JvmName("setTid")
      set(value) {
        _builder.setTid(value)
      }
    /**
     * <code>string tid;</code>
     */
    fun clearTid() {
      _builder.clearTid()
    }

    /**
     * <code>string uidfrom;</code>
     */
     var uidfrom: kotlin.String
      @JvmName("getUidfrom")
      get() = _builder.getUidfrom()
      @JvmName("setUidfrom")
      set(value) {
        _builder.setUidfrom(value)
      }
    /**
     * <code>string uidfrom;</code>
     */
    fun clearUidfrom() {
      _builder.clearUidfrom()
    }

    /**
     * <code>string uidto;</code>
     */
     var uidto: kotlin.String
      @JvmName("getUidto")
      get() = _builder.getUidto()
      @JvmName("setUidto")
      set(value) {
        _builder.setUidto(value)
      }
    /**
     * <code>string uidto;</code>
     */
    fun clearUidto() {
      _builder.clearUidto()
    }

    /**
     * <code>string withVote;</code>
     */
     var withVote: kotlin.String
      @JvmName("getWithVote")
      get() = _builder.getWithVote()
      @JvmName("setWithVote")
      set(value) {
        _builder.setWithVote(value)
      }
    /**
     * <code>string withVote;</code>
     */
    fun clearWithVote() {
      _builder.clearWithVote()
    }

  }
}
/**
 * The source message stays as it was; only the returned message reflects the block's changes.
 */
@kotlin.jvm.JvmSynthetic
inline fun BackendInfo.copy(block: BackendInfoKt.Dsl.() -> Unit): BackendInfo =
  BackendInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
