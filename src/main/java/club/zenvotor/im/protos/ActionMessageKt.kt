/*
 * Gives ActionMessage a Kotlin builder scope: Dsl wraps an ActionMessage.Builder, and every
 * property, clear, has and list operation forwards to that builder, which holds all the state.
 * Scalar and string fields read their default when unset. userInfo, background and badge are
 * message fields with has checks, because their getters return a default instance rather than null
 * when unset. allUids is a repeated Int field, read through a list wrapper and changed only
 * through extension functions and operators tied to AllUidsProxy. _create wraps a builder, the
 * caller's block mutates it, and _build produces the immutable message.
 */
package club.zenvotor.im.protos

public object ActionMessageKt {
  /**
   * The private constructor means instances come only from _create, which inline top-level helpers
   * can reach because it is PublishedApi.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.ActionMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.ActionMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.ActionMessage = _builder.build()

    /**
     * ```
     *|动作类别
     *
     *```
     */
    public var type: club.zenvotor.im.protos.ActionMessage.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * ```
     *|动作类别
     *
     *```
     */
    public fun clearType() {
      // Resets type to its default value on the builder.
      _builder.clearType()
    }

    /**
     * ```
     *|一般uid字段实体 uid
     *|备注 实体为一个用户，二级实体为另一个用户
     *
     *```
     */
    public var uid: kotlin.String
      @JvmName("getUid")
      get() = _builder.getUid()
      @JvmName("setUid")
      set(value) {
        _builder.setUid(value)
      }
    /**
     * ```
     *|一般uid字段实体 uid
     *|备注 实体为一个用户，二级实体为另一个用户
     *
     *```
     */
    public fun clearUid() {
      _builder.clearUid()
    }

    /**
     * ```
     *|一般nickName字段实体 nickName
     *
     *```
     */
    public var nickName: kotlin.String
      @JvmName("getNickName")
      get() = _builder.getNickName()
      @JvmName("setNickName")
      set(value) {
        _builder.setNickName(value)
      }
    /**
     * ```
     *|一般nickName字段实体 nickName
     *
     *```
     */
    public fun clearNickName() {
      _builder.clearNickName()
    }

    /**
     * ```
     *|一般sex字段实体 sex
     *
     *```
     */
    public var sex: kotlin.Int
      @JvmName("getSex")
      get() = _builder.getSex()
      @JvmName("setSex")
      set(value) {
        _builder.setSex(value)
      }
    /**
     * ```
     *|一般sex字段实体 sex
     *
     *```
     */
    public fun clearSex() {
      // Resets sex to 0.
      _builder.clearSex()
    }

    /**
     * ```
     *|一般公告字段 notice
     *
     *```
     */
    public var notice: kotlin.String
      @JvmName("getNotice")
      get() = _builder.getNotice()
      @JvmName("setNotice")
      set(value) {
        _builder.setNotice(value)
      }
    /**
     * ```
     *|一般公告字段 notice
     *
     *```
     */
    public fun clearNotice() {
      _builder.clearNotice()
    }

    /**
     * ```
     *|一般list字段 allUids
     *|该字段主要用于传围观者id列表
     *
     *```
     */
     public val allUids: com.google.protobuf.kotlin.DslList<kotlin.Int, ActionMessageKt.Dsl.AllUidsProxy>
      /**
       * Each read wraps the builder's current list; elements change only through add, plusAssign,
       * addAll, set and clear below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAllUidsList()
      )
    /**
     * ```
     *|一般list字段 allUids
     *|该字段主要用于传围观者id列表
     *
     *```
     *
     * @param value The allUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllUids")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, ActionMessageKt.Dsl.AllUidsProxy>.add(value: kotlin.Int) {
      // Appends one value at the end of the list.
      _builder.addAllUids(value)
    }
    /**
     * ```
     *|一般list字段 allUids
     *|该字段主要用于传围观者id列表
     *
     *```
     *
     * @param value The allUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.Suppress("NOTHING_TO_INLINE")
    @JvmName("plusAssignAllUids")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ActionMessageKt.Dsl.AllUidsProxy>.plusAssign(value: kotlin.Int) {
      // allUids += 5 picks this Int overload and appends a single element.
      add(value)
    }
    /**
     * ```
     *|一般list字段 allUids
     *|该字段主要用于传围观者id列表
     *
     *```
     *
     * @param values The allUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllAllUids")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, ActionMessageKt.Dsl.AllUidsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
      // Appends the values in iteration order; an empty iterable adds nothing.
      _builder.addAllAllUids(values)
    }
    /**
     * ```
     *|一般list字段 allUids
     *|该字段主要用于传围观者id列表
     *
     *```
     *
     * @param values The allUids to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.Suppress("NOTHING_TO_INLINE")
    @JvmName("plusAssignAllAllUids")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ActionMessageKt.Dsl.AllUidsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
      // allUids += listOf(3, 4) picks this Iterable overload, so the values are appended one by
      // one: a list holding [1] becomes [1, 3, 4].
      addAll(values)
    }
    /**
     * ```
     *|一般list字段 allUids
     *|该字段主要用于传围观者id列表
     *
     *```
     *
     * @param index The index to set the value at.
     * @param value The allUids to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setAllUids")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, ActionMessageKt.Dsl.AllUidsProxy>.set(index: kotlin.Int, value: kotlin.Int) {
      // Replaces an element that must already exist: on a two-element list, index 2 is out of
      // range and throws IndexOutOfBoundsException.
      _builder.setAllUids(index, value)
    }/**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class AllUidsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * ```
     *|一般list字段 allUids
     *|该字段主要用于传围观者id列表
     *
     *```
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearAllUids")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Int, ActionMessageKt.Dsl.AllUidsProxy>.clear() {
      /**
       * Empties allUids; every other field keeps its value.
       */
      _builder.clearAllUids()
    }


    /**
     * ```
     *|Toast提示语
     *
     *```
     */
    public var toast: kotlin.String
      @JvmName("getToast")
      get() = _builder.getToast()
      @JvmName("setToast")
      set(value) {
        _builder.setToast(value)
      }
    /**
     * ```
     *|Toast提示语
     *
     *```
     */
    public fun clearToast() {
      _builder.clearToast()
    }

    /**
     * ```
     *|一般userInfo字段 userInfo
     *
     *```
     */
    public var userInfo: club.zenvotor.im.protos.UserInfo
      @JvmName("getUserInfo")
      get() = _builder.getUserInfo()
      @JvmName("setUserInfo")
      set(value) {
        // Stores the given UserInfo, after which hasUserInfo returns true, even when the stored
        // value is an empty message.
        _builder.setUserInfo(value)
      }
    /**
     * ```
     *|一般userInfo字段 userInfo
     *
     *```
     */
    public fun clearUserInfo() {
      // After clearing, getUserInfo returns the default instance and hasUserInfo returns false.
      _builder.clearUserInfo()
    }
    /**
     * ```
     *|一般userInfo字段 userInfo
     *
     *```
     *
     * @return Whether the userInfo field is set.
     */
    public fun hasUserInfo(): kotlin.Boolean {
      // This is the only way to tell an unset userInfo from one set to an empty message, because
      // the getter never returns null.
      return _builder.hasUserInfo()
    }

    /**
     * ```
     *|一般name字段 name 利用不同上下文区分如 群名称 昵称
     *
     *```
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * ```
     *|一般name字段 name 利用不同上下文区分如 群名称 昵称
     *
     *```
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * ```
     *|一般rule规则字段
     *
     *```
     */
    public var rule: kotlin.String
      @JvmName("getRule")
      get() = _builder.getRule()
      @JvmName("setRule")
      set(value) {
        _builder.setRule(value)
      }
    /**
     * ```
     *|一般rule规则字段
     *
     *```
     */
    public fun clearRule() {
      _builder.clearRule()
    }

    /**
     * ```
     *|一般背景图片字段
     *
     *```
     */
    public var background: club.zenvotor.im.protos.ImageModel
      @JvmName("getBackground")
      get() = _builder.getBackground()
      @JvmName("setBackground")
      set(value) {
        _builder.setBackground(value)
      }
    /**
     * ```
     *|一般背景图片字段
     *
     *```
     */
    public fun clearBackground() {
      // After clearing, getBackground returns the default instance and hasBackground returns
      // false.
      _builder.clearBackground()
    }
    /**
     * ```
     *|一般背景图片字段
     *
     *```
     *
     * @return Whether the background field is set.
     */
    public fun hasBackground(): kotlin.Boolean {
      // Tells an unset background apart from one set to an empty ImageModel.
      return _builder.hasBackground()
    }

    /**
     * ```
     *|一般弹框提示语字段
     *
     *```
     */
    public var popup: kotlin.String
      @JvmName("getPopup")
      get() = _builder.getPopup()
      @JvmName("setPopup")
      set(value) {
        _builder.setPopup(value)
      }
    /**
     * ```
     *|一般弹框提示语字段
     *
     *```
     */
    public fun clearPopup() {
      _builder.clearPopup()
    }

    /**
     * ```
     *|徽标字段
     *
     *```
     */
    public var badge: club.zenvotor.im.protos.Badge
      @JvmName("getBadge")
      get() = _builder.getBadge()
      @JvmName("setBadge")
      set(value) {
        _builder.setBadge(value)
      }
    /**
     * ```
     *|徽标字段
     *
     *```
     */
    public fun clearBadge() {
      // After clearing, getBadge returns the default instance and hasBadge returns false.
      _builder.clearBadge()
    }
    /**
     * ```
     *|徽标字段
     *
     *```
     *
     * @return Whether the badge field is set.
     */
    public fun hasBadge(): kotlin.Boolean {
      // Tells an unset badge apart from one set to an empty Badge.
      return _builder.hasBadge()
    }
  }
}
