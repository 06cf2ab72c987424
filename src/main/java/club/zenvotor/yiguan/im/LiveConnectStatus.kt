package club.zenvotor.yiguan.im

/** Where the user stands in a live room's co-host ("connect") flow. */
enum class LiveConnectStatus {
    IDLE, WAITING, CONNECTING;

    fun isConnecting() = this == CONNECTING
}
