/*
 * Provides entry points for building RoomStat values, plus readers that return null for its three
 * message fields when they are unset. Each OrNull helper checks the field's has method before
 * calling the getter.
 */
@file:kotlin.jvm.JvmName("RoomStatKtKt")

package club.zenvotor.im.protos

/**
 * Starts from an empty builder, so every field the block leaves untouched keeps its default.
 */
@kotlin.jvm.JvmName("-initializeroomStat")
public inline fun roomStat(block: club.zenvotor.im.protos.RoomStatKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.RoomStat =
  club.zenvotor.im.protos.RoomStatKt.Dsl._create(club.zenvotor.im.protos.RoomStat.newBuilder()).apply { block() }._build()
public inline fun club.zenvotor.im.protos.RoomStat.copy(block: `club`.zenvotor.im.protos.RoomStatKt.Dsl.() -> kotlin.Unit): club.zenvotor.im.protos.RoomStat =
  club.zenvotor.im.protos.RoomStatKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Defined on RoomStatOrBuilder, so it works on both a built RoomStat and its builder.
 */
public inline fun club.zenvotor.im.protos.RoomStatOrBuilder.getGameCardMessageOrNull(): club.zenvotor.im.protos.GameCardMessage? {
  return if (hasGameCardMessage()) getGameCardMessage() else null
}

public inline fun club.zenvotor.im.protos.RoomStatOrBuilder.getBackgroundOrNull(): club.zenvotor.im.protos.ImageModel? {
  return if (hasBackground()) getBackground() else null
}

public inline fun club.zenvotor.im.protos.RoomStatOrBuilder.getHostRankOrNull(): club.zenvotor.im.protos.HostRank? {
  return if (hasHostRank()) getHostRank() else null
}
