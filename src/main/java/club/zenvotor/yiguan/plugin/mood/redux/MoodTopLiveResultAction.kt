/*
 * Rekotlin action pairing moodId with a list of AudioLiveRoom; equality compares both fields.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import org.rekotlin.Action

data class MoodTopLiveResultAction(val moodId: String, val liveRooms: List<AudioLiveRoom>) : Action
