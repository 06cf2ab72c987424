package club.zenvotor.yiguan.im.events

/** The network is back. */
class NetWorkReconnectEvent
