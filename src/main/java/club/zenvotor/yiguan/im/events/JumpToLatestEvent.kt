package club.zenvotor.yiguan.im.events

/** The boot data asks the home feed to show its latest diaries. */
class JumpToLatestEvent
