package club.zenvotor.yiguan.im.events

/** Opens the conversation list. */
class StartSessionEvent
