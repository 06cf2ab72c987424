package club.zenvotor.yiguan.im.events

/** The background of a room changed; the screen showing [roomId] reloads it. */
data class AudioLiveBackgroundChangedEvent(val roomId: String)
