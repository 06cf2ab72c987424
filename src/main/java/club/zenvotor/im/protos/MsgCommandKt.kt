/*
 * Builds and edits MsgCommand values through a Kotlin receiver block. One Dsl wraps one MsgCommand
 * builder, and every property, clear and has call goes straight to it, so inside a block later
 * writes overwrite earlier ones. The msgCase and clearMsg members show that the message has a
 * oneof named msg: setting one of its members replaces any member set before, and msgCase reports
 * which one is present. The top-level msgCommand and copy functions run a block over a fresh or
 * copied builder and then build it. The OrNull helpers turn unset nested fields into null.
 */
package club.zenvotor.im.protos

public object MsgCommandKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.MsgCommand.Builder
  ) {
    public companion object {
      /**
       * Internal yet PublishedApi, so the inline msgCommand and copy functions below, which are
       * expanded into callers' code, can create a Dsl despite the private constructor.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.MsgCommand.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the immutable message from the builder's current state; later changes to the builder
     * do not reach the returned value.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.MsgCommand = _builder.build()

    /**
     * ```
     * 消息类型
     * ```
     */
    public var type: club.zenvotor.im.protos.MsgCommand.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * ```
     * 消息类型
     * ```
     */
    public fun clearType() {
      // After clearing, the getter still returns an enum constant, never null, because an enum
      // field falls back to its default value.
      _builder.clearType()
    }

    /**
     * ```
     *时间
     * ```
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * ```
     *时间
     * ```
     */
    public fun clearTimestamp() {
      // After clearing, timestamp reads 0, which cannot be told apart from an explicit 0 because
      // there is no has check for it.
      _builder.clearTimestamp()
    }

    public var lv: kotlin.Long
      @JvmName("getLv")
      get() = _builder.getLv()
      @JvmName("setLv")
      set(value) {
        _builder.setLv(value)
      }
    public fun clearLv() {
      _builder.clearLv()
    }

    /**
     * Like the other nested message fields below, textMsg reads as a default TextMsg, never null,
     * when it is unset; hasTextMsg or getTextMsgOrNull tells the two cases apart.
     */
    public var textMsg: club.zenvotor.im.protos.TextMsg
      @JvmName("getTextMsg")
      get() = _builder.getTextMsg()
      @JvmName("setTextMsg")
      set(value) {
        _builder.setTextMsg(value)
      }
    public fun clearTextMsg() {
      _builder.clearTextMsg()
    }
    /**
     * @return Whether the textMsg field is set.
     */
    public fun hasTextMsg(): kotlin.Boolean {
      return _builder.hasTextMsg()
    }

    public var picMessage: club.zenvotor.im.protos.PicMessage
      @JvmName("getPicMessage")
      get() = _builder.getPicMessage()
      @JvmName("setPicMessage")
      set(value) {
        _builder.setPicMessage(value)
      }
    public fun clearPicMessage() {
      _builder.clearPicMessage()
    }
    /**
     * @return Whether the picMessage field is set.
     */
    public fun hasPicMessage(): kotlin.Boolean {
      return _builder.hasPicMessage()
    }

    public var diaryMessage: club.zenvotor.im.protos.DiaryMessage
      @JvmName("getDiaryMessage")
      get() = _builder.getDiaryMessage()
      @JvmName("setDiaryMessage")
      set(value) {
        _builder.setDiaryMessage(value)
      }
    public fun clearDiaryMessage() {
      _builder.clearDiaryMessage()
    }
    /**
     * @return Whether the diaryMessage field is set.
     */
    public fun hasDiaryMessage(): kotlin.Boolean {
      return _builder.hasDiaryMessage()
    }

    public var cloverMessage: club.zenvotor.im.protos.CloverMessage
      @JvmName("getCloverMessage")
      get() = _builder.getCloverMessage()
      @JvmName("setCloverMessage")
      set(value) {
        _builder.setCloverMessage(value)
      }
    public fun clearCloverMessage() {
      _builder.clearCloverMessage()
    }
    /**
     * @return Whether the cloverMessage field is set.
     */
    public fun hasCloverMessage(): kotlin.Boolean {
      return _builder.hasCloverMessage()
    }

    public var cardMessage: club.zenvotor.im.protos.CardMessage
      @JvmName("getCardMessage")
      get() = _builder.getCardMessage()
      @JvmName("setCardMessage")
      set(value) {
        _builder.setCardMessage(value)
      }
    public fun clearCardMessage() {
      _builder.clearCardMessage()
    }
    /**
     * @return Whether the cardMessage field is set.
     */
    public fun hasCardMessage(): kotlin.Boolean {
      return _builder.hasCardMessage()
    }

    public var errorMessage: club.zenvotor.im.protos.ErrorMessage
      @JvmName("getErrorMessage")
      get() = _builder.getErrorMessage()
      @JvmName("setErrorMessage")
      set(value) {
        _builder.setErrorMessage(value)
      }
    public fun clearErrorMessage() {
      _builder.clearErrorMessage()
    }
    /**
     * @return Whether the errorMessage field is set.
     */
    public fun hasErrorMessage(): kotlin.Boolean {
      return _builder.hasErrorMessage()
    }

    public var emoticonMessage: club.zenvotor.im.protos.EmoticonMessage
      @JvmName("getEmoticonMessage")
      get() = _builder.getEmoticonMessage()
      @JvmName("setEmoticonMessage")
      set(value) {
        _builder.setEmoticonMessage(value)
      }
    public fun clearEmoticonMessage() {
      _builder.clearEmoticonMessage()
    }
    /**
     * @return Whether the emoticonMessage field is set.
     */
    public fun hasEmoticonMessage(): kotlin.Boolean {
      return _builder.hasEmoticonMessage()
    }

    public var audioMessage: club.zenvotor.im.protos.AudioMessage
      @JvmName("getAudioMessage")
      get() = _builder.getAudioMessage()
      @JvmName("setAudioMessage")
      set(value) {
        _builder.setAudioMessage(value)
      }
    public fun clearAudioMessage() {
      _builder.clearAudioMessage()
    }
    /**
     * @return Whether the audioMessage field is set.
     */
    public fun hasAudioMessage(): kotlin.Boolean {
      return _builder.hasAudioMessage()
    }

    /**
     * MatchMessage has a canObjMessage field of the same CanObjMessage type, so one value can be
     * set on either message.
     */
    public var canObjMessage: club.zenvotor.im.protos.CanObjMessage
      @JvmName("getCanObjMessage")
      get() = _builder.getCanObjMessage()
      @JvmName("setCanObjMessage")
      set(value) {
        _builder.setCanObjMessage(value)
      }
    public fun clearCanObjMessage() {
      _builder.clearCanObjMessage()
    }
    /**
     * @return Whether the canObjMessage field is set.
     */
    public fun hasCanObjMessage(): kotlin.Boolean {
      return _builder.hasCanObjMessage()
    }

    public var sessionStat: club.zenvotor.im.protos.SessionStat
      @JvmName("getSessionStat")
      get() = _builder.getSessionStat()
      @JvmName("setSessionStat")
      set(value) {
        _builder.setSessionStat(value)
      }
    public fun clearSessionStat() {
      _builder.clearSessionStat()
    }
    /**
     * @return Whether the sessionStat field is set.
     */
    public fun hasSessionStat(): kotlin.Boolean {
      return _builder.hasSessionStat()
    }

    public var statMessage: club.zenvotor.im.protos.StatMessage
      @JvmName("getStatMessage")
      get() = _builder.getStatMessage()
      @JvmName("setStatMessage")
      set(value) {
        _builder.setStatMessage(value)
      }
    public fun clearStatMessage() {
      _builder.clearStatMessage()
    }
    /**
     * @return Whether the statMessage field is set.
     */
    public fun hasStatMessage(): kotlin.Boolean {
      return _builder.hasStatMessage()
    }

    public var sid: kotlin.String
      @JvmName("getSid")
      get() = _builder.getSid()
      @JvmName("setSid")
      set(value) {
        _builder.setSid(value)
      }
    /**
     * Clearing sid leaves an empty string, the same value an unset sid reads as.
     */
    public fun clearSid() {
      _builder.clearSid()
    }

    /**
     * isTop and isSelf default to false, so an unset flag reads the same as one set to false.
     */
    public var isTop: kotlin.Boolean
      @JvmName("getIsTop")
      get() = _builder.getIsTop()
      @JvmName("setIsTop")
      set(value) {
        _builder.setIsTop(value)
      }
    public fun clearIsTop() {
      _builder.clearIsTop()
    }

    /**
     * ```
     *是不是自己发出的消息
     * ```
     */
    public var isSelf: kotlin.Boolean
      @JvmName("getIsSelf")
      get() = _builder.getIsSelf()
      @JvmName("setIsSelf")
      set(value) {
        _builder.setIsSelf(value)
      }
    /**
     * ```
     *是不是自己发出的消息
     * ```
     */
    public fun clearIsSelf() {
      _builder.clearIsSelf()
    }

    /**
     * Read-only. It reports which msg oneof member, if any, the builder currently holds, and it
     * changes whenever a member setter or clearMsg runs.
     */
    public val msgCase: club.zenvotor.im.protos.MsgCommand.MsgCase
      @JvmName("getMsgCase")
      get() = _builder.getMsgCase()

    /**
     * Clears whichever msg member is set in one step, without the caller needing to know which
     * one; msgCase then reports the not-set case.
     */
    public fun clearMsg() {
      _builder.clearMsg()
    }
  }
}

/**
 * The JvmName starts with a hyphen, which is not a valid Java identifier, so Java source cannot
 * call this function by name. For example, msgCommand { sid = "s1"; isTop = true } gives a message
 * in which only those two fields differ from their defaults.
 */
@kotlin.jvm.JvmName("-initializemsgCommand")
inline fun msgCommand(block: club.zenvotor.im.protos.MsgCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.MsgCommand =
  club.zenvotor.im.protos.MsgCommandKt.Dsl._create(club.zenvotor.im.protos.MsgCommand.newBuilder()).apply { block() }._build()
/**
 * toBuilder copies this message's fields into a new builder, so the block edits that copy;
 * msg.copy { isTop = false } returns a new MsgCommand and leaves msg unchanged.
 */
inline fun club.zenvotor.im.protos.MsgCommand.copy(block: club.zenvotor.im.protos.MsgCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.MsgCommand =
  club.zenvotor.im.protos.MsgCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null instead of the default TextMsg when textMsg is unset, and the same has-then-get
 * pattern repeats for every helper below. It works on a MsgCommand or on its builder, since both
 * implement MsgCommandOrBuilder.
 */
fun club.zenvotor.im.protos.MsgCommandOrBuilder.getTextMsgOrNull(): club.zenvotor.im.protos.TextMsg? {
  return if (hasTextMsg()) getTextMsg() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getPicMessageOrNull(): club.zenvotor.im.protos.PicMessage? {
  return if (hasPicMessage()) getPicMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getDiaryMessageOrNull(): club.zenvotor.im.protos.DiaryMessage? {
  return if (hasDiaryMessage()) getDiaryMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getCloverMessageOrNull(): club.zenvotor.im.protos.CloverMessage? {
  return if (hasCloverMessage()) getCloverMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getCardMessageOrNull(): club.zenvotor.im.protos.CardMessage? {
  return if (hasCardMessage()) getCardMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getErrorMessageOrNull(): club.zenvotor.im.protos.ErrorMessage? {
  return if (hasErrorMessage()) getErrorMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getEmoticonMessageOrNull(): club.zenvotor.im.protos.EmoticonMessage? {
  return if (hasEmoticonMessage()) getEmoticonMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getAudioMessageOrNull(): club.zenvotor.im.protos.AudioMessage? {
  return if (hasAudioMessage()) getAudioMessage() else null
}

/**
 * Same logic as canObjMessageOrNull on MatchMessageOrBuilder, but declared as a function rather
 * than a property.
 */
fun club.zenvotor.im.protos.MsgCommandOrBuilder.getCanObjMessageOrNull(): club.zenvotor.im.protos.CanObjMessage? {
  return if (hasCanObjMessage()) getCanObjMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getSessionStatOrNull(): club.zenvotor.im.protos.SessionStat? {
  return if (hasSessionStat()) getSessionStat() else null
}

/**
 * Returns null when statMessage is unset and the stored StatMessage otherwise, so callers can use
 * Kotlin's ?. and ?: instead of calling hasStatMessage first.
 */
fun club.zenvotor.im.protos.MsgCommandOrBuilder.getStatMessageOrNull(): club.zenvotor.im.protos.StatMessage? {
  return if (hasStatMessage()) getStatMessage() else null
}
