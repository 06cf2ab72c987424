package club.zenvotor.yiguan.utils.update

import android.content.Context
import android.widget.Toast
import club.zenvotor.yiguan.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

/**
 * Listener of one download: hands on its progress (bytes so far, bytes in all) and runs the
 * finished block when the file is complete; a failed download is told to the user.
 */
class DownloadTaskListener(private val context: Context) : DownloadListener1() {
    private var finished: () -> Unit = {}
    private var progressListener: (Int, Int) -> Unit = { _, _ -> }

    fun onFinished(block: () -> Unit) {
        finished = block
    }

    fun setProgressListener(listener: (Int, Int) -> Unit) {
        progressListener = listener
    }

    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {}

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        progressListener(currentOffset.toInt(), totalLength.toInt())
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
        if (cause == EndCause.COMPLETED) finished()
        else if (cause == EndCause.ERROR) Toast.makeText(context, R.string.bgm_download_failed, Toast.LENGTH_SHORT).show()
    }
}
