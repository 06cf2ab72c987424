package club.zenvotor.yiguan.im.events

/** The background music could not be played. */
class BgmPlayErrorEvent
