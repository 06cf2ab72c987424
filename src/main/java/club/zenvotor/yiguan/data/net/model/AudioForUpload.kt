/*
 * Reduces an Audio to key and duration, mapping a null key to an empty string.
 */
package club.zenvotor.yiguan.data.net.model

data class AudioForUpload(val key: String, val duration: Int) {

    companion object {
        fun convertBy(audio: Audio) =
                AudioForUpload(audio.key ?: "", audio.duration)
    }
}
