/*
 * Builds and copies PshCommand messages through a lambda-scoped Dsl that forwards each property
 * read, write and clear straight to one PshCommand builder. pshCommand starts empty and copy
 * starts from an existing message. Both build once, after the block has run, so the block sees its
 * own earlier assignments.
 */
package club.zenvotor.im.protos

/**
 * The hyphen in the JVM name keeps this entry point hidden from Java source.
 */
@kotlin.jvm.JvmName("-initializepshCommand")
inline fun pshCommand(block: club.zenvotor.im.protos.PshCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.PshCommand =
  club.zenvotor.im.protos.PshCommandKt.Dsl._create(club.zenvotor.im.protos.PshCommand.newBuilder()).apply { block() }._build()
object PshCommandKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.PshCommand.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.PshCommand.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.PshCommand = _builder.build()

    var type: club.zenvotor.im.protos.PshCommand.Type
      @kotlin.jvm.JvmName("getType")
      get() = _builder.getType()
      @kotlin.jvm.JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    fun clearType() {
      // Clearing type resets it to the enum's default value instead of keeping the earlier choice.
      _builder.clearType()
    }

    var errorMsg: kotlin.String
      @kotlin.jvm.JvmName("getErrorMsg")
      get() = _builder.getErrorMsg()
      @kotlin.jvm.JvmName("setErrorMsg")
      set(value) {
        _builder.setErrorMsg(value)
      }
    fun clearErrorMsg() {
      _builder.clearErrorMsg()
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    var pshType: club.zenvotor.im.protos.PshType
      @kotlin.jvm.JvmName("getPshType")
      get() = _builder.getPshType()
      @kotlin.jvm.JvmName("setPshType")
      set(value) {
        _builder.setPshType(value)
      }
    /**
     * <pre>
     * 消息类型
     * </pre>
     */
    fun clearPshType() {
      _builder.clearPshType()
    }

    var id: kotlin.String
      @kotlin.jvm.JvmName("getId")
      get() = _builder.getId()
      @kotlin.jvm.JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    fun clearId() {
      _builder.clearId()
    }
  }
}
/**
 * Example: cmd.copy { errorMsg = "x" } returns a new message with the new errorMsg and with type,
 * pshType and id taken from cmd; cmd is unchanged.
 */
inline fun club.zenvotor.im.protos.PshCommand.copy(block: club.zenvotor.im.protos.PshCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.PshCommand =
  club.zenvotor.im.protos.PshCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
