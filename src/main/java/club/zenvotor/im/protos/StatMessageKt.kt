/*
 * Builds StatMessage values by running a caller block against Dsl. Its only property, checksum,
 * forwards to a StatMessage.Builder. _create wraps the builder and _build finishes it, so every
 * change the block makes lands between those two calls.
 */
@file:JvmName("StatMessageKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializestatMessage")
inline fun statMessage(block: club.zenvotor.im.protos.StatMessageKt.Dsl.() -> Unit): StatMessage =
  club.zenvotor.im.protos.StatMessageKt.Dsl._create(StatMessage.newBuilder()).apply { block() }._build()
object StatMessageKt {
  @OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: StatMessage.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: StatMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): StatMessage = _builder.build()

    /**
     * This Dsl offers no presence check for this string field. clearChecksum resets it to the
     * field's default.
     */
    var checksum: kotlin.String
      @JvmName("getChecksum")
      get() = _builder.getChecksum()
      @JvmName("setChecksum")
      set(value) {
        _builder.setChecksum(value)
      }
    fun clearChecksum() {
      _builder.clearChecksum()
    }
  }
}
