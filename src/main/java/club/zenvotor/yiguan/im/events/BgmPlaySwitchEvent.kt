package club.zenvotor.yiguan.im.events

/** The background music moved to another track. */
class BgmPlaySwitchEvent
