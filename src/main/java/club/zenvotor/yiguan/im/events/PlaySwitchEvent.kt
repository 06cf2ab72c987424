package club.zenvotor.yiguan.im.events

/** The live room being listened to changed. */
class PlaySwitchEvent
