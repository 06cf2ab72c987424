package club.zenvotor.yiguan.plugin.tag.redux

import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.redux.LoadingState

/**
 * Every field defaults to an empty map, so a fresh state is valid before anything loads.
 */
data class TagState(
    val tags: Map<String, Tag> = mapOf(),
    val latestIds: Map<String, List<String>> = mapOf(),
    // 最热
    val tagRecommendIds: Map<String, List<String>> = mapOf(),
    val latestDiaries: Map<String, Diary> = mapOf(),
    val recommendDiaries: Map<String, Diary> = mapOf(),
    /** Each tag's announced diary (its rules), shown first in its latest list. */
    val rules: Map<String, Diary?> = mapOf(),
    val loadStatuses: Map<String, LoadingState> = mapOf()
) : org.rekotlin.StateType
