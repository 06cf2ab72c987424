/*
 * Holds a load status with an optional message; the private constructor forces the factory, which
 * reuses one loaded, one loading and one no-more instance.
 */
package club.zenvotor.yiguan.im.repository

data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null
) {
    companion object Factory {
        private val LOADED = NetworkState(Status.SUCCESS)
        private val LOADING = NetworkState(Status.RUNNING)
        /**
         * No-more shares SUCCESS with loaded, so only msg or equality tells them apart.
         */
        private val NO_MORE = NetworkState(Status.SUCCESS, "NO MORE")

        fun loadedState() = LOADED

        fun loadingState() = LOADING

        fun noMoreState() = NO_MORE

        fun failedState(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
