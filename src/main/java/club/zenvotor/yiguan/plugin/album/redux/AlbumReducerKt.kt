/*
 * Folds rekotlin actions into an AlbumState by building a copy with replaced fields. Albums are
 * kept as an ordered id list plus an id-to-album map. The diaries of an album, a category and a
 * session each keep their own id lists and id-to-diary maps. Request actions mark a string key in
 * the loading map as LOADING, and the matching error or result action later marks the same key
 * FAILED or SUCCEED, so both must build that key identically. Diary edit, delete, remove and add
 * actions from the shared plugin package also patch the diaries cached here.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.plugin.stable.DiaryActionMapper
import club.zenvotor.yiguan.plugin.stable.DiaryAddAction
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.plugin.stable.DiaryRemoveAction
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.utils.ListUtils
import org.rekotlin.Action

/**
 * A null state starts from AlbumState(). An action matched by no branch falls through the when,
 * and the state comes back unchanged.
 */
internal fun reduce(action: Action, _state: AlbumState?): AlbumState {
    var state = _state ?: AlbumState()
    when (action) {
        is AlbumMyAllAction -> {
            // The fixed key "album_my_all" ties this LOADING mark to the FAILED and SUCCEED marks
            // set by the two result branches below.
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_my_all", LoadStatus.LOADING))
        }
        is AlbumMyAllErrorResultAction -> {
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_my_all", LoadStatus.FAILED))
        }
        is AlbumMyAllResultAction -> {
            // The ordered list is replaced by the ids of this result, while data is merged with
            // putAll, so albums cached earlier but absent from the result stay in data without
            // being listed.
            state = state.copy(list = action.albums.map { it.id },
                    data = ListUtils.putAll(state.data, action.albums.map { Pair(it.id, it) }),
                    loading = ListUtils.putEntry(state.loading, "album_my_all", LoadStatus.SUCCEED))
        }
        is AlbumCreateResultAction -> {
            // Inserting at index 0 puts the newly created album at the head of the list, ahead of
            // every album already listed.
            state = state.copy(list = ListUtils.insert(state.list, action.album.id, 0),
                    data = ListUtils.putPair(state.data, action.album.id to action.album))
        }
        is AlbumLoadAction -> {
            // AlbumLoadAction shares the "album_tags" key with the tag result and tag error
            // actions.
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_tags", LoadStatus.LOADING))
        }
        is AlbumTagsErrorResultAction -> {
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_tags", LoadStatus.FAILED))
        }
        is AlbumTagsResultAction -> {
            state = state.copy(tags = action.tagList, loading = ListUtils.putEntry(state.loading, "album_tags", LoadStatus.SUCCEED))
        }
        is AlbumDetailResultAction -> {
            // The detail result replaces the whole cached album, unlike the edit result below,
            // which copies only three fields.
            state = state.copy(data = ListUtils.putEntry(state.data, action.album.id, action.album))
        }
        is AlbumReplaceAction -> {
            // Only diaryNum is overwritten; the lambda receives the album cached under albumId.
            state = state.copy(data = ListUtils.update(state.data, action.albumId) { album ->
                album.copy(diaryNum = action.diaryNum)
            })
        }
        is AlbumEditResultAction -> {
            // Copying title, photo and albumTag onto the cached album keeps fields such as
            // followNum and isFollowed as they already were in state.
            state = state.copy(data = ListUtils.update(state.data, action.album.id) {
                it.copy(title = action.album.title,
                        photo = action.album.photo,
                        albumTag = action.album.albumTag)
            })
        }
        is AlbumDeleteResultAction -> {
            // The album id leaves both the ordered list and the data map, so neither keeps a
            // reference the other lacks.
            state = state.copy(list = ListUtils.removeItem(state.list, action.albumId),
                    data = ListUtils.removeKey(state.data, action.albumId))
        }
        is AlbumFollowResultAction -> {
            // followNum is derived from the cached value, e.g. 5 becomes 6, and the unfollow
            // branch below turns 6 back into 5.
            state = state.copy(data = ListUtils.update(state.data, action.albumId) { album ->
                album.copy(isFollowed = true, followNum = album.followNum + 1)
            })
        }
        is AlbumUnFollowResultAction -> {
            state = state.copy(data = ListUtils.update(state.data, action.albumId) { album ->
                album.copy(isFollowed = false, followNum = album.followNum - 1)
            })
        }
        is AlbumDiaryAction -> {
            // The key is the prefix with the album id appended, e.g. album id 42 gives
            // "album_diary42"; the error and result branches build it the same way.
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_diary" + action.albumId, LoadStatus.LOADING))
        }
        is AlbumDiaryErrorResultAction -> {
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_diary" + action.albumId, LoadStatus.FAILED))
        }
        is AlbumDiaryResultAction -> {
            // The header row always comes first; an empty placeholder follows when there are no diaries.
            val list = action.list.map { it.id }.toMutableList()
            // Both inserts go to index 0, so the header added second lands in front: an empty
            // result yields [album_diary_header_id, empty_id], and diaries d1, d2 yield
            // [album_diary_header_id, d1, d2].
            if (list.isEmpty()) {
                list.add(0, "empty_id")
                list.add(0, "album_diary_header_id")
            } else {
                list.add(0, "album_diary_header_id")
            }
            // The marker ids sit only in the albumDiary list; albumDiaryData receives just the
            // real diaries, so the markers get no data entry.
            state = state.copy(albumDiary = ListUtils.putEntry(state.albumDiary, action.albumId, list),
                    albumDiaryData = ListUtils.putAll(state.albumDiaryData, action.list.map { diary -> Pair(diary.id, diary) }),
                    loading = ListUtils.putEntry(state.loading, "album_diary" + action.albumId, LoadStatus.SUCCEED))
        }
        is MoreAlbumDiaryResultAction -> {
            val ids = action.data.map { it.id }
            // When the album already has a cached list, the page ids are joined to it through
            // ListUtils.appendAll; with none cached, the page ids alone are used.
            // ItemReducers.nextPage then receives that list along with the page ids.
            val newIds = ItemReducers.nextPage(state.albumDiary[action.albumId]?.let { ListUtils.appendAll(it, ids) } ?: ids, ids)
            state = state.copy(albumDiary = ListUtils.putPair(state.albumDiary, Pair(action.albumId, newIds)),
                    albumDiaryData = ListUtils.putAll(state.albumDiaryData, action.data.map { diary -> Pair(diary.id, diary) }))
        }
        is AlbumCategoryDiaryAction -> {
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_category_diary" + action.albumCategoryId, LoadStatus.LOADING))
        }
        is AlbumCategoryDiaryErrorResultAction -> {
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_category_diary" + action.albumCategoryId, LoadStatus.FAILED))
        }
        is AlbumCategoryDiaryResultAction -> {
            // Category pages go through ItemReducers.firstPage rather than the header markers used
            // for album diaries, and the loading key carries the category id as in the request and
            // error branches.
            state = state.copy(albumCategoryDiary = ListUtils.putEntry(state.albumCategoryDiary, action.albumCategoryId, ItemReducers.firstPage(action.list.map { it.id })),
                    albumCategoryDiaryData = ListUtils.putAll(state.albumCategoryDiaryData, action.list.map { diary -> Pair(diary.id, diary) }),
                    loading = ListUtils.putEntry(state.loading, "album_category_diary" + action.albumCategoryId, LoadStatus.SUCCEED))
        }
        is MoreAlbumCategoryDiaryResultAction -> {
            val ids = action.data.map { it.id }
            // This merges the same way as the album diary paging above, but keyed by
            // albumCategoryId.
            val newIds = ItemReducers.nextPage(state.albumCategoryDiary[action.albumCategoryId]?.let { ListUtils.appendAll(it, ids) } ?: ids, ids)
            state = state.copy(albumCategoryDiary = ListUtils.putPair(state.albumCategoryDiary, Pair(action.albumCategoryId, newIds)),
                    albumCategoryDiaryData = ListUtils.putAll(state.albumCategoryDiaryData, action.data.map { diary -> Pair(diary.id, diary) }))
        }
        is AlbumSessionDiaryAction -> {
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_session_diary" + action.albumSessionId, LoadStatus.LOADING))
        }
        is AlbumSessionDiaryErrorResultAction -> {
            state = state.copy(loading = ListUtils.putEntry(state.loading, "album_session_diary" + action.albumSessionId, LoadStatus.FAILED))
        }
        is AlbumSessionDiaryResultAction -> {
            state = state.copy(albumSessionDiary = ListUtils.putEntry(state.albumSessionDiary, action.albumSessionId, ItemReducers.firstPage(action.list.map { it.id })),
                    albumSessionDiaryData = ListUtils.putAll(state.albumSessionDiaryData, action.list.map { diary -> Pair(diary.id, diary) }),
                    loading = ListUtils.putEntry(state.loading, "album_session_diary" + action.albumSessionId, LoadStatus.SUCCEED))
        }
        is MoreAlbumSessionDiaryResultAction -> {
            // Session paging reads its diaries from action.diaries rather than action.data, but
            // otherwise merges as the other two paging branches do.
            val ids = action.diaries.map { it.id }
            val newIds = ItemReducers.nextPage(state.albumSessionDiary[action.albumSessionId]?.let { ListUtils.appendAll(it, ids) } ?: ids, ids)
            state = state.copy(albumSessionDiary = ListUtils.putPair(state.albumSessionDiary, Pair(action.albumSessionId, newIds)),
                    albumSessionDiaryData = ListUtils.putAll(state.albumSessionDiaryData, action.diaries.map { diary -> Pair(diary.id, diary) }))
        }
        is DiaryRemoveAction -> {
            // Only this album's list and albumDiaryData lose the diary; the category and session
            // caches keep it. The shortened list is passed through ListUtils.normalize.
            state = state.copy(albumDiary = ListUtils.update(state.albumDiary, action.albumId) {
                ListUtils.normalize(ListUtils.removeItem(it, action.diaryId))
            }, albumDiaryData = ListUtils.removeKey(state.albumDiaryData, action.diaryId))
        }
        is DiaryEditAction -> {
            // The edit is applied to each of the three diary maps under the same id, so every view
            // that cached the diary sees the change.
            state = state.copy(albumDiaryData = ListUtils.update(state.albumDiaryData, action.diary.id) {
                DiaryActionMapper.applyEdit(it, action)
            }, albumCategoryDiaryData = ListUtils.update(state.albumCategoryDiaryData, action.diary.id) {
                DiaryActionMapper.applyEdit(it, action)
            }, albumSessionDiaryData = ListUtils.update(state.albumSessionDiaryData, action.diary.id) {
                DiaryActionMapper.applyEdit(it, action)
            })
        }
        is DiaryDeleteAction -> {
            // Deletion maps each cached copy through applyDelete rather than dropping its key, and
            // no id list is touched.
            state = state.copy(albumDiaryData = ListUtils.update(state.albumDiaryData, action.diaryId) {
                DiaryActionMapper.applyDelete(it, action)
            }, albumCategoryDiaryData = ListUtils.update(state.albumCategoryDiaryData, action.diaryId) {
                DiaryActionMapper.applyDelete(it, action)
            }, albumSessionDiaryData = ListUtils.update(state.albumSessionDiaryData, action.diaryId) {
                DiaryActionMapper.applyDelete(it, action)
            })
        }
        is DiaryAddAction -> {
            // The album is looked up through action.diary.album?.id, which is null when the diary
            // carries no album. The list and data change the same way as for DiaryRemoveAction.
            state = state.copy(albumDiary = ListUtils.update(state.albumDiary, action.diary.album?.id) {
                ListUtils.normalize(ListUtils.removeItem(it, action.diary.id))
            }, albumDiaryData = ListUtils.removeKey(state.albumDiaryData, action.diary.id))
        }
    }
    return state
}
