package club.zenvotor.yiguan.im

import android.app.Activity
import android.content.Context
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.services.SocketStatus
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.library.util.ScreenUtil

/**
 * The UI side's way into IM: starts the IM service for the signed-in user, sends packets to it and
 * keeps the socket state it reports.
 */
object ChatNavigator {

    var socketStatus: SocketStatus? = null
        private set

    /** Binds the IM service early when a user is already signed in. */
    fun prepare() {
        if (AppConfig.isLogin()) ClientMessenger.bindService(AppConfig.getAppContext())
    }

    /** Hands the signed-in account, with the token just stored, to the IM service, which (re)connects. */
    fun start(context: Context) {
        ClientMessenger.bindService(context.applicationContext)
        val user = AppConfig.currentUser() ?: return
        val token = AppConfig.getToken() ?: return
        ClientMessenger.setServerConfig(user.id, token, ScreenUtil.getDeviceId())
    }

    /** After a sign-in, the same as [start]. */
    fun open(activity: Activity) = start(activity)

    /** Sends a packet; the service answers its status under [cmdId]. */
    fun sendPacket(cmdId: String, packet: LevelCommand) {
        ClientMessenger.sendPacket(packet, cmdId)
    }

    fun updateSocketStatus(status: SocketStatus) {
        socketStatus = status
    }
}
