/*
 * Wraps a generated protobuf UserInfo.Builder in a Kotlin DSL receiver, so UserInfo messages can
 * be built or edited by assigning properties inside a lambda. Dsl holds the single builder it is
 * created with. Every property getter, setter and clear call goes straight through to that
 * builder, so the lambda's writes collect there until _build turns them into an immutable message.
 * The userInfo and copy functions in UserInfoKtKt.kt always call _create, then the block, then
 * _build, in that order.
 */
package club.zenvotor.im.protos

object UserInfoKt {
    /**
     * The private constructor stops callers from wrapping a builder themselves. _create and _build
     * are internal but PublishedApi, so the public inline functions userInfo and copy can still
     * reference them after being inlined into other modules.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: club.zenvotor.im.protos.UserInfo.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: club.zenvotor.im.protos.UserInfo.Builder): Dsl = Dsl(builder)
        }
    
        /**
         * Returns the builder's current state as a message. Any field the block never touched
         * keeps whatever value the builder started with, which is how copy preserves the source
         * message's values.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): club.zenvotor.im.protos.UserInfo = _builder.build()
    
        /**
         * The JvmName annotations fix the accessor names that Java code sees to getUid and setUid,
         * matching the builder's own method names. The other properties follow the same pattern.
         */
        var uid: kotlin.String
            @JvmName("getUid")
            get() = _builder.getUid()
            @JvmName("setUid")
            set(value) {
                _builder.setUid(value)
            }
        fun clearUid() {
            _builder.clearUid()
        }
    
        var gender: kotlin.Int
            @JvmName("getGender")
            get() = _builder.getGender()
            @JvmName("setGender")
            set(value) {
                _builder.setGender(value)
            }
        fun clearGender() {
            _builder.clearGender()
        }
    
        var nickname: kotlin.String
            @JvmName("getNickname")
            get() = _builder.getNickname()
            @JvmName("setNickname")
            set(value) {
                _builder.setNickname(value)
            }
        fun clearNickname() {
            _builder.clearNickname()
        }
    
        var channelStatus: kotlin.Int
            @JvmName("getChannelStatus")
            get() = _builder.getChannelStatus()
            @JvmName("setChannelStatus")
            set(value) {
                _builder.setChannelStatus(value)
            }
        fun clearChannelStatus() {
            _builder.clearChannelStatus()
        }
    
        var mcLevel: kotlin.Int
            @JvmName("getMcLevel")
            get() = _builder.getMcLevel()
            @JvmName("setMcLevel")
            set(value) {
                _builder.setMcLevel(value)
            }
        fun clearMcLevel() {
            _builder.clearMcLevel()
        }
    
        var channelUid: kotlin.Int
            @JvmName("getChannelUid")
            get() = _builder.getChannelUid()
            @JvmName("setChannelUid")
            set(value) {
                _builder.setChannelUid(value)
            }
        fun clearChannelUid() {
            _builder.clearChannelUid()
        }
    
        var canJoinChannel: kotlin.Boolean
            @JvmName("getCanJoinChannel")
            get() = _builder.getCanJoinChannel()
            @JvmName("setCanJoinChannel")
            set(value) {
                _builder.setCanJoinChannel(value)
            }
        fun clearCanJoinChannel() {
            _builder.clearCanJoinChannel()
        }
    
        var oldNickname: kotlin.String
            @JvmName("getOldNickname")
            get() = _builder.getOldNickname()
            @JvmName("setOldNickname")
            set(value) {
                _builder.setOldNickname(value)
            }
        fun clearOldNickname() {
            _builder.clearOldNickname()
        }
    
        /**
         * Unlike the scalar fields, avatar is a message field. Reading it when it is unset returns
         * ImageModel's default instance rather than null, so use hasAvatar or avatarOrNull to tell
         * an unset avatar from an empty one.
         */
        var avatar: club.zenvotor.im.protos.ImageModel
            @JvmName("getAvatar")
            get() = _builder.getAvatar()
            @JvmName("setAvatar")
            set(value) {
                _builder.setAvatar(value)
            }
        /**
         * Clearing the avatar makes hasAvatar return false again. The scalar fields have no
         * presence check here, so clearing one of them only resets its value.
         */
        fun clearAvatar() {
            _builder.clearAvatar()
        }
        /**
         * @return Whether the avatar field is set.
         */
        fun hasAvatar(): kotlin.Boolean {
            return _builder.hasAvatar()
        }
    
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
    
        var connectId: kotlin.String
            @JvmName("getConnectId")
            get() = _builder.getConnectId()
            @JvmName("setConnectId")
            set(value) {
                _builder.setConnectId(value)
            }
        fun clearConnectId() {
            _builder.clearConnectId()
        }
    }
}
