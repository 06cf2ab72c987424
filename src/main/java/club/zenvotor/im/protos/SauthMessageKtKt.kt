/*
 * Builds SauthMessage values: sauthMessage applies the block to a fresh builder, while copy
 * applies it to toBuilder of an existing message and leaves that message unchanged.
 */
@file:kotlin.jvm.JvmName("SauthMessageKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializesauthMessage")
public inline fun sauthMessage(block: club.zenvotor.im.protos.SauthMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.SauthMessage =
  club.zenvotor.im.protos.SauthMessageKt.Dsl._create(club.zenvotor.im.protos.SauthMessage.newBuilder()).apply { block() }._build()
public inline fun club.zenvotor.im.protos.SauthMessage.copy(block: `club`.zenvotor.im.protos.SauthMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.SauthMessage =
  club.zenvotor.im.protos.SauthMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
