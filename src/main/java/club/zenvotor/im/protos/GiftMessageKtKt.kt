/*
 * Entry points for GiftMessage. giftMessage fills a fresh builder through the block, and copy
 * starts from this message's builder, leaving the original unchanged.
 */
@file:kotlin.jvm.JvmName("GiftMessageKtKt")

package club.zenvotor.im.protos

/**
 * ```
 * 礼品消息
 * ```
 */
@kotlin.jvm.JvmName("-initializegiftMessage")
inline fun giftMessage(block: GiftMessageKt.Dsl.() -> Unit): GiftMessage =
  GiftMessageKt.Dsl._create(GiftMessage.newBuilder()).apply { block() }._build()
inline fun GiftMessage.copy(block: GiftMessageKt.Dsl.() -> Unit): GiftMessage =
  GiftMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
