/*
 * Holds one immutable snapshot of the rekotlin store's instant-messaging and live-audio data.
 * Every field has an empty, zero or null default, so IMState() with no arguments is a valid
 * starting state. Because it is a data class of vals, a new state is built with copy() rather than
 * by changing this one. Three of the maps take String keys, the same type as the audioLiveId
 * carried by several actions in this package.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveConnectInfo
import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.LiveConnectPermissionState
import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import club.zenvotor.yiguan.data.net.model.LocalMusic
import club.zenvotor.yiguan.data.net.model.NetworkMusic
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.ConnectTargetUser
import club.zenvotor.yiguan.im.models.CardQuestion
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StateType

/**
 * In liveConnectingUserInfo the values may be null, so a key that maps to null is a different case
 * from a key that is absent. LiveConnectingUserInfoAction has a nullable userInfo of the same
 * type.
 */
data class IMState(
        val emoticons: List<Photo> = listOf(),
        val questionById: Map<String, List<String>> = mapOf(),
        val questionData: Map<String, CardQuestion> = mapOf(),
        val loading: Map<String, LoadingState> = mapOf(),
        val dailyGiftRankData: List<AudioLiveGiftRank> = listOf(),
        val weeklyGiftRankData: List<AudioLiveGiftRank> = listOf(),
        val allTimeGiftRankData: List<AudioLiveGiftRank> = listOf(),
        val localMusicData: List<LocalMusic> = listOf(),
        val localMusicCheckedData: List<LocalMusic> = listOf(),
        val networkMusicData: List<NetworkMusic> = listOf(),
        val liveConnectPerState: Map<String, LiveConnectPermissionState> = mapOf(),
        val waitingConnectData: List<LiveWaitingConnect> = listOf(),
        val liveWaitingNum: Int = 0,
        val liveConnectedNum:Int = 0,
        val liveConnectingUserInfo: Map<String, ConnectTargetUser?> = mapOf(),
        val liveConnectInfo: Map<String, AudioLiveConnectInfo> = mapOf(),
        val liveFansBadgeStatus: FansBadge? = null
    ) : StateType
