/*
 * Builds GameCardMessage values through a Kotlin DSL. Dsl wraps one GameCardMessage.Builder and
 * maps each card field (two enum-typed, the rest Int or String) to a getter, a setter and a clear
 * function on that builder. Callers reach a Dsl only through the gameCardMessage and copy entry
 * points, which run their block and then call _build.
 */
package club.zenvotor.im.protos

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object GameCardMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: club.zenvotor.im.protos.GameCardMessage.Builder
  ) {
    /**
     * The constructor is private, so this factory is the only way to make a Dsl. PublishedApi
     * exposes it to public inline callers without making it public API.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: club.zenvotor.im.protos.GameCardMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the caller's block, so the message reflects every assignment and clear made in
     * it. The inline entry points then discard this Dsl.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): club.zenvotor.im.protos.GameCardMessage = _builder.build()

    /**
     * <pre>
     *  卡片类型
     * </pre>
     */
    public var type: club.zenvotor.im.protos.GameCardMessage.Type
      @JvmName("getType")
      get() = _builder.getType()
      /**
       * Assigns one of the GameCardMessage.Type constants. The Kotlin parameter type is non-null,
       * so a Kotlin caller cannot pass null to the builder.
       */
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <pre>
     *  卡片类型
     * </pre>
     */
    public fun clearType() {
      // Returns type to its protobuf default rather than keeping the last assigned constant.
      _builder.clearType()
    }

    /**
     * <pre>
     *  动作类型
     * </pre>
     */
    public var actionType: club.zenvotor.im.protos.GameCardMessage.ActionType
      @JvmName("getActionType")
      get() = _builder.getActionType()
      @JvmName("setActionType")
      set(value) {
        _builder.setActionType(value)
      }
    /**
     * <pre>
     *  动作类型
     * </pre>
     */
    public fun clearActionType() {
      _builder.clearActionType()
    }

    /**
     * <pre>
     *  序列id
     * </pre>
     */
    public var sequenceId: kotlin.Int
      @JvmName("getSequenceId")
      get() = _builder.getSequenceId()
      /**
       * sequenceId is a plain Int with no check here, so zero, negative or repeated values pass to
       * the builder unchanged.
       */
      @JvmName("setSequenceId")
      set(value) {
        _builder.setSequenceId(value)
      }
    /**
     * <pre>
     *  序列id
     * </pre>
     */
    public fun clearSequenceId() {
      _builder.clearSequenceId()
    }

    /**
     * <pre>
     *  标题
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
     *  标题
     * </pre>
     */
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <pre>
     *  内容
     * </pre>
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <pre>
     *  内容
     * </pre>
     */
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * <pre>
     *  昵称
     * </pre>
     */
    public var nickName: kotlin.String
      @JvmName("getNickName")
      get() = _builder.getNickName()
      @JvmName("setNickName")
      set(value) {
        _builder.setNickName(value)
      }
    /**
     * <pre>
     *  昵称
     * </pre>
     */
    public fun clearNickName() {
      _builder.clearNickName()
    }

    /**
     * <pre>
     *  页面文字
     * </pre>
     */
    public var pageText: kotlin.String
      @JvmName("getPageText")
      get() = _builder.getPageText()
      @JvmName("setPageText")
      set(value) {
        _builder.setPageText(value)
      }
    /**
     * <pre>
     *  页面文字
     * </pre>
     */
    public fun clearPageText() {
      _builder.clearPageText()
    }

    /**
     * <pre>
     *  文本文字定位下一步
     * </pre>
     */
    public var nextText: kotlin.String
      /**
       * Each String property reads back whatever the builder currently holds, so within a copy
       * block nextText starts as the source message's text.
       */
      @JvmName("getNextText")
      get() = _builder.getNextText()
      @JvmName("setNextText")
      set(value) {
        _builder.setNextText(value)
      }
    /**
     * <pre>
     *  文本文字定位下一步
     * </pre>
     */
    public fun clearNextText() {
      _builder.clearNextText()
    }

    /**
     * <pre>
     *  提示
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
     *  提示
     * </pre>
     */
    public fun clearNotice() {
      _builder.clearNotice()
    }
  }
}
