/*
 * Redux action carrying a fetched RealUser; it holds no separate realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.data.net.model.RealUser
import org.rekotlin.Action

data class RealDetailResultAction(val realUser: RealUser) : Action
