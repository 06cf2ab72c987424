package club.zenvotor.yiguan.data.net

/**
 * The envelope of every API answer: code 0 is success, msg says what went wrong, data is the payload.
 */
class ApiResponse<T>(val code: Int = CODE_OK, val msg: String? = null, val data: T? = null) {
    val isSuccess: Boolean
        get() = code == CODE_OK

    companion object {
        const val CODE_OK = 0
        const val CODE_TOKEN_EXPIRED = 401
    }
}

/** Turns a failed envelope into the exception the observers get. */
internal fun ApiResponse<*>.checkSuccess() {
    if (isSuccess) return
    if (code == ApiResponse.CODE_TOKEN_EXPIRED) throw club.zenvotor.yiguan.data.exception.TokenExpiredException(msg)
    throw club.zenvotor.yiguan.data.exception.StateException(msg)
}
