package club.zenvotor.yiguan.im.events

/** Posted whenever LiveConnectManager.connectStatus is set. */
class LiveConnectStatusChangeEvent
