package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.AppConfig

/** Debug mode: a debuggable build, where ads always load and their errors are shown. */
object DebugSettings {

    val instance: DebugSettings get() = this

    fun isDebugMode(): Boolean = AppConfig.debug()

    fun isDebugEnabled(): Boolean = isDebugMode()

    fun isEnabled(): Boolean = isDebugMode()
}
