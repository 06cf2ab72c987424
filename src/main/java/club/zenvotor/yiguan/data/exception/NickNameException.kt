package club.zenvotor.yiguan.data.exception

/** The nickname given (to join a group under) was refused. */
class NickNameException(message: String? = null) : StateException(message)
