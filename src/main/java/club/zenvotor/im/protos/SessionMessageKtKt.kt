/*
 * Builds SessionMessage values with a block-style builder. sessionMessage starts from an empty
 * builder and the copy functions start from toBuilder() of an existing message; each runs the
 * block on the wrapping Dsl and then builds. avatarOrNull returns null when hasAvatar() is false.
 */
@file:JvmName("SessionMessageKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializesessionMessage")
inline fun sessionMessage(block: SessionMessageKt.Dsl.() -> Unit): SessionMessage =
  SessionMessageKt.Dsl._create(SessionMessage.newBuilder()).apply { block() }._build()
inline fun SessionMessage.copy(block: SessionMessageKt.Dsl.() -> Unit): SessionMessage =
  SessionMessageKt.Dsl._create(toBuilder()).apply { block() }._build()

val SessionMessage.SessionUserOrBuilder.avatarOrNull: ImageModel? get() =
  if (hasAvatar()) getAvatar() else null

inline fun SessionMessage.SessionUser.copy(block: club.zenvotor.im.protos.SessionMessageKt.SessionUserKt.Dsl.() -> Unit): SessionMessage.SessionUser =
  SessionMessageKt.SessionUserKt.Dsl._create(toBuilder()).apply { block() }._build()
