package club.zenvotor.yiguan.im.events

/** A live room was cut off; [popup], when given, tells why. */
data class LiveCutEvent(
    val roomId: String,
    val sessionType: Int,
    val popup: String?
)
