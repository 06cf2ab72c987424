package club.zenvotor.yiguan.library.im.events

/** The IM server refused or dropped this account (posted sticky). */
class KickOffEvent
