/*
 * Lets Kotlin code fill in a RoomStat through property syntax. RoomStatKt.Dsl wraps one
 * RoomStat.Builder, and every property, clear, has and list operation reads or writes that builder
 * directly. The builder is the only state and nothing is cached in the Dsl, so a read after a
 * write sees the written value. A Dsl is created with _create, filled by the caller's block, then
 * turned into a message by _build; the top-level roomStat and copy functions perform these steps
 * in that order. Scalar and string fields get only get, set and clear, message fields add a has
 * check, and the two repeated UserInfo fields appear as DslList views tagged by separate proxy
 * types.
 */
package club.zenvotor.im.protos

public object RoomStatKt {
  /**
   * The private constructor means a Dsl only comes from _create and always writes to the builder
   * passed there. _build leaves that builder in place, so later writes still change the builder
   * but not a RoomStat already returned.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.RoomStat.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.RoomStat.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.RoomStat = _builder.build()

     /**
      * Each read wraps the builder's current members list in a DslList. Changes go through the
      * add, addAll, set and clear extensions below, which call the builder's members methods
      * rather than writing to the list.
      */
     public val members: com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, MembersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMembersList()
      )
    /**
     * @param value The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMembers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, MembersProxy>.add(value: club.zenvotor.im.protos.UserInfo) {
      // The MembersProxy type argument makes this overload apply only to members. The @JvmName
      // values keep it apart from the topUsers overload, because the two would otherwise have
      // identical erased JVM signatures.
      _builder.addMembers(value)
    }
    /**
     * @param value The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMembers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, MembersProxy>.plusAssign(value: club.zenvotor.im.protos.UserInfo) {
      // Inline operator form, so members += user compiles to the same builder call as
      // members.add(user).
      add(value)
    }
    /**
     * @param values The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMembers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, MembersProxy>.addAll(values: kotlin.collections.Iterable<club.zenvotor.im.protos.UserInfo>) {
      // Appends the values in iteration order after any existing entries. Nothing deduplicates, so
      // a UserInfo already present is added again.
      _builder.addAllMembers(values)
    }
    /**
     * @param values The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMembers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, MembersProxy>.plusAssign(values: kotlin.collections.Iterable<club.zenvotor.im.protos.UserInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The members to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMembers")
    public operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, MembersProxy>.set(index: kotlin.Int, value: club.zenvotor.im.protos.UserInfo) {
      // Replaces the entry at index without changing the list size. The index must lie in 0 until
      // the current size, so a two-entry list accepts only 0 or 1.
      _builder.setMembers(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMembers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, MembersProxy>.clear() {
      // Empties only the members list; topUsers and topUserNum keep their values.
      _builder.clearMembers()
    }

    /**
     * <pre>
     *房主 ID
     * </pre>
     */
    public var ownerUid: kotlin.String
      /**
       * String fields have no has method. After clearOwnerUid the getter returns the field
       * default, so an owner that was never set reads the same as one set to that default.
       */
      @JvmName("getOwnerUid")
      get() = _builder.getOwnerUid()
      @JvmName("setOwnerUid")
      set(value) {
        _builder.setOwnerUid(value)
      }
    /**
     * <pre>
     *房主 ID
     * </pre>
     */
    public fun clearOwnerUid() {
      _builder.clearOwnerUid()
    }

    /**
     * <pre>
     *游戏中小卡片
     * </pre>
     */
    public var gameCardMessage: club.zenvotor.im.protos.GameCardMessage
      /**
       * Reading this field while it is unset returns a default GameCardMessage rather than null.
       * Use hasGameCardMessage or getGameCardMessageOrNull to tell an unset field from a set one.
       */
      @JvmName("getGameCardMessage")
      get() = _builder.getGameCardMessage()
      @JvmName("setGameCardMessage")
      set(value) {
        _builder.setGameCardMessage(value)
      }
    /**
     * <pre>
     *游戏中小卡片
     * </pre>
     */
    public fun clearGameCardMessage() {
      _builder.clearGameCardMessage()
    }
    /**
     * <pre>
     *游戏中小卡片
     * </pre>
     *
     * @return Whether the gameCardMessage field is set.
     */
    public fun hasGameCardMessage(): kotlin.Boolean {
      return _builder.hasGameCardMessage()
    }

    /**
     * <pre>
     *房间名称
     * </pre>
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <pre>
     *房间名称
     * </pre>
     */
    public fun clearName() {
      _builder.clearName()
    }

    public var rule: kotlin.String
      @JvmName("getRule")
      get() = _builder.getRule()
      @JvmName("setRule")
      set(value) {
        _builder.setRule(value)
      }
    public fun clearRule() {
      _builder.clearRule()
    }

    /**
     * <pre>
     *房间状态校验
     * </pre>
     */
    public var checksum: kotlin.String
      /**
       * The value is stored and returned exactly as given. Nothing here computes it or checks it
       * against the other fields.
       */
      @JvmName("getChecksum")
      get() = _builder.getChecksum()
      @JvmName("setChecksum")
      set(value) {
        _builder.setChecksum(value)
      }
    /**
     * <pre>
     *房间状态校验
     * </pre>
     */
    public fun clearChecksum() {
      _builder.clearChecksum()
    }

    /**
     * <pre>
     *房间背景
     * </pre>
     */
    public var background: club.zenvotor.im.protos.ImageModel
      @JvmName("getBackground")
      get() = _builder.getBackground()
      @JvmName("setBackground")
      set(value) {
        _builder.setBackground(value)
      }
    /**
     * <pre>
     *房间背景
     * </pre>
     */
    public fun clearBackground() {
      _builder.clearBackground()
    }
    /**
     * <pre>
     *房间背景
     * </pre>
     *
     * @return Whether the background field is set.
     */
    public fun hasBackground(): kotlin.Boolean {
      return _builder.hasBackground()
    }

    /**
     * <pre>
     *房间在线用户人数
     * </pre>
     */
    public var onlineNum: kotlin.Int
      /**
       * Kept separate from members: adding or removing members leaves onlineNum unchanged.
       */
      @JvmName("getOnlineNum")
      get() = _builder.getOnlineNum()
      @JvmName("setOnlineNum")
      set(value) {
        _builder.setOnlineNum(value)
      }
    /**
     * <pre>
     *房间在线用户人数
     * </pre>
     */
    public fun clearOnlineNum() {
      _builder.clearOnlineNum()
    }

    /**
     * A Long, unlike the Int counters onlineNum and topUserNum, so values above Int.MAX_VALUE
     * (2147483647) fit here.
     */
    public var incomeNum: kotlin.Long
      @JvmName("getIncomeNum")
      get() = _builder.getIncomeNum()
      @JvmName("setIncomeNum")
      set(value) {
        _builder.setIncomeNum(value)
      }
    public fun clearIncomeNum() {
      _builder.clearIncomeNum()
    }

     /**
      * Follows the same DslList pattern as members, but the TopUsersProxy tag routes its add, set
      * and clear extensions to the topUsers builder methods rather than the members ones.
      */
     public val topUsers: com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, TopUsersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTopUsersList()
      )
    /**
     * @param value The topUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTopUsers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, TopUsersProxy>.add(value: club.zenvotor.im.protos.UserInfo) {
      _builder.addTopUsers(value)
    }
    /**
     * @param value The topUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTopUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, TopUsersProxy>.plusAssign(value: club.zenvotor.im.protos.UserInfo) {
      add(value)
    }
    /**
     * @param values The topUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTopUsers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, TopUsersProxy>.addAll(values: kotlin.collections.Iterable<club.zenvotor.im.protos.UserInfo>) {
      _builder.addAllTopUsers(values)
    }
    /**
     * @param values The topUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTopUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, TopUsersProxy>.plusAssign(values: kotlin.collections.Iterable<club.zenvotor.im.protos.UserInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The topUsers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTopUsers")
    public operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, TopUsersProxy>.set(index: kotlin.Int, value: club.zenvotor.im.protos.UserInfo) {
      _builder.setTopUsers(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTopUsers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, TopUsersProxy>.clear() {
      _builder.clearTopUsers()
    }

    /**
     * <pre>
     *top_users中的所有用户数
     * </pre>
     */
    public var topUserNum: kotlin.Int
      /**
       * Not derived from topUsers. Adding three users to topUsers leaves this field at its
       * previous value, so the two are kept in step only by setting both.
       */
      @JvmName("getTopUserNum")
      get() = _builder.getTopUserNum()
      @JvmName("setTopUserNum")
      set(value) {
        _builder.setTopUserNum(value)
      }
    /**
     * <pre>
     *top_users中的所有用户数
     * </pre>
     */
    public fun clearTopUserNum() {
      _builder.clearTopUserNum()
    }

    /**
     * A message field with a has check, like gameCardMessage. Setting it replaces the whole
     * HostRank rather than merging into the current one.
     */
    public var hostRank: club.zenvotor.im.protos.HostRank
      @JvmName("getHostRank")
      get() = _builder.getHostRank()
      @JvmName("setHostRank")
      set(value) {
        _builder.setHostRank(value)
      }
    public fun clearHostRank() {
      _builder.clearHostRank()
    }
    /**
     * @return Whether the hostRank field is set.
     */
    public fun hasHostRank(): kotlin.Boolean {
      return _builder.hasHostRank()
    }
    /**
     * Both proxy classes have private constructors and no members. They serve only as the second
     * DslList type argument, which keeps the members and topUsers extensions from being applied to
     * the wrong list.
     */
    public class MembersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class TopUsersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
