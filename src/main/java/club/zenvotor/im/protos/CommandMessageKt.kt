/*
 * Builds a CommandMessage that holds scalar fields, nested message fields and a cmd group whose
 * current member cmdCase reports. commandMessage wraps an empty builder in Dsl, runs the caller's
 * block and builds. Every property, clear and has call forwards to that one builder, so the order
 * of assignments in the block decides the final state. Nested message fields also expose a has
 * check, because reading one that was never set yields an empty default instance rather than null.
 */
package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializecommandMessage")
inline fun commandMessage(block: club.zenvotor.im.protos.CommandMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.CommandMessage =
  club.zenvotor.im.protos.CommandMessageKt.Dsl._create(club.zenvotor.im.protos.CommandMessage.newBuilder()).apply { block() }._build()

public object CommandMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.CommandMessage.Builder
  ) {
    /**
     * The constructor is private, so a Dsl only exists around a builder passed in here by the
     * inline entry points. PublishedApi lets those public inline functions call this internal
     * factory, and JvmSynthetic keeps it out of Java's view.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.CommandMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called after the caller's block has run. The returned message is immutable, so any later
     * change needs copy.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.CommandMessage = _builder.build()

    /**
     * Dsl offers no presence check for uid, so a read of 0 cannot be told apart from a value that
     * was never assigned. clearUid puts it back to that default.
     */
    public var uid: kotlin.Int
      @JvmName("getUid")
      get() = _builder.getUid()
      @JvmName("setUid")
      set(value) {
        _builder.setUid(value)
      }
    public fun clearUid() {
      _builder.clearUid()
    }

    public var cmdId: kotlin.String
      @JvmName("getCmdId")
      get() = _builder.getCmdId()
      @JvmName("setCmdId")
      set(value) {
        _builder.setCmdId(value)
      }
    public fun clearCmdId() {
      _builder.clearCmdId()
    }

    /**
     * Holds a CommandMessage.Type enum value. clearType returns it to the field's default constant
     * rather than to null, since the property is non-null.
     */
    public var type: club.zenvotor.im.protos.CommandMessage.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * Kept as a single string. Dsl does not split or validate it, so any format rules are up to
     * the code that reads it.
     */
    public var hostPort: kotlin.String
      @JvmName("getHostPort")
      get() = _builder.getHostPort()
      @JvmName("setHostPort")
      set(value) {
        _builder.setHostPort(value)
      }
    public fun clearHostPort() {
      _builder.clearHostPort()
    }

    /**
     * Reading this when nothing was assigned yields an empty default MsgCommand, not null, so test
     * hasMsgCommand first or use msgCommandOrNull. To change one nested field, read the value,
     * build a modified MsgCommand and assign the whole thing back.
     */
    public var msgCommand: club.zenvotor.im.protos.MsgCommand
      @JvmName("getMsgCommand")
      get() = _builder.getMsgCommand()
      @JvmName("setMsgCommand")
      set(value) {
        _builder.setMsgCommand(value)
      }
    public fun clearMsgCommand() {
      _builder.clearMsgCommand()
    }
    /**
     * @return Whether the msgCommand field is set.
     */
    public fun hasMsgCommand(): kotlin.Boolean {
      // Becomes true once a value is assigned here, even an empty default MsgCommand, which an
      // equality check against the default could not detect.
      return _builder.hasMsgCommand()
    }

    /**
     * Follows the same pattern as msgCommand: an unset respCommand reads as an empty default, so
     * hasRespCommand is how to tell absent from empty.
     */
    public var respCommand: club.zenvotor.im.protos.RespCommand
      @JvmName("getRespCommand")
      get() = _builder.getRespCommand()
      @JvmName("setRespCommand")
      set(value) {
        _builder.setRespCommand(value)
      }
    public fun clearRespCommand() {
      _builder.clearRespCommand()
    }
    /**
     * @return Whether the respCommand field is set.
     */
    public fun hasRespCommand(): kotlin.Boolean {
      return _builder.hasRespCommand()
    }

    public var pshCommand: club.zenvotor.im.protos.PshCommand
      @JvmName("getPshCommand")
      get() = _builder.getPshCommand()
      @JvmName("setPshCommand")
      set(value) {
        _builder.setPshCommand(value)
      }
    public fun clearPshCommand() {
      _builder.clearPshCommand()
    }
    /**
     * @return Whether the pshCommand field is set.
     */
    public fun hasPshCommand(): kotlin.Boolean {
      return _builder.hasPshCommand()
    }

    public var ackCommand: club.zenvotor.im.protos.AckCommand
      @JvmName("getAckCommand")
      get() = _builder.getAckCommand()
      @JvmName("setAckCommand")
      set(value) {
        _builder.setAckCommand(value)
      }
    public fun clearAckCommand() {
      _builder.clearAckCommand()
    }
    /**
     * @return Whether the ackCommand field is set.
     */
    public fun hasAckCommand(): kotlin.Boolean {
      return _builder.hasAckCommand()
    }

    public var syncCommand: club.zenvotor.im.protos.SyncCommand
      @JvmName("getSyncCommand")
      get() = _builder.getSyncCommand()
      @JvmName("setSyncCommand")
      set(value) {
        _builder.setSyncCommand(value)
      }
    public fun clearSyncCommand() {
      _builder.clearSyncCommand()
    }
    /**
     * @return Whether the syncCommand field is set.
     */
    public fun hasSyncCommand(): kotlin.Boolean {
      return _builder.hasSyncCommand()
    }

    public var finCommand: club.zenvotor.im.protos.FinCommand
      @JvmName("getFinCommand")
      get() = _builder.getFinCommand()
      @JvmName("setFinCommand")
      set(value) {
        _builder.setFinCommand(value)
      }
    public fun clearFinCommand() {
      _builder.clearFinCommand()
    }
    /**
     * @return Whether the finCommand field is set.
     */
    public fun hasFinCommand(): kotlin.Boolean {
      return _builder.hasFinCommand()
    }

    /**
     * pushMessage, roomCommand, systemMessage, sessionMessage, remainMessage and matchMessage
     * follow the same read, clear and has rules as the command fields above.
     */
    public var pushMessage: club.zenvotor.im.protos.PushMessage
      @JvmName("getPushMessage")
      get() = _builder.getPushMessage()
      @JvmName("setPushMessage")
      set(value) {
        _builder.setPushMessage(value)
      }
    public fun clearPushMessage() {
      _builder.clearPushMessage()
    }
    /**
     * @return Whether the pushMessage field is set.
     */
    public fun hasPushMessage(): kotlin.Boolean {
      return _builder.hasPushMessage()
    }

    public var roomCommand: club.zenvotor.im.protos.RoomCommand
      @JvmName("getRoomCommand")
      get() = _builder.getRoomCommand()
      @JvmName("setRoomCommand")
      set(value) {
        _builder.setRoomCommand(value)
      }
    public fun clearRoomCommand() {
      _builder.clearRoomCommand()
    }
    /**
     * @return Whether the roomCommand field is set.
     */
    public fun hasRoomCommand(): kotlin.Boolean {
      return _builder.hasRoomCommand()
    }

    public var systemMessage: club.zenvotor.im.protos.SystemMessage
      @JvmName("getSystemMessage")
      get() = _builder.getSystemMessage()
      @JvmName("setSystemMessage")
      set(value) {
        _builder.setSystemMessage(value)
      }
    public fun clearSystemMessage() {
      _builder.clearSystemMessage()
    }
    /**
     * @return Whether the systemMessage field is set.
     */
    public fun hasSystemMessage(): kotlin.Boolean {
      return _builder.hasSystemMessage()
    }

    public var sessionMessage: club.zenvotor.im.protos.SessionMessage
      @JvmName("getSessionMessage")
      get() = _builder.getSessionMessage()
      @JvmName("setSessionMessage")
      set(value) {
        _builder.setSessionMessage(value)
      }
    public fun clearSessionMessage() {
      _builder.clearSessionMessage()
    }
    /**
     * @return Whether the sessionMessage field is set.
     */
    public fun hasSessionMessage(): kotlin.Boolean {
      return _builder.hasSessionMessage()
    }

    public var remainMessage: club.zenvotor.im.protos.RemainMessage
      @JvmName("getRemainMessage")
      get() = _builder.getRemainMessage()
      @JvmName("setRemainMessage")
      set(value) {
        _builder.setRemainMessage(value)
      }
    public fun clearRemainMessage() {
      _builder.clearRemainMessage()
    }
    /**
     * @return Whether the remainMessage field is set.
     */
    public fun hasRemainMessage(): kotlin.Boolean {
      return _builder.hasRemainMessage()
    }

    public var matchMessage: club.zenvotor.im.protos.MatchMessage
      @JvmName("getMatchMessage")
      get() = _builder.getMatchMessage()
      @JvmName("setMatchMessage")
      set(value) {
        _builder.setMatchMessage(value)
      }
    public fun clearMatchMessage() {
      _builder.clearMatchMessage()
    }
    /**
     * @return Whether the matchMessage field is set.
     */
    public fun hasMatchMessage(): kotlin.Boolean {
      return _builder.hasMatchMessage()
    }

    public var ext: kotlin.Int
      @JvmName("getExt")
      get() = _builder.getExt()
      @JvmName("setExt")
      set(value) {
        _builder.setExt(value)
      }
    public fun clearExt() {
      _builder.clearExt()
    }

    /**
     * isProxy, forward and isReverse have no presence check. Each clear call resets its flag to
     * the default, so false and never-set look identical.
     */
    public var isProxy: kotlin.Boolean
      @JvmName("getIsProxy")
      get() = _builder.getIsProxy()
      @JvmName("setIsProxy")
      set(value) {
        _builder.setIsProxy(value)
      }
    public fun clearIsProxy() {
      _builder.clearIsProxy()
    }

    public var forward: kotlin.Boolean
      @JvmName("getForward")
      get() = _builder.getForward()
      @JvmName("setForward")
      set(value) {
        _builder.setForward(value)
      }
    public fun clearForward() {
      _builder.clearForward()
    }

    public var isReverse: kotlin.Boolean
      @JvmName("getIsReverse")
      get() = _builder.getIsReverse()
      @JvmName("setIsReverse")
      set(value) {
        _builder.setIsReverse(value)
      }
    public fun clearIsReverse() {
      _builder.clearIsReverse()
    }

    /**
     * Read-only. It names which member of the cmd group the builder currently holds, so a block
     * can branch on it, for example after copy, instead of calling each has check in turn.
     */
    public val cmdCase: club.zenvotor.im.protos.CommandMessage.CmdCase
      @JvmName("getCmdCase")
      get() = _builder.getCmdCase()

    /**
     * Unsets whichever member of the cmd group is held, without the caller needing to know which
     * one; cmdCase then reports the not-set case.
     */
    public fun clearCmd() {
      _builder.clearCmd()
    }
  }
}
