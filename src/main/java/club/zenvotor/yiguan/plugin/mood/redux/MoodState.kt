/*
 * Holds the mood feature's rekotlin state as one data class whose fields are all maps keyed by
 * String. Every field defaults to an empty map, so a state built with no arguments has no moods,
 * tags, diaries, live rooms, groups, loading flags or ads. Most fields are read-only Map, but the
 * two ad fields are MutableMap.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.redux.LoadingState
import com.qq.e.ads.nativ.NativeUnifiedADData
import org.rekotlin.StateType

/**
 * copy() is shallow, so a copied state shares the same tencentCustomAds and xingyunCustomAds map
 * objects with the original. Writing into either map shows through both states and does not by
 * itself make a new state. equals compares map contents.
 */
data class MoodState(val mood: Map<String, Mood> = mapOf(),
                     val topTag: Map<String, List<Tag>> = mapOf(),
                     val allTag: Map<String, List<Tag>> = mapOf(),
                     val latest: Map<String, List<String>> = mapOf(),
                     val hottest: Map<String, List<String>> = mapOf(),
                     val latestData: Map<String, Diary> = mapOf(),
                     val hottestData: Map<String, Diary> = mapOf(),
                     val loading: Map<String, LoadingState> = mapOf(),
                     val topLive: Map<String, List<String>> = mapOf(),
                     val topLiveData: Map<String, AudioLiveRoom> = mapOf(),
                     val group : Map<String,List<String>> = mapOf(),
                     val groupData : Map<String ,Diary> = mapOf(),
                     val hotGroup : Map<String,List<String>> = mapOf(),
                     val hotGroupData : Map<String ,Diary> = mapOf(),
                     val isGroupHot : Map<String,Boolean> = mapOf(),
                     val tencentCustomAds : MutableMap<String ,  NativeUnifiedADData> = mutableMapOf(),
                     val xingyunCustomAds : MutableMap<String , XingyunAdResponse> = mutableMapOf()
) : StateType
