package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.AlbumTagCategory
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StateType

/**
 * 专辑的 state
 */
data class AlbumState(
    val list: List<String> = emptyList(),
    val data: Map<String, Album> = emptyMap(),
    val tags: List<AlbumTagCategory> = emptyList(),
    val albumDiary: Map<String, List<String>> = emptyMap(),
    val albumDiaryData: Map<String, Diary> = emptyMap(),
    val albumCategoryDiary: Map<String, List<String>> = emptyMap(),
    val albumCategoryDiaryData: Map<String, Diary> = emptyMap(),
    val albumSessionDiary: Map<String, List<String>> = emptyMap(),
    val albumSessionDiaryData: Map<String, Diary> = emptyMap(),
    val loading: Map<String, LoadingState> = emptyMap()
) : StateType
