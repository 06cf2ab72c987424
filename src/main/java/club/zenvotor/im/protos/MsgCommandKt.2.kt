package club.zenvotor.im.protos

/**
 * The dash in the JVM name is not a legal Java identifier, so only Kotlin code can call this. It
 * starts from an empty message.
 */
@kotlin.jvm.JvmName("-initializemsgCommand")
inline fun msgCommand(block: club.zenvotor.im.protos.MsgCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.MsgCommand =
  club.zenvotor.im.protos.MsgCommandKt.Dsl._create(club.zenvotor.im.protos.MsgCommand.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's builder, so fields the block leaves alone keep their values; this
 * message itself is not changed.
 */
inline fun club.zenvotor.im.protos.MsgCommand.copy(block: club.zenvotor.im.protos.MsgCommandKt.Dsl.() -> Unit): club.zenvotor.im.protos.MsgCommand =
  club.zenvotor.im.protos.MsgCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * An unset message field reads as its default instance, so the has check is what separates unset
 * from empty.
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

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getCanObjMessageOrNull(): club.zenvotor.im.protos.CanObjMessage? {
  return if (hasCanObjMessage()) getCanObjMessage() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getSessionStatOrNull(): club.zenvotor.im.protos.SessionStat? {
  return if (hasSessionStat()) getSessionStat() else null
}

fun club.zenvotor.im.protos.MsgCommandOrBuilder.getStatMessageOrNull(): club.zenvotor.im.protos.StatMessage? {
  return if (hasStatMessage()) getStatMessage() else null
}
