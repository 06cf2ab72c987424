/*
 * Redux action carrying a mood id, optional gender and age sets, a score and an Activity.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import android.app.Activity
import org.rekotlin.Action

data class MoreMoodDiaryAction(
    val moodId: String,
    val selectGender: Set<Int>?,
    val selectAge: Set<String>?,
    val score: String,
    val activity: Activity
) : Action
