/*
 * Builds FinCommand values through a Kotlin DSL in which Dsl wraps one FinCommand.Builder. The
 * scalar fields msgLv, pshType and systemLv are exposed as properties, and the three
 * String-to-Long maps roomLv, groupLv and liveLv as read-only DslMap wrappers. Map changes go
 * through extension functions on each DslMap type, which call the builder's matching put, remove,
 * putAll or clear method. The finCommand and copy entry points create the Dsl, run the caller's
 * block and then call _build.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object FinCommandKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.FinCommand.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.FinCommand.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.FinCommand = _builder.build()

    public var msgLv: kotlin.Long
      @JvmName("getMsgLv")
      get() = _builder.getMsgLv()
      @JvmName("setMsgLv")
      set(value) {
        _builder.setMsgLv(value)
      }
    public fun clearMsgLv() {
      _builder.clearMsgLv()
    }

    /**
     * Each read wraps the builder's current map in a new DslMap. DslMap only offers reads, so
     * writes must use the extension functions below, and the RoomLvProxy type argument ties those
     * functions to roomLv.
     */
    public val roomLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.RoomLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getRoomLvMap")
      get() = com.google.protobuf.kotlin.DslMap(_builder.getRoomLvMap())
    /**
     * Keys are unique, so putting an existing key replaces its value: put("a", 1L) then put("a",
     * 7L) leaves roomLv["a"] at 7. JvmName gives each map's put its own JVM name, because the
     * three receiver types erase to the same DslMap class and would otherwise clash.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.RoomLvProxy>.put(key: kotlin.String, value: kotlin.Long) {
       _builder.putRoomLv(key, value)
     }
    /**
     * Operator form of put, which enables roomLv["a"] = 3L inside a block. Because it is inline,
     * it compiles to a direct call of the put above.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRoomLv")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.RoomLvProxy>.set(key: kotlin.String, value: kotlin.Long) {
      put(key, value)
    }
    /**
     * Affects roomLv only. The same key in groupLv or liveLv is untouched, because each map has
     * its own builder method.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("removeRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.RoomLvProxy>.remove(key: kotlin.String) {
      _builder.removeRoomLv(key)
    }
    /**
     * Merges map into roomLv entry by entry. Values for keys already present are overwritten,
     * other entries are kept, and an empty map changes nothing.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("putAllRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.RoomLvProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
      _builder.putAllRoomLv(map)
    }
    /**
     * Empties roomLv only; the other two maps and the scalar fields keep their values.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.RoomLvProxy>.clear() {
      _builder.clearRoomLv()
    }


    public var pshType: club.zenvotor.im.protos.PshType
      @JvmName("getPshType")
      get() = _builder.getPshType()
      @JvmName("setPshType")
      set(value) {
        _builder.setPshType(value)
      }
    public fun clearPshType() {
      _builder.clearPshType()
    }

    /**
     * <pre>
     ** 系统频道的信息
     * </pre>
     */
    public var systemLv: kotlin.Long
      @JvmName("getSystemLv")
      get() = _builder.getSystemLv()
      @JvmName("setSystemLv")
      set(value) {
        _builder.setSystemLv(value)
      }
    /**
     * <pre>
     ** 系统频道的信息
     * </pre>
     */
    public fun clearSystemLv() {
      _builder.clearSystemLv()
    }

    /**
     * groupLv works like roomLv but through its own GroupLvProxy type, so groupLv.put("g", 2L)
     * reaches putGroupLv and never putRoomLv.
     */
    public val groupLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.GroupLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getGroupLvMap")
      get() = com.google.protobuf.kotlin.DslMap(_builder.getGroupLvMap())
    @kotlin.jvm.JvmSynthetic
    @JvmName("putGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.GroupLvProxy>.put(key: kotlin.String, value: kotlin.Long) {
       _builder.putGroupLv(key, value)
     }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setGroupLv")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.GroupLvProxy>.set(key: kotlin.String, value: kotlin.Long) {
      put(key, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("removeGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.GroupLvProxy>.remove(key: kotlin.String) {
      _builder.removeGroupLv(key)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("putAllGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.GroupLvProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
      _builder.putAllGroupLv(map)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.GroupLvProxy>.clear() {
      _builder.clearGroupLv()
    }


    /**
     * liveLv follows the same pattern with LiveLvProxy, routing each put, set, remove, putAll and
     * clear to the builder's liveLv methods.
     */
    public val liveLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.LiveLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getLiveLvMap")
      get() = com.google.protobuf.kotlin.DslMap(_builder.getLiveLvMap())
    @kotlin.jvm.JvmSynthetic
    @JvmName("putLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.LiveLvProxy>.put(key: kotlin.String, value: kotlin.Long) {
       _builder.putLiveLv(key, value)
     }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLiveLv")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.LiveLvProxy>.set(key: kotlin.String, value: kotlin.Long) {
      put(key, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("removeLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.LiveLvProxy>.remove(key: kotlin.String) {
      _builder.removeLiveLv(key)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("putAllLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.LiveLvProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
      _builder.putAllLiveLv(map)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, FinCommandKt.Dsl.LiveLvProxy>.clear() {
      _builder.clearLiveLv()
    }

    /**
     * These proxies have private constructors and are never instantiated. They serve only as the
     * third type argument of DslMap, which lets Kotlin pick the right put or remove for maps that
     * all share String keys and Long values.
     */
    public class RoomLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class GroupLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class LiveLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
