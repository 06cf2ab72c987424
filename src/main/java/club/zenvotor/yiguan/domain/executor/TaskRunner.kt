package club.zenvotor.yiguan.domain.executor

/** Runs tasks off the calling thread. */
interface TaskRunner {
    fun execute(runnable: Runnable)
}
