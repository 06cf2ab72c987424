/*
 * Pairs a list of photos with a list of audios.
 */
package club.zenvotor.yiguan.plugin.edit.redux

import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.Photo

data class PhotoAudio(val photos: List<Photo>, val audios: List<Audio>)
