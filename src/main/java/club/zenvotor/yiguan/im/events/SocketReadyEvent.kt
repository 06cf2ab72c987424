package club.zenvotor.yiguan.im.events

/** Raised on the UI side when the service reports a change of its socket. */
class SocketReadyEvent
