package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

/** The live mood picker opened: the moods a live room can be related to are loaded. */
class AudioLiveAction : Action
