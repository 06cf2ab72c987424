package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import org.rekotlin.Action

// 更新LiveRoom页面
data class LiveRoomResultAction(val data: List<AudioLiveRoom>) : Action
