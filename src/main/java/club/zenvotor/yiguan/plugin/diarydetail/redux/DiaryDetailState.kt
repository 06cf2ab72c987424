/*
 * Holds diary-detail state as maps: diaries by id, each diary's ordered comment id list, comments
 * by comment id, and each diary's load status.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.data.net.model.Comment
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StateType

data class DiaryDetailState(
        val data: Map<String, Diary> = emptyMap(),
        val comment: Map<String, List<String>> = emptyMap(),
        val commentData: Map<String, Comment> = emptyMap(),
        val loading: Map<String, LoadingState> = emptyMap()
) : StateType
