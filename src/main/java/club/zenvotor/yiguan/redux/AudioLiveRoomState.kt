package club.zenvotor.yiguan.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveMyRank
import club.zenvotor.yiguan.data.net.model.AudioLiveRanking
import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import club.zenvotor.yiguan.data.net.model.LiveRelateMoods
import club.zenvotor.yiguan.data.net.model.LiveUserContributionRanking

/**
 * 对应语音类产品
 */
data class AudioLiveRoomState(
    val indexRoom: List<String> = listOf(),
    val data: Map<String, AudioLiveRoom> = mapOf(),
    // 普通围观列表
    val moreLiveIndex: List<String> = listOf(),
    val moreLiveData: Map<String, AudioLiveRoom> = mapOf(),
    val moodsToRelateData: List<LiveRelateMoods> = listOf(),
    val rankingTop3: List<AudioLiveRanking> = listOf(),
    val liveDailyRankingIndex: List<String> = listOf(),
    val liveDailyRankingData: Map<String, AudioLiveRanking> = mapOf(),
    val liveWeeklyRankingIndex: List<String> = listOf(),
    val liveWeeklyRankingData: Map<String, AudioLiveRanking> = mapOf(),
    val userContributionRankingData: List<LiveUserContributionRanking> = listOf(),
    // 我同直播间的排名
    val myDailyRank: AudioLiveMyRank? = null,
    val myWeeklyRank: AudioLiveMyRank? = null,
    val myContributionRank: AudioLiveMyRank? = null
)
