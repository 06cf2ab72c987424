package club.zenvotor.yiguan.data.exception

/** The album asked for was deleted. */
class AlbumWasDeletedException(message: String? = null) : StateException(message)
