/*
 * Listens for Android connectivity changes and forwards two of them to the ImServerMessenger given
 * at construction. onAvailable dispatches event 20015 and onLost dispatches 20026. The other
 * callbacks only log or defer to the base class. Nothing here runs until the callback is
 * registered with a ConnectivityManager.
 */
package club.zenvotor.yiguan.im.services

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import club.zenvotor.yiguan.im.messenger.ImServerMessenger
import club.zenvotor.yiguan.im.utils.Logger

/**
 * 继承 ConnectivityManager.NetworkCallback，监听网络变化
 */
internal class NetworkChangeCallback constructor(private val handler: ImServerMessenger) : ConnectivityManager.NetworkCallback() {
    private val logger = Logger("im_service")

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        logger.info("network onAvailable")
        // 将网络变化事件发给 handler
        handler.dispatchEvent(20015)
    }

    /**
     * Logged only. No event goes to the handler, so onAvailable and onLost are the only callbacks
     * that reach it.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        logger.info("network onUnavailable")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        logger.info("network onLost")
        // 将网络变化事件发给 handler
        handler.dispatchEvent(20026)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        logger.info("network onLosing")
    }

    /**
     * Only calls the base class, so capability changes are neither logged nor dispatched.
     */
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
        super.onLinkPropertiesChanged(network, linkProperties)
        logger.info("network onLinkPropertiesChanged")
    }
}
