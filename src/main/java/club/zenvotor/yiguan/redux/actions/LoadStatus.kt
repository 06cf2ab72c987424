package club.zenvotor.yiguan.redux.actions

/**
 * Where a request stands: not started, under way, done, or failed.
 */
enum class LoadStatus {
    IDLE, LOADING, SUCCEED, FAILED;

    val isRefreshing get() = this == LOADING
}
