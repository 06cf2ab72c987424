/*
 * These are the entry points for the DSL. userInfo starts from a fresh builder, copy starts from
 * this message's toBuilder so untouched fields keep their values, and avatarOrNull maps an unset
 * avatar to null.
 */
package club.zenvotor.im.protos

@kotlin.jvm.JvmName("_initializeuserInfo")
inline fun userInfo(block: club.zenvotor.im.protos.UserInfoKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.UserInfo =
    club.zenvotor.im.protos.UserInfoKt.Dsl._create(club.zenvotor.im.protos.UserInfo.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun UserInfo.copy(block: club.zenvotor.im.protos.UserInfoKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.UserInfo =
    club.zenvotor.im.protos.UserInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on UserInfoOrBuilder, so it works on both built messages and builders.
 */
val club.zenvotor.im.protos.UserInfoOrBuilder.avatarOrNull: club.zenvotor.im.protos.ImageModel?
    get() = if (hasAvatar()) getAvatar() else null
