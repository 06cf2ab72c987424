/*
 * Lets Kotlin code build a SessionStat by running a block against Dsl. Dsl forwards each property
 * read and write to a SessionStat.Builder and builds the message at the end. SessionStatKtKt.kt
 * declares the same JvmName and also uses JvmMultifileClass, so both files compile into one
 * SessionStatKtKt facade class.
 */
@file:JvmName("SessionStatKtKt")
@file:JvmMultifileClass

package club.zenvotor.im.protos

@kotlin.jvm.JvmName("-initializesessionStat")
inline fun sessionStat(block: club.zenvotor.im.protos.SessionStatKt.Dsl.() -> Unit): SessionStat =
  club.zenvotor.im.protos.SessionStatKt.Dsl._create(SessionStat.newBuilder()).apply { block() }._build()
object SessionStatKt {
  @OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SessionStat.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory, and JvmSynthetic
       * hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionStat.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionStat = _builder.build()

    /**
     * The getter gives a default instance when the field is unset, so use hasSessionMessage to
     * tell an absent message from an empty one.
     */
    var sessionMessage: SessionMessage
      @JvmName("getSessionMessage")
      get() = _builder.getSessionMessage()
      @JvmName("setSessionMessage")
      set(value) {
        _builder.setSessionMessage(value)
      }
    fun clearSessionMessage() {
      _builder.clearSessionMessage()
    }
    fun hasSessionMessage(): Boolean {
      return _builder.hasSessionMessage()
    }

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
