/*
 * Provides a mutable Kotlin DSL over RoomCommand.Builder. A Dsl instance wraps one builder, and
 * every property getter, setter, clear and has call forwards straight to that builder, so the Dsl
 * keeps no field values of its own. The private constructor means a Dsl can only come from
 * _create. After that, the caller's block mutates the builder and _build produces the immutable
 * RoomCommand. The repeated atUids field is read through a DslList view and changed only through
 * extension functions tied to AtUidsProxy, while msgCase and clearMsg expose the builder's msg
 * oneof.
 */
package club.zenvotor.im.protos

/**
 * The object holds only the nested Dsl type and carries no state itself.
 */
object RoomCommandKt {
  /**
   * Dsl keeps no copy of any field: each read returns the builder's current value and each write
   * lands in the builder at once. Two Dsl wrappers around the same builder would therefore see
   * each other's changes.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.RoomCommand.Builder
  ) {
    companion object {
      /**
       * _create is internal but PublishedApi so that the public inline roomCommand and copy
       * functions, whose bodies are inlined into caller code, can still call it; JvmSynthetic
       * hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.RoomCommand.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever the builder holds at this moment, so fields set after a _build call do
     * not reach the message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.RoomCommand = _builder.build()

    /**
     * Every scalar and enum property follows this pattern: the getter reads the builder, the
     * setter writes it, and the matching clear function puts the field back to its default value.
     */
    var type: club.zenvotor.im.protos.RoomCommand.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    fun clearType() {
      _builder.clearType()
    }

    var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    var lv: kotlin.Long
      @JvmName("getLv")
      get() = _builder.getLv()
      @JvmName("setLv")
      set(value) {
        _builder.setLv(value)
      }
    fun clearLv() {
      _builder.clearLv()
    }

    /**
     * String setters take a non-null Kotlin String, so a null cannot reach the builder through
     * this DSL from Kotlin code.
     */
    var from: kotlin.String
      @JvmName("getFrom")
      get() = _builder.getFrom()
      @JvmName("setFrom")
      set(value) {
        _builder.setFrom(value)
      }
    fun clearFrom() {
      _builder.clearFrom()
    }

    var userName: kotlin.String
      @JvmName("getUserName")
      get() = _builder.getUserName()
      @JvmName("setUserName")
      set(value) {
        _builder.setUserName(value)
      }
    fun clearUserName() {
      _builder.clearUserName()
    }

    var sex: kotlin.Int
      @JvmName("getSex")
      get() = _builder.getSex()
      @JvmName("setSex")
      set(value) {
        _builder.setSex(value)
      }
    fun clearSex() {
      _builder.clearSex()
    }

    /**
     * For message-typed fields such as avatar, the getter never returns null; when the field is
     * unset it yields the type's default instance, so hasAvatar is the only way to tell an unset
     * avatar from an empty one.
     */
    var avatar: club.zenvotor.im.protos.ImageModel
      @JvmName("getAvatar")
      get() = _builder.getAvatar()
      @JvmName("setAvatar")
      set(value) {
        _builder.setAvatar(value)
      }
    fun clearAvatar() {
      _builder.clearAvatar()
    }
    /**
     * @return Whether the avatar field is set.
     */
    fun hasAvatar(): kotlin.Boolean {
      return _builder.hasAvatar()
    }

    var roomId: kotlin.String
      @JvmName("getRoomId")
      get() = _builder.getRoomId()
      @JvmName("setRoomId")
      set(value) {
        _builder.setRoomId(value)
      }
    fun clearRoomId() {
      _builder.clearRoomId()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    class AtUidsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list in a new DslList. That view is read-only, so
      * additions and replacements go through the extension functions below, which the AtUidsProxy
      * type parameter binds to this field alone.
      */
     val atUids: com.google.protobuf.kotlin.DslList<kotlin.String, AtUidsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAtUidsList()
      )
    /**
     * @param value The atUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAtUids")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AtUidsProxy>.add(value: kotlin.String) {
      /**
       * Appends to the end of the repeated field and keeps existing entries, so adding the same
       * uid twice stores it twice.
       */
      _builder.addAtUids(value)
    }
    /**
     * @param value The atUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAtUids")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AtUidsProxy>.plusAssign(value: kotlin.String) {
      // Makes atUids += uid behave exactly like atUids.add(uid).
      add(value)
    }
    /**
     * @param values The atUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAtUids")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AtUidsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends every element of values in iteration order; an empty iterable leaves the list
      // unchanged.
      _builder.addAllAtUids(values)
    }
    /**
     * @param values The atUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAtUids")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AtUidsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Lets atUids += listOf(a, b) append a and then b through addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The atUids to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAtUids")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AtUidsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing entry and never appends. With two entries, index 2 is out of range
      // and fails with IndexOutOfBoundsException instead of growing the list.
      _builder.setAtUids(index, value)
    }
    /**
     * Because this is an extension on the proxied DslList, atUids.clear() resolves here and
     * empties the builder's list rather than trying to mutate the read-only view.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAtUids")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AtUidsProxy>.clear() {
      _builder.clearAtUids()
    }

    /**
     * textMsg and the message properties after it follow the avatar pattern: each getter returns a
     * default instance when the field is unset, and the matching has function reports presence.
     */
    var textMsg: club.zenvotor.im.protos.TextMsg
      @JvmName("getTextMsg")
      get() = _builder.getTextMsg()
      @JvmName("setTextMsg")
      set(value) {
        _builder.setTextMsg(value)
      }
    fun clearTextMsg() {
      _builder.clearTextMsg()
    }
    /**
     * @return Whether the textMsg field is set.
     */
    fun hasTextMsg(): kotlin.Boolean {
      return _builder.hasTextMsg()
    }

    var picMessage: club.zenvotor.im.protos.PicMessage
      @JvmName("getPicMessage")
      get() = _builder.getPicMessage()
      @JvmName("setPicMessage")
      set(value) {
        _builder.setPicMessage(value)
      }
    fun clearPicMessage() {
      _builder.clearPicMessage()
    }
    /**
     * @return Whether the picMessage field is set.
     */
    fun hasPicMessage(): kotlin.Boolean {
      return _builder.hasPicMessage()
    }

    var diaryMessage: club.zenvotor.im.protos.DiaryMessage
      @JvmName("getDiaryMessage")
      get() = _builder.getDiaryMessage()
      @JvmName("setDiaryMessage")
      set(value) {
        _builder.setDiaryMessage(value)
      }
    fun clearDiaryMessage() {
      _builder.clearDiaryMessage()
    }
    /**
     * @return Whether the diaryMessage field is set.
     */
    fun hasDiaryMessage(): kotlin.Boolean {
      return _builder.hasDiaryMessage()
    }

    var actionMessage: club.zenvotor.im.protos.ActionMessage
      @JvmName("getActionMessage")
      get() = _builder.getActionMessage()
      @JvmName("setActionMessage")
      set(value) {
        _builder.setActionMessage(value)
      }
    fun clearActionMessage() {
      _builder.clearActionMessage()
    }
    /**
     * @return Whether the actionMessage field is set.
     */
    fun hasActionMessage(): kotlin.Boolean {
      return _builder.hasActionMessage()
    }

    var roomHeartBeatMessage: club.zenvotor.im.protos.RoomHeartBeatMessage
      @JvmName("getRoomHeartBeatMessage")
      get() = _builder.getRoomHeartBeatMessage()
      @JvmName("setRoomHeartBeatMessage")
      set(value) {
        _builder.setRoomHeartBeatMessage(value)
      }
    fun clearRoomHeartBeatMessage() {
      _builder.clearRoomHeartBeatMessage()
    }
    /**
     * @return Whether the roomHeartBeatMessage field is set.
     */
    fun hasRoomHeartBeatMessage(): kotlin.Boolean {
      return _builder.hasRoomHeartBeatMessage()
    }

    var roomStat: club.zenvotor.im.protos.RoomStat
      @JvmName("getRoomStat")
      get() = _builder.getRoomStat()
      @JvmName("setRoomStat")
      set(value) {
        _builder.setRoomStat(value)
      }
    fun clearRoomStat() {
      _builder.clearRoomStat()
    }
    /**
     * @return Whether the roomStat field is set.
     */
    fun hasRoomStat(): kotlin.Boolean {
      return _builder.hasRoomStat()
    }

    var cloverMessage: club.zenvotor.im.protos.CloverMessage
      @JvmName("getCloverMessage")
      get() = _builder.getCloverMessage()
      @JvmName("setCloverMessage")
      set(value) {
        _builder.setCloverMessage(value)
      }
    fun clearCloverMessage() {
      _builder.clearCloverMessage()
    }
    /**
     * @return Whether the cloverMessage field is set.
     */
    fun hasCloverMessage(): kotlin.Boolean {
      return _builder.hasCloverMessage()
    }

    var typingMessage: club.zenvotor.im.protos.TypingMessage
      @JvmName("getTypingMessage")
      get() = _builder.getTypingMessage()
      @JvmName("setTypingMessage")
      set(value) {
        _builder.setTypingMessage(value)
      }
    fun clearTypingMessage() {
      _builder.clearTypingMessage()
    }
    /**
     * @return Whether the typingMessage field is set.
     */
    fun hasTypingMessage(): kotlin.Boolean {
      return _builder.hasTypingMessage()
    }

    var channelMessage: club.zenvotor.im.protos.ChannelActionMessage
      @JvmName("getChannelMessage")
      get() = _builder.getChannelMessage()
      @JvmName("setChannelMessage")
      set(value) {
        _builder.setChannelMessage(value)
      }
    fun clearChannelMessage() {
      _builder.clearChannelMessage()
    }
    /**
     * @return Whether the channelMessage field is set.
     */
    fun hasChannelMessage(): kotlin.Boolean {
      return _builder.hasChannelMessage()
    }

    var gameCardMessage: club.zenvotor.im.protos.GameCardMessage
      @JvmName("getGameCardMessage")
      get() = _builder.getGameCardMessage()
      @JvmName("setGameCardMessage")
      set(value) {
        _builder.setGameCardMessage(value)
      }
    fun clearGameCardMessage() {
      _builder.clearGameCardMessage()
    }
    /**
     * @return Whether the gameCardMessage field is set.
     */
    fun hasGameCardMessage(): kotlin.Boolean {
      return _builder.hasGameCardMessage()
    }

    var emoticonMessage: club.zenvotor.im.protos.EmoticonMessage
      @JvmName("getEmoticonMessage")
      get() = _builder.getEmoticonMessage()
      @JvmName("setEmoticonMessage")
      set(value) {
        _builder.setEmoticonMessage(value)
      }
    fun clearEmoticonMessage() {
      _builder.clearEmoticonMessage()
    }
    /**
     * @return Whether the emoticonMessage field is set.
     */
    fun hasEmoticonMessage(): kotlin.Boolean {
      return _builder.hasEmoticonMessage()
    }

    var audioMessage: club.zenvotor.im.protos.AudioMessage
      @JvmName("getAudioMessage")
      get() = _builder.getAudioMessage()
      @JvmName("setAudioMessage")
      set(value) {
        _builder.setAudioMessage(value)
      }
    fun clearAudioMessage() {
      _builder.clearAudioMessage()
    }
    /**
     * @return Whether the audioMessage field is set.
     */
    fun hasAudioMessage(): kotlin.Boolean {
      return _builder.hasAudioMessage()
    }

    var statMessage: club.zenvotor.im.protos.StatMessage
      @JvmName("getStatMessage")
      get() = _builder.getStatMessage()
      @JvmName("setStatMessage")
      set(value) {
        _builder.setStatMessage(value)
      }
    fun clearStatMessage() {
      _builder.clearStatMessage()
    }
    /**
     * @return Whether the statMessage field is set.
     */
    fun hasStatMessage(): kotlin.Boolean {
      return _builder.hasStatMessage()
    }

    var canObjMessage: club.zenvotor.im.protos.CanObjMessage
      @JvmName("getCanObjMessage")
      get() = _builder.getCanObjMessage()
      @JvmName("setCanObjMessage")
      set(value) {
        _builder.setCanObjMessage(value)
      }
    fun clearCanObjMessage() {
      _builder.clearCanObjMessage()
    }
    /**
     * @return Whether the canObjMessage field is set.
     */
    fun hasCanObjMessage(): kotlin.Boolean {
      return _builder.hasCanObjMessage()
    }

    var errorMessage: club.zenvotor.im.protos.ErrorMessage
      @JvmName("getErrorMessage")
      get() = _builder.getErrorMessage()
      @JvmName("setErrorMessage")
      set(value) {
        _builder.setErrorMessage(value)
      }
    fun clearErrorMessage() {
      _builder.clearErrorMessage()
    }
    /**
     * @return Whether the errorMessage field is set.
     */
    fun hasErrorMessage(): kotlin.Boolean {
      return _builder.hasErrorMessage()
    }

    var checkInMessage: club.zenvotor.im.protos.CheckInMessage
      @JvmName("getCheckInMessage")
      get() = _builder.getCheckInMessage()
      @JvmName("setCheckInMessage")
      set(value) {
        _builder.setCheckInMessage(value)
      }
    fun clearCheckInMessage() {
      _builder.clearCheckInMessage()
    }
    /**
     * @return Whether the checkInMessage field is set.
     */
    fun hasCheckInMessage(): kotlin.Boolean {
      return _builder.hasCheckInMessage()
    }

    var giftMessage: club.zenvotor.im.protos.GiftMessage
      @JvmName("getGiftMessage")
      get() = _builder.getGiftMessage()
      @JvmName("setGiftMessage")
      set(value) {
        _builder.setGiftMessage(value)
      }
    fun clearGiftMessage() {
      _builder.clearGiftMessage()
    }
    /**
     * @return Whether the giftMessage field is set.
     */
    fun hasGiftMessage(): kotlin.Boolean {
      return _builder.hasGiftMessage()
    }

    var bulletinMessage: club.zenvotor.im.protos.BulletinMessage
      @JvmName("getBulletinMessage")
      get() = _builder.getBulletinMessage()
      @JvmName("setBulletinMessage")
      set(value) {
        _builder.setBulletinMessage(value)
      }
    fun clearBulletinMessage() {
      _builder.clearBulletinMessage()
    }
    /**
     * @return Whether the bulletinMessage field is set.
     */
    fun hasBulletinMessage(): kotlin.Boolean {
      return _builder.hasBulletinMessage()
    }

    var lvStr: kotlin.String
      @JvmName("getLvStr")
      get() = _builder.getLvStr()
      @JvmName("setLvStr")
      set(value) {
        _builder.setLvStr(value)
      }
    fun clearLvStr() {
      _builder.clearLvStr()
    }

    /**
     * No hasIsReal is generated, so an unset or cleared isReal reads as false, just like an
     * explicit false.
     */
    var isReal: kotlin.Boolean
      @JvmName("getIsReal")
      get() = _builder.getIsReal()
      @JvmName("setIsReal")
      set(value) {
        _builder.setIsReal(value)
      }
    fun clearIsReal() {
      _builder.clearIsReal()
    }

    var badge: club.zenvotor.im.protos.Badge
      @JvmName("getBadge")
      get() = _builder.getBadge()
      @JvmName("setBadge")
      set(value) {
        _builder.setBadge(value)
      }
    fun clearBadge() {
      _builder.clearBadge()
    }
    /**
     * @return Whether the badge field is set.
     */
    fun hasBadge(): kotlin.Boolean {
      return _builder.hasBadge()
    }

    /**
     * Reports which member of the msg oneof the builder currently holds, or the not-set case when
     * none is. It is read-only because the case follows from whichever member was written last.
     */
    val msgCase: club.zenvotor.im.protos.RoomCommand.MsgCase
      @JvmName("getMsgCase")
      get() = _builder.getMsgCase()

    /**
     * Clears whichever msg member is set and returns msgCase to the not-set case; fields outside
     * the oneof are left untouched.
     */
    fun clearMsg() {
      _builder.clearMsg()
    }
  }
}
