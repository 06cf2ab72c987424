/*
 * Redux action that carries a mood id and its Xingyun ad responses.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import org.rekotlin.Action

data class MoodXingyunCustomAdResultAction(
    val moodId: String,
    val ads: List<XingyunAdResponse>
) : Action
