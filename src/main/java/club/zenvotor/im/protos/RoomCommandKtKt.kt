/*
 * Supplies the entry points to the RoomCommand DSL and null-returning accessors for its message
 * fields. roomCommand starts from an empty builder, and copy starts from a builder pre-filled with
 * an existing message. Both pass that builder to Dsl._create, run the caller's block against it,
 * and finish with _build. The OrNull properties extend RoomCommandOrBuilder, so they work on built
 * messages and on builders alike, and each turns the default-instance getter into null whenever
 * the matching has call is false.
 */
@file:JvmName("RoomCommandKtKt")

package club.zenvotor.im.protos

/**
 * Builds a [RoomCommand] by applying [block] to a fresh DSL builder.
 */
@kotlin.jvm.JvmName("_initializeroomCommand")
inline fun roomCommand(block: club.zenvotor.im.protos.RoomCommandKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.RoomCommand =
  club.zenvotor.im.protos.RoomCommandKt.Dsl._create(club.zenvotor.im.protos.RoomCommand.newBuilder()).apply { block() }._build()
/**
 * The receiver itself never changes: toBuilder starts from its current values, the block edits
 * that builder, and a new RoomCommand is returned, so any field the block leaves alone keeps the
 * receiver's value.
 */
inline fun club.zenvotor.im.protos.RoomCommand.copy(block: club.zenvotor.im.protos.RoomCommandKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.RoomCommand =
  club.zenvotor.im.protos.RoomCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null only when hasAvatar is false; an avatar that was set, even to an empty ImageModel,
 * comes back non-null.
 */
val club.zenvotor.im.protos.RoomCommandOrBuilder.avatarOrNull: club.zenvotor.im.protos.ImageModel?
  get() = if (hasAvatar()) getAvatar() else null

/**
 * Each accessor from here on applies the same has-then-get rule to its own field, returning null
 * only when that field is unset.
 */
val club.zenvotor.im.protos.RoomCommandOrBuilder.textMsgOrNull: club.zenvotor.im.protos.TextMsg?
  get() = if (hasTextMsg()) getTextMsg() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.picMessageOrNull: club.zenvotor.im.protos.PicMessage?
  get() = if (hasPicMessage()) getPicMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.diaryMessageOrNull: club.zenvotor.im.protos.DiaryMessage?
  get() = if (hasDiaryMessage()) getDiaryMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.actionMessageOrNull: club.zenvotor.im.protos.ActionMessage?
  get() = if (hasActionMessage()) getActionMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.roomHeartBeatMessageOrNull: club.zenvotor.im.protos.RoomHeartBeatMessage?
  get() = if (hasRoomHeartBeatMessage()) getRoomHeartBeatMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.roomStatOrNull: club.zenvotor.im.protos.RoomStat?
  get() = if (hasRoomStat()) getRoomStat() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.cloverMessageOrNull: club.zenvotor.im.protos.CloverMessage?
  get() = if (hasCloverMessage()) getCloverMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.typingMessageOrNull: club.zenvotor.im.protos.TypingMessage?
  get() = if (hasTypingMessage()) getTypingMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.channelMessageOrNull: club.zenvotor.im.protos.ChannelActionMessage?
  get() = if (hasChannelMessage()) getChannelMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.gameCardMessageOrNull: club.zenvotor.im.protos.GameCardMessage?
  get() = if (hasGameCardMessage()) getGameCardMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.emoticonMessageOrNull: club.zenvotor.im.protos.EmoticonMessage?
  get() = if (hasEmoticonMessage()) getEmoticonMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.audioMessageOrNull: club.zenvotor.im.protos.AudioMessage?
  get() = if (hasAudioMessage()) getAudioMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.statMessageOrNull: club.zenvotor.im.protos.StatMessage?
  get() = if (hasStatMessage()) getStatMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.canObjMessageOrNull: club.zenvotor.im.protos.CanObjMessage?
  get() = if (hasCanObjMessage()) getCanObjMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.errorMessageOrNull: club.zenvotor.im.protos.ErrorMessage?
  get() = if (hasErrorMessage()) getErrorMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.checkInMessageOrNull: club.zenvotor.im.protos.CheckInMessage?
  get() = if (hasCheckInMessage()) getCheckInMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.giftMessageOrNull: club.zenvotor.im.protos.GiftMessage?
  get() = if (hasGiftMessage()) getGiftMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.bulletinMessageOrNull: club.zenvotor.im.protos.BulletinMessage?
  get() = if (hasBulletinMessage()) getBulletinMessage() else null

val club.zenvotor.im.protos.RoomCommandOrBuilder.badgeOrNull: club.zenvotor.im.protos.Badge?
  get() = if (hasBadge()) getBadge() else null
