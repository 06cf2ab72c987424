/*
 * Gives AudioEventListener empty start, pause and stop handlers, so subclasses override only the
 * events they need.
 */
package club.zenvotor.yiguan.utils

open class AudioEventAdapter : AudioEventListener {
  override fun onAudioStart(audioInfo: AudioInfo) {

  }

  override fun onAudioPause(audioInfo: AudioInfo) {

  }

  override fun onAudioStop(audioInfo: AudioInfo) {

  }
}
