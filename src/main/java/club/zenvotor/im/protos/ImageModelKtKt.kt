/*
 * imageModel starts from an empty builder and copy from this message's fields; each runs the
 * block, then builds a new message.
 */
@file:kotlin.jvm.JvmName("ImageModelKtKt")

package club.zenvotor.im.protos

/**
 * ```
 * 图片
 * ```
 */
@kotlin.jvm.JvmName("-initializeimageModel")
inline fun imageModel(block: ImageModelKt.Dsl.() -> Unit): ImageModel =
  ImageModelKt.Dsl._create(ImageModel.newBuilder()).apply { block() }._build()
inline fun ImageModel.copy(block: ImageModelKt.Dsl.() -> Unit): ImageModel =
  ImageModelKt.Dsl._create(this.toBuilder()).apply { block() }._build()
