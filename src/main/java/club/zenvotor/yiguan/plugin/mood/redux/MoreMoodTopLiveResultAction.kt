/*
 * Redux action delivering the AudioLiveRoom list found for one mood id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import org.rekotlin.Action

data class MoreMoodTopLiveResultAction(val moodId: String, val liveRooms: List<AudioLiveRoom>) : Action
