package club.zenvotor.yiguan.im.events

/** The network is back and the IM connection is being made again. */
class ReconnectEvent
