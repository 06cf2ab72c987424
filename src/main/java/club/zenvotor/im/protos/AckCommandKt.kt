/*
 * Wraps an AckCommand.Builder in a Kotlin builder scope so that AckCommand fields can be set with
 * property and index syntax. Dsl keeps no state of its own: every getter, setter, clear and map
 * operation calls straight through to _builder, so later writes overwrite earlier ones. The three
 * string-to-long maps (roomLv, groupLv, liveLv) are read through wrappers and written through
 * extension functions that resolve only inside the Dsl receiver, each tied to its own proxy type
 * so that one map's operations cannot be applied to another. _create wraps a builder, the caller's
 * block mutates it, and _build produces the message.
 */
package club.zenvotor.im.protos

public object AckCommandKt {
  /**
   * The private constructor means instances come only from _create, which inline top-level helpers
   * can reach because it is PublishedApi.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.AckCommand.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.AckCommand.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.AckCommand = _builder.build()

    /**
     * ```
     *|true: 客户端离线消息已全部拉取完毕
     *
     *```
     */
    public var remain: kotlin.Boolean
      @JvmName("getRemain")
      get() = _builder.getRemain()
      @JvmName("setRemain")
      set(value) {
        _builder.setRemain(value)
      }
    /**
     * ```
     *|true: 客户端离线消息已全部拉取完毕
     *
     *```
     */
    public fun clearRemain() {
      // Resets remain on the builder to its default, false.
      _builder.clearRemain()
    }

    /**
     * ```
     *|服务器对客户端接下来需要拉取的消息的id的最新标识
     *|即 命令Command消息对象的lv字段
     *
     *```
     */
    public var msgLv: kotlin.Long
      @JvmName("getMsgLv")
      get() = _builder.getMsgLv()
      @JvmName("setMsgLv")
      set(value) {
        _builder.setMsgLv(value)
      }
    /**
     * ```
     *|服务器对客户端接下来需要拉取的消息的id的最新标识
     *|即 命令Command消息对象的lv字段
     *
     *```
     */
    public fun clearMsgLv() {
      _builder.clearMsgLv()
    }

    /**
     * ```
     *|每间房间的最大离线消息id
     *
     *```
     */
     public val roomLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.RoomLvProxy>
      /**
       * Each read wraps the map the builder returns at that moment; the wrapper offers no writes,
       * so changes go through put, set, remove, putAll and clear below.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getRoomLvMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getRoomLvMap()
      )
    /**
     * ```
     *|每间房间的最大离线消息id
     *
     *```
     */
    @JvmName("putRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.RoomLvProxy>.put(
      key: kotlin.String,
      value: kotlin.Long
    ) {
       // Putting a key that already exists replaces its value, since a protobuf map holds one
       // value per key.
       _builder.putRoomLv(key, value)
     }
    /**
     * ```
     *|每间房间的最大离线消息id
     *
     *```
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setRoomLv")
    @kotlin.Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.RoomLvProxy>.set(
      key: kotlin.String,
      value: kotlin.Long,
    ) {
       // Backs index assignment: roomLv["a"] = 7L resolves to this operator, then to put, and ends
       // in _builder.putRoomLv("a", 7L).
       put(key, value)
    }
    /**
     * ```
     *|每间房间的最大离线消息id
     *
     *```
     */
    @JvmName("removeRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.RoomLvProxy>.remove(key: kotlin.String) {
       // Removing a key that is absent leaves the map unchanged.
       _builder.removeRoomLv(key)
     }
    /**
     * ```
     *|每间房间的最大离线消息id
     *
     *```
     */
    @JvmName("putAllRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.RoomLvProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
       // Adds every entry of map to the builder, so keys that are already present take the
       // incoming values.
       _builder.putAllRoomLv(map)
     }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class RoomLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * ```
     *|每间房间的最大离线消息id
     *
     *```
     */
    @JvmName("clearRoomLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.RoomLvProxy>.clear() {
       /**
        * Empties only roomLv; groupLv, liveLv and the scalar fields keep their values.
        */
       _builder.clearRoomLv()
     }

    /**
     * ```
     *|非消息类型来源
     *
     *```
     */
    public var pshType: club.zenvotor.im.protos.PshType
      @JvmName("getPshType")
      get() = _builder.getPshType()
      @JvmName("setPshType")
      set(value) {
        _builder.setPshType(value)
      }
    /**
     * ```
     *|非消息类型来源
     *
     *```
     */
    public fun clearPshType() {
      // Resets pshType to its default value on the builder.
      _builder.clearPshType()
    }

    /**
     * ```
     *|系统广播的最大离线命令id
     *
     *```
     */
    public var systemLv: kotlin.Long
      @JvmName("getSystemLv")
      get() = _builder.getSystemLv()
      @JvmName("setSystemLv")
      set(value) {
        _builder.setSystemLv(value)
      }
    /**
     * ```
     *|系统广播的最大离线命令id
     *
     *```
     */
    public fun clearSystemLv() {
      _builder.clearSystemLv()
    }

    /**
     * ```
     *|各群组的最大离线命令id
     *
     *```
     */
     public val groupLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.GroupLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getGroupLvMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getGroupLvMap()
      )
    /**
     * ```
     *|各群组的最大离线命令id
     *
     *```
     */
    @JvmName("putGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.GroupLvProxy>.put(
      key: kotlin.String,
      value: kotlin.Long
    ) {
       // Works like putRoomLv but on the groupLv map; a key in groupLv has no link to the same key
       // in roomLv or liveLv.
       _builder.putGroupLv(key, value)
     }
    /**
     * ```
     *|各群组的最大离线命令id
     *
     *```
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setGroupLv")
    @kotlin.Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.GroupLvProxy>.set(
      key: kotlin.String,
      value: kotlin.Long,
    ) {
       // groupLv["g"] = 3L resolves here and ends in _builder.putGroupLv("g", 3L).
       put(key, value)
    }
    /**
     * ```
     *|各群组的最大离线命令id
     *
     *```
     */
    @JvmName("removeGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.GroupLvProxy>.remove(key: kotlin.String) {
       _builder.removeGroupLv(key)
     }
    /**
     * ```
     *|各群组的最大离线命令id
     *
     *```
     */
    @JvmName("putAllGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.GroupLvProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
       _builder.putAllGroupLv(map)
     }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class GroupLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * ```
     *|各群组的最大离线命令id
     *
     *```
     */
    @JvmName("clearGroupLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.GroupLvProxy>.clear() {
       _builder.clearGroupLv()
     }

    /**
     * ```
     *|各直播间的最大离线命令id
     *
     *```
     */
     public val liveLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.LiveLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getLiveLvMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getLiveLvMap()
      )
    /**
     * ```
     *|各直播间的最大离线命令id
     *
     *```
     */
    @JvmName("putLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.LiveLvProxy>.put(
      key: kotlin.String,
      value: kotlin.Long
    ) {
       // Writes to liveLv only, replacing any value already stored under key.
       _builder.putLiveLv(key, value)
     }
    /**
     * ```
     *|各直播间的最大离线命令id
     *
     *```
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setLiveLv")
    @kotlin.Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.LiveLvProxy>.set(
      key: kotlin.String,
      value: kotlin.Long,
    ) {
       // liveLv["x"] = 9L resolves here and ends in _builder.putLiveLv("x", 9L).
       put(key, value)
    }
    /**
     * ```
     *|各直播间的最大离线命令id
     *
     *```
     */
    @JvmName("removeLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.LiveLvProxy>.remove(key: kotlin.String) {
       _builder.removeLiveLv(key)
     }
    /**
     * ```
     *|各直播间的最大离线命令id
     *
     *```
     */
    @JvmName("putAllLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.LiveLvProxy>.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
       _builder.putAllLiveLv(map)
     }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class LiveLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * ```
     *|各直播间的最大离线命令id
     *
     *```
     */
    @JvmName("clearLiveLv")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, AckCommandKt.Dsl.LiveLvProxy>.clear() {
       /**
        * Empties only liveLv.
        */
       _builder.clearLiveLv()
     }
  }
}
