/*
 * Carries an Android Context for a local music scan; reduce has no branch for it.
 */
package club.zenvotor.yiguan.im.redux

import android.content.Context
import org.rekotlin.Action

data class ScanLocalMusicAction(val context: Context) :
    Action
