/*
 * Shows one network track in a list with a download button. A tap downloads the track's link into
 * a "music" folder with OkDownload, wrapped in an RxJava Observable that emits the finished file
 * once. On success the track is stored through LiveBGMManager with its measured duration. Control
 * runs from the click through downloadMusic, startDownload, the listener's onFinished,
 * emitDownloadedFile and the main-thread subscriber to saveToDatabase. Two fields carry the row
 * state: downloaded, and bound, which stops a late result from redrawing a holder that now shows
 * another track.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.NetworkMusic
import club.zenvotor.yiguan.im.LiveBGMManager
import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.utils.md5Hex
import club.zenvotor.yiguan.utils.update.DownloadTaskListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.UnifiedListenerManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.extensions.LayoutContainer
import java.io.File
import java.io.IOException

class NetworkMusicViewHolder(
    override val containerView: View,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
    }

    /**
     * Log tag is the class's simple name.
     */
    private val logger = Logger(javaClass.simpleName)

    /**
     * Subscription for the latest download started from this row; it is disposed before a new one
     * begins, so an older subscription stops receiving results.
     */
    private var downloadDisposable: Disposable? = null

    /**
     * True when LiveBGMManager already knows the title or after a download succeeds; while true, a
     * tap only reports analytics.
     */
    private var downloaded = false

    /** The track this row shows now; a download started for another track leaves the row alone. */
    private var bound: NetworkMusic? = null

    /**
     * Every bind resets the whole row, because holders are reused: it hides progress, checkbox and
     * time, and picks the icon.
     */
    fun bind(data: NetworkMusic) {
        bound = data
        containerView.findViewById<ProgressBar>(R.id.downloadProgress).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.tvMusicName).text = data.name

        containerView.findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.tvTime).visibility = View.GONE

        // The lookup is by name, so two tracks with the same name show the same downloaded state.
        val isDownload = LiveBGMManager.instance.hasTitle(data.name)
        if (isDownload) {
            downloaded = true
            containerView.findViewById<ImageView>(R.id.tvDownLoadState)
                .setImageResource(R.drawable.icon_general_check)
        } else {
            downloaded = false
            containerView.findViewById<ImageView>(R.id.tvDownLoadState)
                .setImageResource(R.drawable.icon_20px_audio_playlist_download)
        }
        containerView.findViewById<ImageView>(R.id.tvDownLoadState).visibility = View.VISIBLE

        // The listener is replaced on every bind and captures this data, so a tap always downloads
        // the track bound last.
        containerView.findViewById<ImageView>(R.id.tvDownLoadState).setOnClickListener {
            if (downloaded) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // The tip is shown only while the stored flag is still true, and the flag is written
            // false right after.
            val isFirstDownload = PrefsHelper.getBoolean(itemView.context,
                "network_music_is_first_download", true)
            if (isFirstDownload) {
                ToastUtils.show(R.string.network_music_first_download_tip)
                PrefsHelper.putBoolean(itemView.context,
                    "network_music_is_first_download", false)
            }
            // The icon and the progress bar swap places for the duration of the download.
            containerView.findViewById<ImageView>(R.id.tvDownLoadState).visibility = View.GONE
            containerView.findViewById<ProgressBar>(R.id.downloadProgress).visibility = View.VISIBLE
            downloadDisposable?.dispose()
            // Download callbacks are not posted to the UI thread
            // (setAutoCallbackToUIThread(false)), so results are moved to the main thread before
            // views are touched.
            downloadDisposable = downloadMusic(data.link, data.name) { current, total -> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                         if (bound === data) {
                             downloaded = true
                             containerView.findViewById<ImageView>(R.id.tvDownLoadState)
                                 .setImageResource(R.drawable.icon_general_check)
                             containerView.findViewById<ImageView>(R.id.tvDownLoadState).visibility =
                                 View.VISIBLE
                             containerView.findViewById<ProgressBar>(R.id.downloadProgress).visibility =
                                 View.GONE
                         }
                         // Runs whichever track the row now shows, so a finished download is
                         // recorded even after the holder has been reused.
                         saveToDatabase(data.name, file.absolutePath)
                     },
                     {
                         it.printStackTrace()
                         // On failure the icon comes back and downloaded stays false, so the user
                         // can tap again.
                         if (bound === data) {
                             containerView.findViewById<ProgressBar>(R.id.downloadProgress).visibility =
                                 View.GONE
                             containerView.findViewById<ImageView>(R.id.tvDownLoadState).visibility =
                                 View.VISIBLE
                         }
                     })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun downloadMusic(
        url: String,
        name: String,
        progressListener: (Int, Int) -> Unit,
    ): Observable<File> {
        logger.i("download $url")
        // Nothing starts until subscription, and each subscription enqueues its own task.
        return Observable.create<File> { emitter ->
            startDownload(name, url, progressListener, emitter)
        }
    }

    private fun startDownload(
        name: String,
        url: String,
        progressListener: (Int, Int) -> Unit,
        emitter: ObservableEmitter<File>,
    ) {
        val audioDir = getMusicDirectory()
        if (audioDir != null) {
            // Slashes and backslashes become underscores so the name cannot point into subfolders;
            // for example "A/B\C" becomes "A_B_C.mp3".
            val fileName = "${name.replace('/', '_').replace('\\', '_')}.mp3"
            // With setPassIfAlreadyCompleted(false) the file is fetched again even if a completed
            // copy exists. Progress callbacks come at most every 80 ms.
            val downloadTask = DownloadTask.Builder(url, audioDir)
                .setFilename(fileName)
                .setPassIfAlreadyCompleted(false)
                .setMinIntervalMillisCallbackProcess(80)
                .setAutoCallbackToUIThread(false)
                .build()
            DownloadTaskListener(AppConfig.getAppContext()).apply {
                onFinished {
                    emitDownloadedFile(emitter, audioDir, fileName)
                }
                setProgressListener { current, total -> progressListener(current, total) }
            }.also {
                // The listener is attached to the task and removed automatically when the task
                // ends, and then the task is enqueued with it.
                UnifiedListenerManager().apply {
                    attachListener(downloadTask, it)
                    addAutoRemoveListenersWhenTaskEnd(downloadTask.id)
                    enqueueTaskWithUnifiedListener(downloadTask, it)
                }
            }
            logger.i("download start $url $audioDir/$fileName")
        } else {
            ToastUtils.show("无法下载到本地")
            // The error is sent only while a subscriber still listens; the toast is shown either
            // way.
            if (!emitter.isDisposed) {
                emitter.onError(Throwable("download can not make audio directory"))
            }
        }
    }

    /**
     * Builds the same path that the task was given, emits it once and completes the stream.
     */
    private fun emitDownloadedFile(emitter: ObservableEmitter<File>, audioDir: File, fileName: String) {
        val file = File(audioDir, fileName)
        emitter.onNext(file)
        emitter.onComplete()
    }

    private fun saveToDatabase(name: String, path: String) {
        val duration = getDurationMs(path)
        // The id is the MD5 hex of the name, so tracks with the same name get the same id. The
        // extra tag is fixed and addTime is the current time.
        AudioLiveBGMEntity(
            name.md5Hex(),
            name,
            duration,
            path,
            extra = "网络",
            addTime = System.currentTimeMillis()
        ).also {
            LiveBGMManager.instance.saveItemToDb(it)
        }
    }

    private fun getMusicDirectory(): File? {
        var externalFilesDir: File? = null
        // External app files are used only when storage is mounted; otherwise internal filesDir is
        // used.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            externalFilesDir = AppConfig.getAppContext().getExternalFilesDir(null)
        }
        if (externalFilesDir == null) {
            externalFilesDir = AppConfig.getAppContext().filesDir
        }
        if (externalFilesDir != null) {
            // Steps up to the parent of that directory and uses a "music" sibling, e.g. .../files
            // becomes .../music.
            externalFilesDir = File(externalFilesDir.parentFile, "music")
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs()
            }
        }
        return externalFilesDir
    }

    /**
     * Prepares a MediaPlayer synchronously on the file to read its duration in milliseconds, then
     * releases it.
     */
    private fun getDurationMs(path: String): Long {
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val duration = player.duration.toLong()
        player.release()
        return duration
    }

}
