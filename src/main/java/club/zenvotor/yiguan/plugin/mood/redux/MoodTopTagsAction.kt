package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

/**
 * MoodTopTagsAction
 *
 * Redux Action，携带`mid`以标识对应的心境。
 *
 * 注意：该类为纯数据容器，不包含业务逻辑或持久化行为。
 *
 * @property mid 心境ID
 */
data class MoodTopTagsAction(val mid: String) : Action
