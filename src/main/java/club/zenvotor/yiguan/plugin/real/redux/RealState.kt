/*
 * Holds the redux state keyed by real id: user profiles, ordered diary id lists with placeholder
 * ids, Diary objects by id, top cards, load status by key, and emotion tag groups.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.EmotionTagGroup
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StateType

data class RealState(
    val realUser: Map<String, RealUser> = emptyMap(),
    val realDiary: Map<String, List<String>> = emptyMap(),
    val realDiaryData: Map<String, Diary> = emptyMap(),
    val realTopCard: Map<String, FlashCard> = emptyMap(),
    val loading: Map<String, LoadingState> = emptyMap(),
    val tags: List<EmotionTagGroup> = emptyList()
) : StateType
