/*
 * Builds and copies PushMessage values through a Dsl bound to a single builder. The scalar fields
 * map to its getters and setters. extMap is exposed as a DslMap, and its edits go through
 * extension functions declared here. Those functions ignore the map they are called on and write
 * to the builder directly, so extMap itself is only a read view plus a handle that selects them.
 */
package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializepushMessage")
inline fun pushMessage(block: club.zenvotor.im.protos.PushMessageKt.Dsl.() -> Unit): club.zenvotor.im.protos.PushMessage =
  club.zenvotor.im.protos.PushMessageKt.Dsl._create(club.zenvotor.im.protos.PushMessage.newBuilder()).apply { block() }._build()
object PushMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.PushMessage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.PushMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.PushMessage = _builder.build()

    /**
     * <pre>
     * 推送信息
     * </pre>
     */
    var title: kotlin.String
      @kotlin.jvm.JvmName("getTitle")
      get() = _builder.getTitle()
      @kotlin.jvm.JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <pre>
     * 推送信息
     * </pre>
     */
    fun clearTitle() {
      _builder.clearTitle()
    }

    var text: kotlin.String
      @kotlin.jvm.JvmName("getText")
      get() = _builder.getText()
      @kotlin.jvm.JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    fun clearText() {
      _builder.clearText()
    }

    /**
     * Marker type that ties the extMap DslMap to this builder's extensions.
     */
    class ExtMapProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * [
     *  <PshType、id>
     * ]
     * </pre>
     */
     val extMap: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtMapProxy>
      /**
       * A new DslMap wrapper is made on each read around the builder's current map, so edits made
       * through put or remove show up the next time extMap is read.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getExtMapMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getExtMapMap()
      )
    /**
     * <pre>
     * [
     *  <PshType、id>
     * ]
     * </pre>
     */
    @JvmName("putExtMap")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtMapProxy>
      .put(key: kotlin.String, value: kotlin.String) {
         /**
          * Putting a key that already exists replaces its value: extMap["a"] = "1" then
          * extMap["a"] = "2" leaves one entry, "a" to "2".
          */
         _builder.putExtMap(key, value)
       }
    /**
     * <pre>
     * [
     *  <PshType、id>
     * ]
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setExtMap")
    inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtMapProxy>
      .set(key: kotlin.String, value: kotlin.String) {
         // Being an inline operator, this lets extMap[key] = value compile, and it simply calls
         // put.
         put(key, value)
      }
    /**
     * <pre>
     * [
     *  <PshType、id>
     * ]
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeExtMap")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtMapProxy>
      .remove(key: kotlin.String) {
         // Removing a key that is absent leaves the map as it was.
         _builder.removeExtMap(key)
       }
    /**
     * <pre>
     * [
     *  <PshType、id>
     * ]
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllExtMap")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtMapProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
         // Entries from map are merged in, replacing the values for keys already present and
         // keeping all other entries.
         _builder.putAllExtMap(map)
       }
    /**
     * <pre>
     * [
     *  <PshType、id>
     * ]
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearExtMap")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ExtMapProxy>
      .clear() {
         _builder.clearExtMap()
       }
  }
}
/**
 * Example: msg.copy { extMap.clear() } gives a message with the same title and text as msg but no
 * extMap entries.
 */
inline fun club.zenvotor.im.protos.PushMessage.copy(block: club.zenvotor.im.protos.PushMessageKt.Dsl.() -> Unit): club.zenvotor.im.protos.PushMessage =
  club.zenvotor.im.protos.PushMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
