package club.zenvotor.yiguan.data.exception

/** The diary asked for was deleted. */
class DiaryWasDeletedException(message: String? = null) : StateException(message)
