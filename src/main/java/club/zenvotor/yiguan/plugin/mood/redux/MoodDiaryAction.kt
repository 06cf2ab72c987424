/*
 * Diary request keyed by mood id, with nullable gender and age filter sets and an Activity.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import android.app.Activity
import org.rekotlin.Action

data class MoodDiaryAction(val moodId: String, val selectGender: Set<Int>?, val selectAge: Set<String>?, val activity: Activity) : Action
