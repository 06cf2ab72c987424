package club.zenvotor.yiguan.utils

import android.Manifest
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.Audio
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit

/** A voice clip: where it plays from, and the message or diary it belongs to. */
data class AudioInfo(val url: String, val source: String = "")

interface AudioEventListener {
    fun onAudioStart(audioInfo: AudioInfo)
    fun onAudioPause(audioInfo: AudioInfo)
    fun onAudioStop(audioInfo: AudioInfo)
}

/** Hears how a recording ended: kept as [file] of [duration] seconds, or failed. */
interface AudioRecordingListener {
    fun onComplete(file: File, duration: Int)
    fun onError()
}

/**
 * The app's one voice player: plays a list of clips one after another, tells its listeners when a
 * clip starts and stops, and knows which clip is playing.
 */
object AudioPlayer {
    private val listeners = mutableSetOf<AudioEventListener>()
    private var player: MediaPlayer? = null
    private var queue: List<AudioInfo> = emptyList()
    private var current: AudioInfo? = null

    fun currentAudio(): AudioInfo? = current

    val isPlaying: Boolean get() = player != null

    fun play(audio: AudioInfo) = play(listOf(audio))

    /** The recorded clip [file], uploaded: its info plays from the uploaded copy. */
    fun loadAudioInfo(file: File): Observable<AudioInfo> =
        AudioUploader.uploadAudios(listOf(Audio(url = file.path))).map { AudioInfo("http://photo.pcdn.example/" + it.first().key) }

    fun addListener(listener: AudioEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AudioEventListener) {
        listeners.remove(listener)
    }

    /** Stops what plays and plays [audios] in turn. */
    fun play(audios: List<AudioInfo>) {
        stop()
        queue = audios
        playAt(0)
    }

    fun stop() {
        queue = emptyList()
        release()
    }

    private fun playAt(index: Int) {
        val audio = queue.getOrNull(index) ?: return
        current = audio
        listeners.toList().forEach { it.onAudioStart(audio) }
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { release(); playAt(index + 1) }
        mediaPlayer.setOnErrorListener { _, _, _ -> release(); true }
        try {
            mediaPlayer.setDataSource(audio.url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            getLogger().e("play ${audio.url}: $e")
            release()
        }
    }

    private fun release() {
        player?.release()
        player = null
        val stopped = current ?: return
        current = null
        listeners.toList().forEach { it.onAudioStop(stopped) }
    }

    // Recording: one voice note at a time, kept in the cache until the next recording starts.
    private val recordingListeners = mutableSetOf<AudioRecordingListener>()
    private var recorder: MediaRecorder? = null
    private var recordingFile: File? = null
    private var recordingStart = 0L

    val isRecording: Boolean get() = recorder != null

    /** The last recording kept, and its length in seconds; null while none is. */
    var currentFile: File? = null
        private set
    var currentDuration: Int? = null
        private set

    fun addRecordingListener(listener: AudioRecordingListener) {
        recordingListeners.add(listener)
    }

    fun removeRecordingListener(listener: AudioRecordingListener) {
        recordingListeners.remove(listener)
    }

    /** Whether the microphone and storage may be used. */
    fun recordAudio(activity: FragmentActivity): Observable<Boolean> =
        RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Starts recording into a new file; while it records, emits on the main thread the loudness
     * and the seconds recorded, about five times a second.
     */
    fun createAudioFile(): Observable<Pair<Int, Int>> = Observable.defer {
        stopRecord()
        val file = File(AppConfig.getAppContext().cacheDir, "voice_${System.currentTimeMillis()}.aac")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            recordingListeners.toList().forEach { it.onError() }
            return@defer Observable.error<Pair<Int, Int>>(e)
        }
        recorder = mediaRecorder
        recordingFile = file
        recordingStart = SystemClock.elapsedRealtime()
        Observable.interval(0, 200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .takeWhile { recorder === mediaRecorder }
            .map { mediaRecorder.maxAmplitude to recordedSeconds() }
    }

    /** Ends the recording and keeps it; the listeners hear the file and its length. */
    fun completeRecord() {
        val mediaRecorder = recorder ?: return
        val file = recordingFile ?: return
        val duration = recordedSeconds()
        recorder = null
        recordingFile = null
        val kept = try {
            mediaRecorder.stop()
            true
        } catch (e: RuntimeException) {
            // Stopped before anything was recorded.
            file.delete()
            false
        } finally {
            mediaRecorder.release()
        }
        if (kept) {
            currentFile = file
            currentDuration = duration
            recordingListeners.toList().forEach { it.onComplete(file, duration) }
        } else {
            recordingListeners.toList().forEach { it.onError() }
        }
    }

    /** Drops the recording under way and the one kept. */
    fun stopRecord() {
        recorder?.let {
            recorder = null
            try {
                it.stop()
            } catch (e: RuntimeException) {
            }
            it.release()
            recordingFile?.delete()
            recordingFile = null
        }
        currentFile = null
        currentDuration = null
    }

    private fun recordedSeconds() = ((SystemClock.elapsedRealtime() - recordingStart) / 1000).toInt()
}
