/*
 * Provides a builder-backed Kotlin DSL for RoomHeartBeatMessage, centred on the repeated roomIds
 * string list. A Dsl comes from _create, is mutated by a caller's block, and becomes a message
 * through _build. Reads of roomIds give a read-only DslList view of the builder's list, and every
 * change goes through the RoomIdsProxy-typed extension functions, which forward to the builder.
 */
package club.zenvotor.im.protos

object RoomHeartBeatMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.RoomHeartBeatMessage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.RoomHeartBeatMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.RoomHeartBeatMessage = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    class RoomIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Builds a new view on each read, reflecting the builder's list at that moment.
      */
     val roomIds: com.google.protobuf.kotlin.DslList<kotlin.String, RoomIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRoomIdsList()
      )
    /**
     * @param value The roomIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRoomIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, RoomIdsProxy>.add(value: kotlin.String) {
      // Appends at the end and keeps earlier entries, duplicates included.
      _builder.addRoomIds(value)
    }
    /**
     * @param value The roomIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRoomIds")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RoomIdsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The roomIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRoomIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, RoomIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends each value in iteration order; an empty iterable changes nothing.
      _builder.addAllRoomIds(values)
    }
    /**
     * @param values The roomIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRoomIds")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RoomIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The roomIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRoomIds")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RoomIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already exist; an out-of-range index throws instead of extending the list.
      _builder.setRoomIds(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRoomIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, RoomIdsProxy>.clear() {
      // Empties roomIds on the builder, leaving any other builder state as it was.
      _builder.clearRoomIds()
    }
  }
}
