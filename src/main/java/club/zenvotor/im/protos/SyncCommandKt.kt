/*
 * Exposes SyncCommand building to Kotlin as a block-style Dsl over SyncCommand.Builder. The scalar
 * fields msgLv, systemLv and pshType map to builder getters and setters. roomLv, groupLv and
 * liveLv are String-to-Long maps, reached through DslMap wrappers and extension functions. Each
 * extension is declared on a DslMap that carries its own map's proxy type, so an edit on roomLv
 * can only resolve to the roomLv builder methods. Every change goes straight into the wrapped
 * builder, and the Dsl caches nothing.
 */
@file:JvmName("SyncCommandKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializesyncCommand")
inline fun syncCommand(block: club.zenvotor.im.protos.SyncCommandKt.Dsl.() -> Unit): SyncCommand =
  club.zenvotor.im.protos.SyncCommandKt.Dsl._create(SyncCommand.newBuilder()).apply { block() }._build()
object SyncCommandKt {
  @OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  // Holds one builder for the life of a block. Because the constructor is private, callers get a
  // Dsl only from syncCommand or copy, through _create.
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SyncCommand.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SyncCommand.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SyncCommand = _builder.build()

    /**
     * The getter reads the builder directly, so a value set earlier in the same block is visible
     * at once.
     */
    var msgLv: kotlin.Long
      @JvmName("getMsgLv")
      get() = _builder.getMsgLv()
      @JvmName("setMsgLv")
      set(value) {
        _builder.setMsgLv(value)
      }
    fun clearMsgLv() {
      _builder.clearMsgLv()
    }

    /**
     * Type marker for the roomLv map view.
     */
    class RoomLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the map the builder returns at that moment in a new DslMap. DslMap only
      * offers reads, so writes must go through the extension functions below.
      */
     val roomLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, RoomLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getRoomLvMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getRoomLvMap()
      )
    /**
     * JvmName gives each put a distinct JVM name. After erasure the three DslMap receivers look
     * alike, so putRoomLv, putGroupLv and putLiveLv would otherwise clash. Putting a key that is
     * already present replaces its value.
     */
    @kotlin.jvm.JvmName("putRoomLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, RoomLvProxy>
      .put(key: kotlin.String, value: kotlin.Long) {
         _builder.putRoomLv(key, value)
       }
    /**
     * Enables roomLv["a"] = 5L. It calls put, so indexing and put share one path into putRoomLv.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRoomLv")
    operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, RoomLvProxy>
      .set(key: kotlin.String, value: kotlin.Long) {
         put(key, value)
       }
    @kotlin.jvm.JvmName("removeRoomLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, RoomLvProxy>
      .remove(key: kotlin.String) {
         _builder.removeRoomLv(key)
       }
    /**
     * Copies every entry of map into the builder, and an entry from map wins over an existing one.
     * For example, existing a=1 plus putAll(mapOf("a" to 2L, "b" to 3L)) leaves a=2 and b=3.
     */
    @kotlin.jvm.JvmName("putAllRoomLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, RoomLvProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
         _builder.putAllRoomLv(map)
       }
    /**
     * Empties only roomLv; groupLv and liveLv keep their entries.
     */
    @kotlin.jvm.JvmName("clearRoomLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, RoomLvProxy>
      .clear() {
         _builder.clearRoomLv()
       }

    /**
     * clearPshType returns this enum field to its default constant.
     */
    var pshType: club.zenvotor.im.protos.PshType
      @JvmName("getPshType")
      get() = _builder.getPshType()
      @JvmName("setPshType")
      set(value) {
        _builder.setPshType(value)
      }
    fun clearPshType() {
      _builder.clearPshType()
    }

    /**
     * A Long field kept separate from msgLv; setting one never changes the other.
     */
    var systemLv: kotlin.Long
      @JvmName("getSystemLv")
      get() = _builder.getSystemLv()
      @JvmName("setSystemLv")
      set(value) {
        _builder.setSystemLv(value)
      }
    fun clearSystemLv() {
      _builder.clearSystemLv()
    }

    /**
     * Type marker for the groupLv map view.
     */
    class GroupLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Uses the same view-and-extension pattern as roomLv, bound to GroupLvProxy, so groupLv edits
      * reach only the groupLv builder methods.
      */
     val groupLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, GroupLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getGroupLvMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getGroupLvMap()
      )
    @kotlin.jvm.JvmName("putGroupLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, GroupLvProxy>
      .put(key: kotlin.String, value: kotlin.Long) {
         _builder.putGroupLv(key, value)
       }
    /**
     * Index form for groupLv. It delegates to put, so both routes end in putGroupLv.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setGroupLv")
    operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, GroupLvProxy>
      .set(key: kotlin.String, value: kotlin.Long) {
         put(key, value)
       }
    @kotlin.jvm.JvmName("removeGroupLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, GroupLvProxy>
      .remove(key: kotlin.String) {
         _builder.removeGroupLv(key)
       }
    @kotlin.jvm.JvmName("putAllGroupLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, GroupLvProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
         _builder.putAllGroupLv(map)
       }
    @kotlin.jvm.JvmName("clearGroupLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, GroupLvProxy>
      .clear() {
         _builder.clearGroupLv()
       }

    /**
     * Type marker for the liveLv map view.
     */
    class LiveLvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * A third map with the same pattern, bound to LiveLvProxy and the liveLv builder methods.
      */
     val liveLv: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, LiveLvProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getLiveLvMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getLiveLvMap()
      )
    @kotlin.jvm.JvmName("putLiveLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, LiveLvProxy>
      .put(key: kotlin.String, value: kotlin.Long) {
         _builder.putLiveLv(key, value)
       }
    /**
     * Index form for liveLv, routed through put like the other two maps.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLiveLv")
    operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, LiveLvProxy>
      .set(key: kotlin.String, value: kotlin.Long) {
         put(key, value)
       }
    @kotlin.jvm.JvmName("removeLiveLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, LiveLvProxy>
      .remove(key: kotlin.String) {
         _builder.removeLiveLv(key)
       }
    @kotlin.jvm.JvmName("putAllLiveLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, LiveLvProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
         _builder.putAllLiveLv(map)
       }
    @kotlin.jvm.JvmName("clearLiveLv")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, LiveLvProxy>
      .clear() {
         _builder.clearLiveLv()
       }
  }
}
