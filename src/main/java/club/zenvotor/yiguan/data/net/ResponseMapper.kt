package club.zenvotor.yiguan.data.net

import club.zenvotor.yiguan.data.exception.StateException
import io.reactivex.functions.Function

/**
 * Unwraps an API answer to its data; a failed answer becomes the server's error.
 */
class ResponseMapper<T> : Function<ApiResponse<T>, T> {
    override fun apply(response: ApiResponse<T>): T {
        response.checkSuccess()
        return response.data ?: throw StateException(response.msg)
    }
}
