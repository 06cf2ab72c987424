/*
 * Gives a block-based way to create ContentInfo messages or changed copies of them. contentInfo
 * begins with an empty builder from ContentInfo.newBuilder(), and copy begins with the builder of
 * an existing message. Either way the block runs on a Dsl that owns that builder, and each of its
 * eleven properties and clear functions forwards straight to the matching builder method. After
 * the block returns, _build turns the builder into the result, so nothing set inside the block is
 * visible outside until then.
 */
package com.ralrero.onecan.proto

/**
 * This function is inline with a receiver lambda, so the block body is copied into the caller and
 * sees the Dsl's properties as plain names.
 */
@kotlin.jvm.JvmName("-initializecontentInfo")
inline fun contentInfo(block: ContentInfoKt.Dsl.() -> Unit): ContentInfo =
  ContentInfoKt.Dsl._create(ContentInfo.newBuilder()).apply { block() }._build()
object ContentInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ContentInfo.Builder
  ) {
    /**
     * The private constructor leaves _create as the only way in, keeping each Dsl bound to the
     * builder it was given.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ContentInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ContentInfo = _builder.build()

    /**
     * <code>string contentId;</code>
     */
     var contentId: kotlin.String
      @JvmName("getContentId")
      get() = _builder.getContentId()
      @JvmName("setContentId")
      set(value) {
        _builder.setContentId(value)
      }
    /**
     * <code>string contentId;</code>
     */
    fun clearContentId() {
      _builder.clearContentId()
    }

    /**
     * <code>string contentRefId;</code>
     */
     var contentRefId: kotlin.String
      @JvmName("getContentRefId")
      get() = _builder.getContentRefId()
      @JvmName("setContentRefId")
      set(value) {
        _builder.setContentRefId(value)
      }
    /**
     * <code>string contentRefId;</code>
     */
    fun clearContentRefId() {
      _builder.clearContentRefId()
    }

    /**
     * <code>string contentText;</code>
     */
     var contentText: kotlin.String
      @JvmName("getContentText")
      get() = _builder.getContentText()
      @JvmName("setContentText")
      set(value) {
        _builder.setContentText(value)
      }
    /**
     * <code>string contentText;</code>
     */
    fun clearContentText() {
      _builder.clearContentText()
    }

    /**
     * <code>.ContentType contentType;</code>
     */
     var contentType: com.ralrero.onecan.proto.ContentType
      /**
       * contentType is the one enum-typed property here; its value is passed to setContentType as
       * is.
       */
      @JvmName("getContentType")
      get() = _builder.getContentType()
      @JvmName("setContentType")
      set(value) {
        _builder.setContentType(value)
      }
    /**
     * <code>.ContentType contentType;</code>
     */
    fun clearContentType() {
      _builder.clearContentType()
    }

    /**
     * <code>string presentingType;</code>
     */
     var presentingType: kotlin.String
      @JvmName("getPresentingType")
      get() = _builder.getPresentingType()
      @JvmName("setPresentingType")
      set(value) {
        _builder.setPresentingType(value)
      }
    /**
     * <code>string presentingType;</code>
     */
    fun clearPresentingType() {
      _builder.clearPresentingType()
    }

    /**
     * <code>string selection;</code>
     */
     var selection: kotlin.String
      @JvmName("getSelection")
      get() = _builder.getSelection()
      @JvmName("setSelection")
      set(value) {
        _builder.setSelection(value)
      }
    /**
     * <code>string selection;</code>
     */
    fun clearSelection() {
      _builder.clearSelection()
    }

    /**
     * <code>string subtitle;</code>
     */
     var subtitle: kotlin.String
      @JvmName("getSubtitle")
      get() = _builder.getSubtitle()
      @JvmName("setSubtitle")
      set(value) {
        _builder.setSubtitle(value)
      }
    /**
     * <code>string subtitle;</code>
     */
    fun clearSubtitle() {
      _builder.clearSubtitle()
    }

    /**
     * <code>string title;</code>
     */
     var title: kotlin.String
      /**
       * Reading title before assigning it gives whatever the builder holds: the default on a new
       * message, or the source value in copy.
       */
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <code>string title;</code>
     */
    fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <code>string url;</code>
     */
     var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.getUrl()
      @JvmName("setUrl")
      set(value) {
        _builder.setUrl(value)
      }
    /**
     * <code>string url;</code>
     */
    fun clearUrl() {
      _builder.clearUrl()
    }

    /**
     * <code>string viewDuration;</code>
     */
     var viewDuration: kotlin.String
      @JvmName("getViewDuration")
      get() = _builder.getViewDuration()
      /**
       * viewDuration is a String, so any numeric duration must be turned into text before it is
       * assigned.
       */
      @JvmName("setViewDuration")
      set(value) {
        _builder.setViewDuration(value)
      }
    /**
     * <code>string viewDuration;</code>
     */
    fun clearViewDuration() {
      // Inside copy, clearing drops the value taken from the source message; on a new message it
      // leaves the default in place.
      _builder.clearViewDuration()
    }

    /**
     * <code>string contentRefType;</code>
     */
     var contentRefType: kotlin.String
      /**
       * Setting contentRefType does not touch contentRefId; each property maps to its own builder
       * field.
       */
      @JvmName("getContentRefType")
      get() = _builder.getContentRefType()
      @JvmName("setContentRefType")
      set(value) {
        _builder.setContentRefType(value)
      }
    /**
     * <code>string contentRefType;</code>
     */
    fun clearContentRefType() {
      _builder.clearContentRefType()
    }

  }
}
/**
 * Returns a new ContentInfo. The receiver keeps its old field values because the block edits a
 * builder made by toBuilder.
 */
@kotlin.jvm.JvmSynthetic
inline fun ContentInfo.copy(block: ContentInfoKt.Dsl.() -> Unit): ContentInfo =
  ContentInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
