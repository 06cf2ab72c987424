@file:kotlin.jvm.JvmName("ErrorMessageKtKt")

package club.zenvotor.im.protos

/**
 * Entry points for the ErrorMessage DSL. errorMessage builds from an empty builder, and copy
 * builds from the receiver's toBuilder(), so only fields assigned or cleared in the block differ
 * from the receiver.
 */
@kotlin.jvm.JvmName("_initializeerrorMessage")
public inline fun errorMessage(block: club.zenvotor.im.protos.ErrorMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.ErrorMessage =
  club.zenvotor.im.protos.ErrorMessageKt.Dsl._create(club.zenvotor.im.protos.ErrorMessage.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun club.zenvotor.im.protos.ErrorMessage.copy(block: club.zenvotor.im.protos.ErrorMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.ErrorMessage =
  club.zenvotor.im.protos.ErrorMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
