/*
 * Redux state holding the system config, which defaults to null.
 */
package club.zenvotor.yiguan.plugin.system.redux

import club.zenvotor.yiguan.data.net.model.SystemConfig
import org.rekotlin.StateType

data class SystemState(
    val config: SystemConfig? = null
) : StateType
