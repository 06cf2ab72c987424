/*
 * Builds ChannelActionMessage values through the Dsl and adds getters that return null for its two
 * UserInfo submessages. These getters work on both built messages and builders through the
 * OrBuilder interface.
 */
package club.zenvotor.im.protos

/**
 * Constructs a new [ChannelActionMessage] using the [Dsl].
 */
@kotlin.jvm.JvmName("_initializechannelActionMessage")
public inline fun channelActionMessage(block: club.zenvotor.im.protos.ChannelActionMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.ChannelActionMessage =
  club.zenvotor.im.protos.ChannelActionMessageKt.Dsl._create(club.zenvotor.im.protos.ChannelActionMessage.newBuilder()).apply {
    block()
  }._build()
/**
 * A copy keeps this message's waitingUsers, so appending in the block adds to the existing list
 * instead of replacing it. Call clear first to replace the list.
 */
public inline fun club.zenvotor.im.protos.ChannelActionMessage.copy(block: club.zenvotor.im.protos.ChannelActionMessageKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.ChannelActionMessage =
  club.zenvotor.im.protos.ChannelActionMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun club.zenvotor.im.protos.ChannelActionMessageOrBuilder.getAcceptedUserOrNull(): club.zenvotor.im.protos.UserInfo? {
  // Returns null when acceptedUser is unset, instead of the default UserInfo that the plain getter
  // returns.
  return if (hasAcceptedUser()) getAcceptedUser() else null
}

@kotlin.jvm.JvmSynthetic
public inline fun club.zenvotor.im.protos.ChannelActionMessageOrBuilder.getOffUserOrNull(): club.zenvotor.im.protos.UserInfo? {
  // Uses the same pattern for offUser, where presence decides between the value and null.
  return if (hasOffUser()) getOffUser() else null
}
