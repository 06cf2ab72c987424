package club.zenvotor.yiguan.im.repository

/** The state of a paged network load. */
enum class Status {
    RUNNING, SUCCESS, FAILED
}
