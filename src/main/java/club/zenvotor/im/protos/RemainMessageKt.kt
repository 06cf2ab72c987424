/*
 * Builds and copies RemainMessage values by running a lambda against a Dsl that wraps one
 * RemainMessage builder, reading and writing each field on it directly. remainMessage begins from
 * an empty builder and copy begins from the fields of an existing message. Either way the builder
 * is built once, after the whole block has run.
 */
package club.zenvotor.im.protos

/**
 * The hyphenated JVM name keeps this function from being called from Java source.
 */
@kotlin.jvm.JvmName("-initializeremainMessage")
inline fun remainMessage(block: club.zenvotor.im.protos.RemainMessageKt.Dsl.() -> Unit): club.zenvotor.im.protos.RemainMessage =
  club.zenvotor.im.protos.RemainMessageKt.Dsl._create(club.zenvotor.im.protos.RemainMessage.newBuilder()).apply { block() }._build()
object RemainMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.RemainMessage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.RemainMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block, so the message holds the last value assigned to each field within it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.RemainMessage = _builder.build()

    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    var type: club.zenvotor.im.protos.RemainMessage.Type
      @kotlin.jvm.JvmName("getType")
      get() = _builder.getType()
      @kotlin.jvm.JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    fun clearType() {
      _builder.clearType()
    }

    var startLv: kotlin.String
      @kotlin.jvm.JvmName("getStartLv")
      get() = _builder.getStartLv()
      @kotlin.jvm.JvmName("setStartLv")
      set(value) {
        _builder.setStartLv(value)
      }
    fun clearStartLv() {
      // startLv and endLv are separate strings; nothing here relates or orders them.
      _builder.clearStartLv()
    }

    var endLv: kotlin.String
      @kotlin.jvm.JvmName("getEndLv")
      get() = _builder.getEndLv()
      @kotlin.jvm.JvmName("setEndLv")
      set(value) {
        _builder.setEndLv(value)
      }
    fun clearEndLv() {
      _builder.clearEndLv()
    }

    /**
     * <pre>
     * 消息ID
     * </pre>
     */
    var sid: kotlin.String
      @kotlin.jvm.JvmName("getSid")
      get() = _builder.getSid()
      @kotlin.jvm.JvmName("setSid")
      set(value) {
        _builder.setSid(value)
      }
    /**
     * <pre>
     * 消息ID
     * </pre>
     */
    fun clearSid() {
      _builder.clearSid()
    }

    /**
     * <pre>
     * 时间戳
     * </pre>
     */
    var timestamp: kotlin.Long
      @kotlin.jvm.JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @kotlin.jvm.JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * <pre>
     * 时间戳
     * </pre>
     */
    fun clearTimestamp() {
      // Resets timestamp to 0, the default for a Long field.
      _builder.clearTimestamp()
    }
  }
}
/**
 * Example: msg.copy { timestamp = 5L } keeps type, startLv, endLv and sid from msg and sets
 * timestamp to 5; msg stays unchanged.
 */
inline fun club.zenvotor.im.protos.RemainMessage.copy(block: club.zenvotor.im.protos.RemainMessageKt.Dsl.() -> Unit): club.zenvotor.im.protos.RemainMessage =
  club.zenvotor.im.protos.RemainMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
