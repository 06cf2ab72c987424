package club.zenvotor.yiguan.im.messenger

/** Message codes the UI sends to IMService that ImServerMessenger handles. */
object ClientCommand {
    const val WHAT_LOGOUT = 10009
    const val WHAT_RECONNECT = 10010
    const val WHAT_SYSTEM_EXIT = 10012
}
