/*
 * hostRank builds a new HostRank from an empty builder; copy applies the block to this message's
 * builder and returns a new message.
 */
@file:kotlin.jvm.JvmName("HostRankKtKt")

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializehostRank")
inline fun hostRank(block: HostRankKt.Dsl.() -> Unit): HostRank =
  HostRankKt.Dsl._create(HostRank.newBuilder()).apply { block() }._build()
inline fun HostRank.copy(block: HostRankKt.Dsl.() -> Unit): HostRank =
  HostRankKt.Dsl._create(this.toBuilder()).apply { block() }._build()
