package club.zenvotor.yiguan.plugin.system

import club.zenvotor.yiguan.data.net.model.SystemConfig

/**
 * Holds the system config that the server hands out; before the first one arrives every part of
 * it reads as unset.
 */
object SystemPlugin {
    @Volatile
    private var config: SystemConfig? = null

    fun config(): SystemConfig = config ?: SystemConfig()
}
