package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.Tag
import org.rekotlin.Action

/**
 * 用于在 Redux 架构中传递某个心境（mood）的最热标签结果的 Action。
 *
 * 注意：这是一个纯数据类（Action），不包含任何逻辑。
 *
 * @property mid 心境标识（mood id），用于标识结果所属的心境。
 * @property data 与该心境相关的热门 Tag 列表。
 */
data class MoodTopTagsResultAction(val mid: String, val tags: List<Tag>) : Action
