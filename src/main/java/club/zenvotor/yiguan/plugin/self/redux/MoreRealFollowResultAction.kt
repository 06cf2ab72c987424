package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.RealUser
import org.rekotlin.Action

/**
 * Holds RealUser items only. The score from MoreRealFollowAction is not carried back.
 */
data class MoreRealFollowResultAction(val users: List<RealUser>) : Action
