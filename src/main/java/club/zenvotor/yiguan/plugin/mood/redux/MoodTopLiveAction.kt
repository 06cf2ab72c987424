/*
 * Rekotlin action whose only payload is the String moodId.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoodTopLiveAction(val moodId: String) : Action
