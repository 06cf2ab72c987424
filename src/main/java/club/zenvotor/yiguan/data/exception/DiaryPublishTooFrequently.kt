package club.zenvotor.yiguan.data.exception

/** The server refused a new diary because the last one was posted too recently. */
class DiaryPublishTooFrequently(message: String? = null) : StateException(message)
