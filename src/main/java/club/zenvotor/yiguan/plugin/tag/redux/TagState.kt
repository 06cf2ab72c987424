package club.zenvotor.yiguan.plugin.tag.redux

import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.redux.LoadingState

/**
 * Every field defaults to an empty map, so a fresh state is valid before anything loads.
 */
data class TagState(
    val tag:Map<String,Tag> =  mapOf(),
    val latest:Map<String,List<String>> = mapOf(),
    // 最热
    val hottest:Map<String,List<String>> = mapOf(),

    val latestData:Map<String,Diary> =  mapOf(),
    val hottestData:Map<String,Diary> =  mapOf(),
    val loading:Map<String,LoadingState> = mapOf()

): org.rekotlin.StateType
