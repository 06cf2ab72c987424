/*
 * Lets Kotlin code assemble a SessionMessage and its nested SessionUser entries through property
 * syntax. SessionMessageKt.Dsl wraps a SessionMessage.Builder and SessionUserKt.Dsl wraps a
 * SessionUser.Builder; each property, clear and has call goes straight to its own builder, which
 * holds all the state. The sessionUser function builds a standalone SessionUser from a block, and
 * that value can then be added to the sessionUsers list with add or +=. Both Dsl classes carry
 * @ProtoDslMarker, so inside a nested block only the nearest builder's members can be reached
 * without an explicit receiver.
 */
package club.zenvotor.im.protos

public object SessionMessageKt {
  /**
   * Creates a fresh SessionUser.Builder, runs the block on its Dsl and builds the result. That
   * SessionUser is independent of any SessionMessage until it is added to one, for example with
   * sessionUsers += sessionUser { ... }. The JVM name contains a hyphen, so Java source cannot
   * call it by name.
   */
  @kotlin.jvm.JvmName("-initializesessionUser")
  public inline fun sessionUser(block: club.zenvotor.im.protos.SessionMessageKt.SessionUserKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.SessionMessage.SessionUser =
    club.zenvotor.im.protos.SessionMessageKt.SessionUserKt.Dsl._create(club.zenvotor.im.protos.SessionMessage.SessionUser.newBuilder()).apply { block() }._build()
  /**
   * The private constructor means instances only come from _create, and each instance writes to
   * the single builder passed there.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.SessionMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.SessionMessage.Builder): Dsl = Dsl(builder)
    }

    // Builds an immutable SessionMessage that includes the SessionUser entries added so far.
    // Writes after this call change only the builder.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.SessionMessage = _builder.build()

    /**
     * <pre>
     * 会话ID
     * </pre>
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <pre>
     * 会话ID
     * </pre>
     */
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     */
    public var type: kotlin.Int
      // A plain Int with no range check here. type and chatType are separate fields, so setting
      // one leaves the other unchanged.
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <pre>
     * 会话类型
     * </pre>
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * <pre>
     * 会话名称
     * </pre>
     */
    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <pre>
     * 会话名称
     * </pre>
     */
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <pre>
     * 最后一条消息内容
     * </pre>
     */
    public var lastMessage: kotlin.String
      @JvmName("getLastMessage")
      get() = _builder.getLastMessage()
      @JvmName("setLastMessage")
      set(value) {
        _builder.setLastMessage(value)
      }
    /**
     * <pre>
     * 最后一条消息内容
     * </pre>
     */
    public fun clearLastMessage() {
      _builder.clearLastMessage()
    }

    /**
     * <pre>
     * 最后一条消息的时间
     * </pre>
     */
    public var lastTime: kotlin.Long
      // Stored exactly as given. It is not updated when lastMessage changes, because the two
      // fields are set independently.
      @JvmName("getLastTime")
      get() = _builder.getLastTime()
      @JvmName("setLastTime")
      set(value) {
        _builder.setLastTime(value)
      }
    /**
     * <pre>
     * 最后一条消息的时间
     * </pre>
     */
    public fun clearLastTime() {
      _builder.clearLastTime()
    }

    // An Int, unlike the Boolean fields reported and faved, and no value range is enforced here;
    // closed is handled the same way.
    public var banned: kotlin.Int
      @JvmName("getBanned")
      get() = _builder.getBanned()
      @JvmName("setBanned")
      set(value) {
        _builder.setBanned(value)
      }
    public fun clearBanned() {
      _builder.clearBanned()
    }

    public var closed: kotlin.Int
      @JvmName("getClosed")
      get() = _builder.getClosed()
      @JvmName("setClosed")
      set(value) {
        _builder.setClosed(value)
      }
    public fun clearClosed() {
      _builder.clearClosed()
    }

    /**
     * <pre>
     * 是否举报
     * </pre>
     */
    public var reported: kotlin.Boolean
      // A Boolean field with no has method, so a cleared value reads the same as one explicitly
      // set to false.
      @JvmName("getReported")
      get() = _builder.getReported()
      @JvmName("setReported")
      set(value) {
        _builder.setReported(value)
      }
    /**
     * <pre>
     * 是否举报
     * </pre>
     */
    public fun clearReported() {
      _builder.clearReported()
    }

    /**
     * <pre>
     * 收藏
     * </pre>
     */
    public var faved: kotlin.Boolean
      @JvmName("getFaved")
      get() = _builder.getFaved()
      @JvmName("setFaved")
      set(value) {
        _builder.setFaved(value)
      }
    /**
     * <pre>
     * 收藏
     * </pre>
     */
    public fun clearFaved() {
      _builder.clearFaved()
    }

     // Each read wraps the builder's current sessionUsers list in a DslList. Changes go through
     // the extensions below, which call the builder's sessionUsers methods. The SessionUsersProxy
     // tag keeps these extensions from applying to any other DslList of SessionUser.
     public val sessionUsers: com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.SessionMessage.SessionUser, SessionUsersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSessionUsersList()
      )
    /**
     * @param value The sessionUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSessionUsers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.SessionMessage.SessionUser, SessionUsersProxy>.add(value: club.zenvotor.im.protos.SessionMessage.SessionUser) {
      // Appends one SessionUser at the end. Nothing checks for an existing entry with the same
      // uid, so duplicates are kept.
      _builder.addSessionUsers(value)
    }
    /**
     * @param value The sessionUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSessionUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.SessionMessage.SessionUser, SessionUsersProxy>.plusAssign(value: club.zenvotor.im.protos.SessionMessage.SessionUser) {
      // Operator form, so sessionUsers += user calls the same builder method as add.
      add(value)
    }
    /**
     * @param values The sessionUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSessionUsers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.SessionMessage.SessionUser, SessionUsersProxy>.addAll(values: kotlin.collections.Iterable<club.zenvotor.im.protos.SessionMessage.SessionUser>) {
      // Appends the values in iteration order after the existing entries; an empty Iterable leaves
      // the list unchanged.
      _builder.addAllSessionUsers(values)
    }
    /**
     * @param values The sessionUsers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSessionUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.SessionMessage.SessionUser, SessionUsersProxy>.plusAssign(values: kotlin.collections.Iterable<club.zenvotor.im.protos.SessionMessage.SessionUser>) {
      // This overload is chosen over the single-value plusAssign when the right-hand side is an
      // Iterable of SessionUser.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The sessionUsers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSessionUsers")
    public operator fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.SessionMessage.SessionUser, SessionUsersProxy>.set(index: kotlin.Int, value: club.zenvotor.im.protos.SessionMessage.SessionUser) {
      // Replaces one entry in place. The index must be in 0 until the current size, so with three
      // entries the valid indexes are 0, 1 and 2.
      _builder.setSessionUsers(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSessionUsers")
    public fun com.google.protobuf.kotlin.DslList<club.zenvotor.im.protos.SessionMessage.SessionUser, SessionUsersProxy>.clear() {
      // Removes every SessionUser entry and leaves the message's other fields untouched.
      _builder.clearSessionUsers()
    }

    /**
     * <pre>
     * 预聊会话
     * </pre>
     */
    public var preCreate: kotlin.Boolean
      // A Boolean flag independent of sessionUsers and chatType; setting it changes no other
      // field.
      @JvmName("getPreCreate")
      get() = _builder.getPreCreate()
      @JvmName("setPreCreate")
      set(value) {
        _builder.setPreCreate(value)
      }
    /**
     * <pre>
     * 预聊会话
     * </pre>
     */
    public fun clearPreCreate() {
      _builder.clearPreCreate()
    }

    /**
     * <pre>
     * 聊天类型
     * </pre>
     */
    public var chatType: kotlin.Int
      @JvmName("getChatType")
      get() = _builder.getChatType()
      @JvmName("setChatType")
      set(value) {
        _builder.setChatType(value)
      }
    /**
     * <pre>
     * 聊天类型
     * </pre>
     */
    public fun clearChatType() {
      _builder.clearChatType()
    }
    // Serves only as a type tag: the private constructor means it is never instantiated, and its
    // one role is to be the second DslList type argument of sessionUsers.
    public class SessionUsersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  /**
   * Holds the Dsl for the nested SessionUser message. Its builder is separate from the
   * SessionMessage builder, so a SessionUser becomes part of a session only when a built value is
   * added to sessionUsers.
   */
  public object SessionUserKt {
    /**
     * Has the same structure as the outer Dsl: a private constructor, one wrapped builder, and
     * get, set, clear and has calls forwarded to that builder.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: club.zenvotor.im.protos.SessionMessage.SessionUser.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: club.zenvotor.im.protos.SessionMessage.SessionUser.Builder): Dsl = Dsl(builder)
      }

      /**
       * Returns an immutable SessionUser. Later writes to this builder do not change it or any
       * session it has been added to.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): club.zenvotor.im.protos.SessionMessage.SessionUser = _builder.build()

      /**
       * <pre>
       *是否是自己
       * </pre>
       */
      public var isSelf: kotlin.Boolean
        /**
         * The explicit JVM names produce getIsSelf and setIsSelf; without them, Kotlin would name
         * an is-prefixed property's accessors isSelf and setSelf. isReal, isBanned and isBanning
         * follow the same pattern.
         */
        @JvmName("getIsSelf")
        get() = _builder.getIsSelf()
        @JvmName("setIsSelf")
        set(value) {
          _builder.setIsSelf(value)
        }
      /**
       * <pre>
       *是否是自己
       * </pre>
       */
      public fun clearIsSelf() {
        _builder.clearIsSelf()
      }

      /**
       * <pre>
       * 用户昵称
       * </pre>
       */
      public var nickname: kotlin.String
        @JvmName("getNickname")
        get() = _builder.getNickname()
        @JvmName("setNickname")
        set(value) {
          _builder.setNickname(value)
        }
      /**
       * <pre>
       * 用户昵称
       * </pre>
       */
      public fun clearNickname() {
        _builder.clearNickname()
      }

      /**
       * <pre>
       * 用户性别
       * </pre>
       */
      public var sex: kotlin.Int
        /**
         * sex and identity are Ints stored exactly as given; nothing here limits their range.
         */
        @JvmName("getSex")
        get() = _builder.getSex()
        @JvmName("setSex")
        set(value) {
          _builder.setSex(value)
        }
      /**
       * <pre>
       * 用户性别
       * </pre>
       */
      public fun clearSex() {
        _builder.clearSex()
      }

      /**
       * <pre>
       * 用户身份
       * </pre>
       */
      public var identity: kotlin.Int
        @JvmName("getIdentity")
        get() = _builder.getIdentity()
        @JvmName("setIdentity")
        set(value) {
          _builder.setIdentity(value)
        }
      /**
       * <pre>
       * 用户身份
       * </pre>
       */
      public fun clearIdentity() {
        _builder.clearIdentity()
      }

      /**
       * <pre>
       * 是否是真人认证
       * </pre>
       */
      public var isReal: kotlin.Boolean
        @JvmName("getIsReal")
        get() = _builder.getIsReal()
        @JvmName("setIsReal")
        set(value) {
          _builder.setIsReal(value)
        }
      /**
       * <pre>
       * 是否是真人认证
       * </pre>
       */
      public fun clearIsReal() {
        _builder.clearIsReal()
      }

      /**
       * <pre>
       * 用户头像
       * </pre>
       */
      public var avatar: club.zenvotor.im.protos.ImageModel
        /**
         * The only message-typed field of SessionUser. While it is unset, the getter returns a
         * default ImageModel rather than null, so use hasAvatar to tell the two cases apart.
         */
        @JvmName("getAvatar")
        get() = _builder.getAvatar()
        @JvmName("setAvatar")
        set(value) {
          _builder.setAvatar(value)
        }
      /**
       * <pre>
       * 用户头像
       * </pre>
       */
      public fun clearAvatar() {
        _builder.clearAvatar()
      }
      /**
       * <pre>
       * 用户头像
       * </pre>
       *
       * @return Whether the avatar field is set.
       */
      public fun hasAvatar(): kotlin.Boolean {
        return _builder.hasAvatar()
      }

      /**
       * <pre>
       * 用户id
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
       * 用户id
       * </pre>
       */
      public fun clearUid() {
        _builder.clearUid()
      }

      /**
       * <pre>
       * 是否被封
       * </pre>
       */
      public var isBanned: kotlin.Boolean
        /**
         * isBanned and isBanning are separate Booleans. The Dsl sets either one without touching
         * the other, so both can be true at once.
         */
        @JvmName("getIsBanned")
        get() = _builder.getIsBanned()
        @JvmName("setIsBanned")
        set(value) {
          _builder.setIsBanned(value)
        }
      /**
       * <pre>
       * 是否被封
       * </pre>
       */
      public fun clearIsBanned() {
        _builder.clearIsBanned()
      }

      /**
       * <pre>
       * 是否正在封
       * </pre>
       */
      public var isBanning: kotlin.Boolean
        @JvmName("getIsBanning")
        get() = _builder.getIsBanning()
        @JvmName("setIsBanning")
        set(value) {
          _builder.setIsBanning(value)
        }
      /**
       * <pre>
       * 是否正在封
       * </pre>
       */
      public fun clearIsBanning() {
        _builder.clearIsBanning()
      }
    }
  }
}
