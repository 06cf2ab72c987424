/*
 * Redux action delivering Xingyun ads for one mood id; both properties are var, so mutable.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import org.rekotlin.Action

data class MoreMoodXingyunCustomAdResultAction(var moodId: String, var xingyunAds: List<XingyunAdResponse>) : Action
