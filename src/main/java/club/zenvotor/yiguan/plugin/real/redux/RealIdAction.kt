/*
 * Redux action whose only payload is the realId string.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

class RealIdAction(val realId: String) : Action
