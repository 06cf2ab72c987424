package club.zenvotor.yiguan.utils

import android.media.MediaPlayer
import club.zenvotor.yiguan.data.net.model.Audio
import io.reactivex.Observable
import java.io.File

/** A voice clip: where it plays from, and the message or diary it belongs to. */
data class AudioInfo(val url: String, val source: String = "")

interface AudioEventListener {
    fun onAudioStart(audioInfo: AudioInfo)
    fun onAudioPause(audioInfo: AudioInfo)
    fun onAudioStop(audioInfo: AudioInfo)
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
}
