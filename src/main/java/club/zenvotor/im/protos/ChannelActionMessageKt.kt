/*
 * Provides the Kotlin builder DSL for ChannelActionMessage, which mixes scalar fields, an enum
 * type, a repeated list of UserInfo and two UserInfo submessages. Each Dsl wraps one builder:
 * scalar and submessage properties forward to its getters and setters, and waitingUsers is exposed
 * as a DslList whose extension functions (add, addAll, +=, indexed set, clear) change the
 * builder's repeated field. The two submessages also have has methods, because their getters alone
 * cannot show whether a value was set. _create and _build mark the start and end of every use.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object ChannelActionMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.ChannelActionMessage.Builder
  ) {
    /**
     * The private constructor and this factory keep Dsl creation inside the generated helpers.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.ChannelActionMessage.Builder): Dsl =
        Dsl(builder)
    }

    /**
     * Builds from the builder's current state, including every UserInfo added to waitingUsers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.ChannelActionMessage = _builder.build()

    /**
     * <pre>
     * 事件类型
     * </pre>
     */
    public var type: club.zenvotor.im.protos.ChannelActionMessage.Type
      /**
       * Only constants of ChannelActionMessage.Type can be assigned to this property.
       */
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <pre>
     * 事件类型
     * </pre>
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * <pre>
     * 当前用户的id
     * </pre>
     */
    public var uid: kotlin.String
      @JvmName("getUid")
      get() = _builder.getUid()
      @JvmName("setUid")
      set(value) {
        _builder.setUid(value)
      }
    /**
     * <pre>
     * 当前用户的id
     * </pre>
     */
    public fun clearUid() {
      _builder.clearUid()
    }

    /**
     * <pre>
     * 房间公告
     * </pre>
     */
    public var notice: kotlin.String
      @JvmName("getNotice")
      get() = _builder.getNotice()
      @JvmName("setNotice")
      set(value) {
        _builder.setNotice(value)
      }
    /**
     * <pre>
     * 房间公告
     * </pre>
     */
    public fun clearNotice() {
      _builder.clearNotice()
    }

    /**
     * <pre>
     * 排队用户数量
     * </pre>
     */
    public var waitingNum: kotlin.Int
      /**
       * waitingNum is stored apart from waitingUsers, and adding users does not update it. For
       * example, after three add calls waitingNum still holds whatever was last assigned, so a
       * caller that wants the two to match must set both.
       */
      @JvmName("getWaitingNum")
      get() = _builder.getWaitingNum()
      @JvmName("setWaitingNum")
      set(value) {
        _builder.setWaitingNum(value)
      }
    /**
     * <pre>
     * 排队用户数量
     * </pre>
     */
    public fun clearWaitingNum() {
      _builder.clearWaitingNum()
    }

    /**
     * <pre>
     * 参与用户数量
     * </pre>
     */
    public var connectedNum: kotlin.Int
      /**
       * connectedNum is also a separate Int, and nothing checks its range.
       */
      @JvmName("getConnectedNum")
      get() = _builder.getConnectedNum()
      @JvmName("setConnectedNum")
      set(value) {
        _builder.setConnectedNum(value)
      }
    /**
     * <pre>
     * 参与用户数量
     * </pre>
     */
    public fun clearConnectedNum() {
      _builder.clearConnectedNum()
    }

    /**
     * <pre>
     * 排队用户
     * </pre>
     */
    public val waitingUsers: com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, WaitingUsersProxy>
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getWaitingUsersList()
      )
    /**
     * <pre>
     * 排队用户
     * </pre>
     */
    @kotlin.jvm.JvmName("addWaitingUsers")
     public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, WaitingUsersProxy>.add(value: club.zenvotor.im.protos.UserInfo) {
      // Appends one user to the end of the builder's list. The parameter is a non-null Kotlin
      // type, so Kotlin code cannot pass null here.
      _builder.addWaitingUsers(value)
    }
    /**
     * <pre>
     * 排队用户
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignWaitingUsers")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, WaitingUsersProxy>.plusAssign(value: club.zenvotor.im.protos.UserInfo) {
      // Lets waitingUsers += user append through the same add path.
      add(value)
    }
    /**
     * <pre>
     * 排队用户
     * </pre>
     */
    @kotlin.jvm.JvmName("addAllWaitingUsers")
     public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, WaitingUsersProxy>.addAll(values: kotlin.collections.Iterable<club.zenvotor.im.protos.UserInfo>) {
      // Appends every element of values in iteration order, and an empty iterable changes nothing.
      _builder.addAllWaitingUsers(values)
    }
    /**
     * <pre>
     * 排队用户
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllWaitingUsers")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, WaitingUsersProxy>.plusAssign(values: kotlin.collections.Iterable<club.zenvotor.im.protos.UserInfo>) {
      // waitingUsers += users resolves to this overload rather than the single-element one because
      // its argument is an Iterable.
      addAll(values)
    }
    /**
     * <pre>
     * 排队用户
     * </pre>
     */
    @kotlin.jvm.JvmName("setWaitingUsers")
     public operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, WaitingUsersProxy>.set(index: kotlin.Int, value: club.zenvotor.im.protos.UserInfo) {
      // Replaces the entry at index without growing the list, so index must point to an existing
      // element. For example, index 0 needs at least one earlier add.
      _builder.setWaitingUsers(index, value)
    }/**
     * <pre>
     * 排队用户
     * </pre>
     */
    @kotlin.jvm.JvmName("clearWaitingUsers")
     public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.UserInfo, WaitingUsersProxy>.clear() {
      // Empties only the repeated field, leaving waitingNum and the other fields as they were.
      _builder.clearWaitingUsers()
    }

    /**
     * <pre>
     * 接受的用户
     * </pre>
     */
    public var acceptedUser: club.zenvotor.im.protos.UserInfo
      /**
       * Reading acceptedUser when it was never set gives the default UserInfo, not null, so use
       * hasAcceptedUser to detect absence.
       */
      @JvmName("getAcceptedUser")
      get() = _builder.getAcceptedUser()
      @JvmName("setAcceptedUser")
      set(value) {
        _builder.setAcceptedUser(value)
      }
    /**
     * <pre>
     * 接受的用户
     * </pre>
     */
    public fun clearAcceptedUser() {
      // After clearing, hasAcceptedUser reports false and the getter returns the default instance.
      _builder.clearAcceptedUser()
    }
    /**
     * <pre>
     * 接受的用户
     * </pre>
     *
     * @return Whether the acceptedUser field is set.
     */
    public fun hasAcceptedUser(): kotlin.Boolean {
      // A presence check is available because acceptedUser is a message field.
      return _builder.hasAcceptedUser()
    }

    /**
     * <pre>
     * 离开的用户
     * </pre>
     */
    public var offUser: club.zenvotor.im.protos.UserInfo
      /**
       * The same rules apply as for acceptedUser: reading an unset value gives the default
       * UserInfo.
       */
      @JvmName("getOffUser")
      get() = _builder.getOffUser()
      @JvmName("setOffUser")
      set(value) {
        _builder.setOffUser(value)
      }
    /**
     * <pre>
     * 离开的用户
     * </pre>
     */
    public fun clearOffUser() {
      // Clears offUser, so hasOffUser becomes false.
      _builder.clearOffUser()
    }
    /**
     * <pre>
     * 离开的用户
     * </pre>
     *
     * @return Whether the offUser field is set.
     */
    public fun hasOffUser(): kotlin.Boolean {
      return _builder.hasOffUser()
    }
    /**
     * Never instantiated because its constructor is private. It only serves as the second type
     * argument of DslList, which ties the extension functions above to the waitingUsers list.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class WaitingUsersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
