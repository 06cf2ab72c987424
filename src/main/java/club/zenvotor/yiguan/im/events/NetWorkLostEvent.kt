package club.zenvotor.yiguan.im.events

/** The network went away. */
class NetWorkLostEvent
