/*
 * Keeps one shared background-music playback state for the audio live room: a playlist, the
 * current track with its wrapped-around previous and next neighbours, a play mode and a playing
 * flag. Playback commands pick the entity to play from that state, pass its path to
 * AudioChannelManager, log a play event through Tracker and, when the track changes, post
 * BgmPlaySwitchEvent. setPlaylist should run before play, because the neighbours can only be found
 * in the list. reset returns the playback fields to their defaults and empties the list, and
 * database writes run as separate fire-and-forget coroutines.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity
import club.zenvotor.yiguan.im.events.BgmPlaySwitchEvent
import club.zenvotor.yiguan.library.track.Tracker
import com.ralrero.onecan.proto.PageName
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object LiveBGMManager {
	enum class BGMPlayMode {
		LOOP, SEQUENCE;

		fun isSequence() = this == SEQUENCE

		/**
		 * Flips based on the receiver, not the stored mode, so LOOP.switch() stores SEQUENCE even
		 * if SEQUENCE is already stored.
		 */
		fun switch() {
			setPlayMode(
				when (this) {
					SEQUENCE -> LOOP
					else -> SEQUENCE
				}
			)
		}
	}

	val instance get() = this

	private var prevBgm: AudioLiveBGMEntity? = null
	private var currentBgm: AudioLiveBGMEntity? = null
	private var nextBgm: AudioLiveBGMEntity? = null
	private var isPlaying: Boolean = false
	private var trackSource: String = ""
	/**
	 * Starts at 50 and is also the value setMaxSize passes to adjustBgmVolume; only setMaxSize and
	 * reset change it.
	 */
	var maxSize = 50
		private set

	private val playlist = mutableListOf<AudioLiveBGMEntity>()
	private var playMode = BGMPlayMode.SEQUENCE
	/**
	 * Stays true until the first play after startup or reset, which sets the BGM volume to 50
	 * once.
	 */
	private var initPending = true

	fun getCurrentBgm() = currentBgm

	fun setTrackSource(source: String) {
		trackSource = source
	}

	private fun setCurrentBgm(bgm: AudioLiveBGMEntity?) {
		val pre: AudioLiveBGMEntity?
		val next: AudioLiveBGMEntity?
		currentBgm = bgm
		// A null track leaves prevBgm and nextBgm as they were, so reset clears them itself.
		if (bgm == null) return

		val index = playlist.indexOf(bgm)
		if (index > -1) {
			// Neighbours wrap around: in a three-item list, index 0 gets index 2 as prev and index
			// 1 as next, and a one-item list makes the track its own prev and next.
			pre = if (index - 1 == -1) playlist[playlist.size - 1] else playlist[index - 1]
			next = if (index + 1 == playlist.size) playlist[0] else playlist[index + 1]
			prevBgm = pre
			nextBgm = next
		}else {
			prevBgm = null
			nextBgm = null
		}
	}

	fun isPlaying(playing: Boolean) {
		isPlaying = playing
	}

	fun isPlaying() = isPlaying


	fun setPlayMode(value: BGMPlayMode) {
		playMode = value
	}

	fun getPlayMode(): BGMPlayMode {
		return playMode
	}

	fun hasCurrentBgm() = currentBgm != null

	fun isCurrent(data: AudioLiveBGMEntity) = currentBgm == data

	fun hasTitle(name: String) = playlist.find { it.title == name } != null

	fun play(data: AudioLiveBGMEntity) {
		if (initPending) {
			AudioChannelManager.adjustBgmVolume(50)
			initPending = false
		}
		// State is set before tracking so the logged event carries the new title.
		setCurrentBgm(data)
		isPlaying = true
		this.trackPlayback()
		AudioChannelManager.playBgm(data.path)
	}

	fun skipToNext(force: Boolean = false) {
		// In LOOP mode without force, the current track restarts and no switch event is posted.
		if (!playMode.isSequence() && !force) {
			this.trackPlayback()
			currentBgm?.path?.let { path ->
				AudioChannelManager.playBgm(path)
			}
			return
		}

		nextBgm?.let {
			// Audio starts before the neighbours move, and tracking runs after setCurrentBgm so it
			// reports the new track.
			AudioChannelManager.playBgm(it.path)
			setCurrentBgm(it)
			trackPlayback()
			EventBus.getDefault().post(BgmPlaySwitchEvent())
		}
	}

	fun playPrevious() {
		prevBgm?.let {
			AudioChannelManager.playBgm(it.path)
			setCurrentBgm(it)
			trackPlayback()
			EventBus.getDefault().post(BgmPlaySwitchEvent())
		}
	}

	/**
	 * Reads the current track at call time and sends empty strings when there is none.
	 */
	private fun trackPlayback() {
		Tracker.of(null)
			.applyEvent { pageName = PageName.AUDIO_LIVE_DETAIL_PRESENTER }
			.event("background_music_play")
			.applyContent {
				setContentText(getCurrentBgm()?.title ?: "")
				setSelection(getCurrentBgm()?.extra ?: "")
			}
			.applyContentAddInfo { channel = trackSource }
			.track()
	}

	fun setPlaylist(list: List<AudioLiveBGMEntity>) {
		playlist.clear()
		playlist.addAll(list)
		// Recomputes the current track's neighbours against the new list, and they become null if
		// that track is absent.
		setCurrentBgm(currentBgm)
	}

	fun setMaxSize(size: Int) {
		maxSize = size
		AudioChannelManager.adjustBgmVolume(size)
	}

	fun reset() {
		isPlaying = false
		initPending = true
		playMode = BGMPlayMode.SEQUENCE
		setCurrentBgm(null)
		nextBgm = null
		prevBgm = null
		maxSize = 50
		playlist.clear()
	}


	fun saveListToDb(bgmList: List<AudioLiveBGMEntity?>) {
		// Nulls are skipped and each entity is inserted on its own inside one launched coroutine.
		Injection.provideCoroutineScope().launch {
			bgmList.forEach {
				if (it == null) return@forEach
				Injection.provideDatabase().getAudioLiveBGMDao().insert(it)
			}
		}
	}

	fun saveItemToDb(bgmData: AudioLiveBGMEntity) {
		Injection.provideCoroutineScope().launch {
			Injection.provideDatabase().getAudioLiveBGMDao().insert(bgmData)
		}
	}

	fun deleteFromDb(bgm: AudioLiveBGMEntity) {
		Injection.provideCoroutineScope().launch {
			Injection.provideDatabase().getAudioLiveBGMDao().delete(bgm)
		}
	}
}
