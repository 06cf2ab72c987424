/*
 * Action carrying a flash card's text, photo and audio lists, nickname and two Boolean flags.
 */
package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class AddFlashCardAction(val text: String, val mImgItems: List<Photo>, val nickname: String, val isReal: Boolean, val isTop: Boolean, val audios: List<Audio>) : Action
