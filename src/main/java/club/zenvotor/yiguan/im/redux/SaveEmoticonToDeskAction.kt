/*
 * Wraps emoticons to save; reduce has no branch for it, so IMState is untouched.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class SaveEmoticonToDeskAction(val emoticons: List<Photo>) :
    Action
