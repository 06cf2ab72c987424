/*
 * actionMessage builds from a fresh builder, and copy builds from toBuilder() of an existing
 * message; both run the block on a Dsl and call _build, and the source message stays unchanged.
 */
@file:JvmName("ActionMessageKtKt")

package club.zenvotor.im.protos

/**
 * Protobuf type `club.zenvotor.im.protos.ActionMessage`
 */
@kotlin.jvm.JvmName("-initializeactionMessage")
public inline fun actionMessage(block: club.zenvotor.im.protos.ActionMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.ActionMessage =
  club.zenvotor.im.protos.ActionMessageKt.Dsl._create(club.zenvotor.im.protos.ActionMessage.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun ActionMessage.copy(block: club.zenvotor.im.protos.ActionMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.ActionMessage =
  club.zenvotor.im.protos.ActionMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Turns the default instance returned for an unset userInfo into null. It is declared on
 * ActionMessageOrBuilder, so it works on both messages and builders.
 */
public val club.zenvotor.im.protos.ActionMessageOrBuilder.userInfoOrNull: club.zenvotor.im.protos.UserInfo?
  get() = if (hasUserInfo()) getUserInfo() else null

/**
 * Uses the same has check for background, so an unset field gives null.
 */
public val club.zenvotor.im.protos.ActionMessageOrBuilder.backgroundOrNull: club.zenvotor.im.protos.ImageModel?
  get() = if (hasBackground()) getBackground() else null

public val club.zenvotor.im.protos.ActionMessageOrBuilder.badgeOrNull: club.zenvotor.im.protos.Badge?
  get() = if (hasBadge()) getBadge() else null
