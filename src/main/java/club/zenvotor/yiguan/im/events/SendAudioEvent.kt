/*
 * Pairs an audio File with an integer duration as one value object.
 */
package club.zenvotor.yiguan.im.events

import java.io.File

data class SendAudioEvent(
    val file: File,
    val duration: Int
)
