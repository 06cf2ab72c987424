/*
 * Exposes a Kotlin DSL over an Event builder in which each property getter and setter forwards to
 * the wrapped builder, so every write reaches it immediately. Message-typed fields get has and
 * clear functions, while the double and string fields get clear only. The abtestInfo string map is
 * read through a DslMap view and changed only through extension functions tagged by
 * AbtestInfoProxy, and the builder is supplied by _create and finished by _build around the user's
 * block.
 */
package com.ralrero.onecan.proto

public object EventKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.ralrero.onecan.proto.Event.Builder
  ) {
    public companion object {
      /**
       * Published so the public inline event and copy functions can call this internal factory
       * from inlined call sites; because the constructor is private, this is the only way to make
       * a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.ralrero.onecan.proto.Event.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build on the same builder that the properties have been writing to, so every
     * assignment made in the block shows up in the result.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.ralrero.onecan.proto.Event = _builder.build()

    /**
     * When the field is unset, the getter returns the field's default instance rather than null,
     * so use hasContentInfo to tell an unset field from a set one.
     */
    public var contentInfo: com.ralrero.onecan.proto.ContentInfo
      @JvmName("getContentInfo")
      get() = _builder.getContentInfo()
      @JvmName("setContentInfo")
      set(value) {
        _builder.setContentInfo(value)
      }
    public fun clearContentInfo() {
      _builder.clearContentInfo()
    }
    /**
     * @return Whether the contentInfo field is set.
     */
    public fun hasContentInfo(): kotlin.Boolean {
      return _builder.hasContentInfo()
    }

    public var eventInfo: com.ralrero.onecan.proto.EventInfo
      @JvmName("getEventInfo")
      get() = _builder.getEventInfo()
      @JvmName("setEventInfo")
      set(value) {
        _builder.setEventInfo(value)
      }
    public fun clearEventInfo() {
      _builder.clearEventInfo()
    }
    /**
     * @return Whether the eventInfo field is set.
     */
    public fun hasEventInfo(): kotlin.Boolean {
      return _builder.hasEventInfo()
    }

    public var pageInfo: com.ralrero.onecan.proto.PageInfo
      @JvmName("getPageInfo")
      get() = _builder.getPageInfo()
      @JvmName("setPageInfo")
      set(value) {
        _builder.setPageInfo(value)
      }
    public fun clearPageInfo() {
      _builder.clearPageInfo()
    }
    /**
     * @return Whether the pageInfo field is set.
     */
    public fun hasPageInfo(): kotlin.Boolean {
      return _builder.hasPageInfo()
    }

    public var actionInfo: com.ralrero.onecan.proto.ActionInfo
      @JvmName("getActionInfo")
      get() = _builder.getActionInfo()
      @JvmName("setActionInfo")
      set(value) {
        _builder.setActionInfo(value)
      }
    public fun clearActionInfo() {
      _builder.clearActionInfo()
    }
    /**
     * @return Whether the actionInfo field is set.
     */
    public fun hasActionInfo(): kotlin.Boolean {
      return _builder.hasActionInfo()
    }

    public var backendInfo: com.ralrero.onecan.proto.BackendInfo
      @JvmName("getBackendInfo")
      get() = _builder.getBackendInfo()
      @JvmName("setBackendInfo")
      set(value) {
        _builder.setBackendInfo(value)
      }
    public fun clearBackendInfo() {
      _builder.clearBackendInfo()
    }
    /**
     * @return Whether the backendInfo field is set.
     */
    public fun hasBackendInfo(): kotlin.Boolean {
      return _builder.hasBackendInfo()
    }

    public var contentAddInfo: com.ralrero.onecan.proto.ContentAddInfo
      @JvmName("getContentAddInfo")
      get() = _builder.getContentAddInfo()
      @JvmName("setContentAddInfo")
      set(value) {
        _builder.setContentAddInfo(value)
      }
    public fun clearContentAddInfo() {
      _builder.clearContentAddInfo()
    }
    /**
     * @return Whether the contentAddInfo field is set.
     */
    public fun hasContentAddInfo(): kotlin.Boolean {
      return _builder.hasContentAddInfo()
    }

    public var appAddInfo: com.ralrero.onecan.proto.AppAddInfo
      @JvmName("getAppAddInfo")
      get() = _builder.getAppAddInfo()
      @JvmName("setAppAddInfo")
      set(value) {
        _builder.setAppAddInfo(value)
      }
    public fun clearAppAddInfo() {
      _builder.clearAppAddInfo()
    }
    /**
     * @return Whether the appAddInfo field is set.
     */
    public fun hasAppAddInfo(): kotlin.Boolean {
      return _builder.hasAppAddInfo()
    }

    /**
     * Plain double with no has function, so an unset duration and an explicit 0.0 read the same
     * here.
     */
    public var eventDuration: kotlin.Double
      @JvmName("getEventDuration")
      get() = _builder.getEventDuration()
      @JvmName("setEventDuration")
      set(value) {
        _builder.setEventDuration(value)
      }
    public fun clearEventDuration() {
      _builder.clearEventDuration()
      }

    /**
     * Wraps the builder's current map for reading only, because DslMap is a read-only Map; changes
     * go through the put, set, remove, putAll and clear extensions below, which call the builder
     * directly.
     */
    public val abtestInfoMap: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslMap(_builder.getAbtestInfoMap())
    /**
     * Declared as an extension on the DslMap type tagged with AbtestInfoProxy, so inside the block
     * abtestInfo.put(k, v) resolves here and writes to the builder, replacing any earlier value
     * stored under k.
     */
    @JvmName("putAbtestInfo")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>.put(key: kotlin.String, value: kotlin.String) {
       _builder.putAbtestInfo(key, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("setAbtestInfo")
    public operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>.set(key: kotlin.String, value: kotlin.String) {
      put(key, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeAbtestInfo")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>.remove(key: kotlin.String) {
       _builder.removeAbtestInfo(key)
    }
    /**
     * Copies every entry from map into the builder, overwriting entries whose keys already exist
     * and keeping all other entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllAbtestInfo")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
       _builder.putAllAbtestInfo(map)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearAbtestInfo")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AbtestInfoProxy>.clear() {
      _builder.clearAbtestInfo()
    }


    public var extraAbtestInfo: kotlin.String
      @JvmName("getExtraAbtestInfo")
      get() = _builder.getExtraAbtestInfo()
      @JvmName("setExtraAbtestInfo")
      set(value) {
        _builder.setExtraAbtestInfo(value)
      }
    public fun clearExtraAbtestInfo() {
      _builder.clearExtraAbtestInfo()
      }
    /**
     * A pure type tag with a private constructor: it is never instantiated and only keeps these
     * map extensions apart from those of any other map field.
     */
    public class AbtestInfoProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
