/*
 * Plain rekotlin action class carrying an id string and an Int start, compared by identity rather
 * than by value.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

class AudioLiveStartAction(val audioLiveId: String, val start: Int) : Action
