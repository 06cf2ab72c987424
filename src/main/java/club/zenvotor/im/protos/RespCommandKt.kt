/*
 * Builds and copies RespCommand values through a lambda-scoped Dsl whose properties read and write
 * one RespCommand builder. respCommand starts empty and copy starts from an existing message. The
 * builder is built once, after the block finishes.
 */
package club.zenvotor.im.protos

/**
 * The hyphen in the JVM name keeps this function hidden from Java source.
 */
@kotlin.jvm.JvmName("-initializerespCommand")
inline fun respCommand(block: club.zenvotor.im.protos.RespCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.RespCommand =
  club.zenvotor.im.protos.RespCommandKt.Dsl._create(club.zenvotor.im.protos.RespCommand.newBuilder()).apply { block() }._build()
object RespCommandKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.RespCommand.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.RespCommand.Builder): Dsl = Dsl(builder)
    }

    /**
     * Published so the inline entry points, which are inlined into callers, can reach it even
     * though it is internal.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.RespCommand = _builder.build()

    var type: club.zenvotor.im.protos.RespCommand.Type
      @kotlin.jvm.JvmName("getType")
      get() = _builder.getType()
      @kotlin.jvm.JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    fun clearType() {
      _builder.clearType()
    }

    var status: club.zenvotor.im.protos.RespCommand.Status
      @kotlin.jvm.JvmName("getStatus")
      get() = _builder.getStatus()
      @kotlin.jvm.JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    fun clearStatus() {
      _builder.clearStatus()
    }

    var errorMsg: kotlin.String
      @kotlin.jvm.JvmName("getErrorMsg")
      get() = _builder.getErrorMsg()
      @kotlin.jvm.JvmName("setErrorMsg")
      set(value) {
        _builder.setErrorMsg(value)
      }
    fun clearErrorMsg() {
      // Resets errorMsg to the empty string, the default for a string field.
      _builder.clearErrorMsg()
    }

    var timestamp: kotlin.Long
      @kotlin.jvm.JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @kotlin.jvm.JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    fun clearTimestamp() {
      // Resets timestamp to 0.
      _builder.clearTimestamp()
    }
  }
}
/**
 * Example: resp.copy { status = s } returns a message with the new status and with the type,
 * errorMsg and timestamp of resp.
 */
inline fun club.zenvotor.im.protos.RespCommand.copy(block: club.zenvotor.im.protos.RespCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.RespCommand =
  club.zenvotor.im.protos.RespCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
