package club.zenvotor.yiguan.data.net

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Passes API answers on whole, turning a failed one into the server's error.
 */
class ResponseTransformer<T : ApiResponse<*>> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.map {
        it.checkSuccess()
        it
    }
}
