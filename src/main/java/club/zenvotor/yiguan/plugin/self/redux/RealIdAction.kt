package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * 真我id 的 action
 */
class RealIdAction(val realId: String) : Action
