/*
 * Redux action pairing a mood id with the loaded Mood model.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.Mood
import org.rekotlin.Action

data class MoodDetailResultAction(val moodId: String, val mood: Mood) : Action
