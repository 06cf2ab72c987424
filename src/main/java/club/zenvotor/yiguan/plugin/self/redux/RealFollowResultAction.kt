package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.RealUser
import org.rekotlin.Action

/**
 * 真我关注用户列表 result action
 */
data class RealFollowResultAction(val users: List<RealUser>) : Action
