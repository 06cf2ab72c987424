/*
 * Builds paging data source factories for three diary lists kept in AlbumStore: one album, one
 * album category and one album session, each keyed by its id. Each source reads its id list from
 * the store's current state, cuts out the requested window, and turns each id into an ItemWrapper.
 * It takes the wrapper from ItemReducers.getItem when that gives one, and otherwise builds a new
 * wrapper from the matching diary map. onTransformCompare names the state fields whose replacement
 * should invalidate the source, so the paged list reloads when they change.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import androidx.paging.DataSource
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumState
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

fun albumDiaryListDataSourceFactory(albumId: String): DataSource.Factory<Int, ItemWrapper> {
  return object : DataSource.Factory<Int, ItemWrapper>() {
    override fun create(): DataSource<Int, ItemWrapper> {
      return object : AlbumDiaryPageKeyedDataSource() {
        override fun onTransformCompare(oldState: AlbumState, newState: AlbumState): Boolean {
          // The check compares references with !==, so only replacing these entries, not changing
          // them in place, triggers a reload. data[albumId] is watched because the header row
          // shows it.
          return oldState.albumDiary[albumId] !== newState.albumDiary[albumId] ||
                  oldState.albumDiaryData !== newState.albumDiaryData ||
                  oldState.data[albumId] !== newState.data[albumId]
        }

        override fun totalCount(): Int {
          // A missing id list counts as empty, which gives zero items.
          return AlbumStore.shared.state.albumDiary[albumId]?.size ?: 0
        }

        /**
         * The special id album_diary_header_id becomes an album header row built from
         * data[albumId], and every other id becomes a diary row.
         */
        override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
          val state = AlbumStore.shared.state
          // The start is clamped to zero and the end to the list size. For example, size 25, start
          // 20 and loadSize 10 ask for indices 20 until 25, which is five items.
          return state.albumDiary[albumId].orEmpty()
                  .safeSubList(startPosition.coerceAtLeast(0), (startPosition + loadSize).coerceAtMost(state.albumDiary[albumId]?.size ?: 0))
                  .map { ItemReducers.getItem(it) ?: (
                          when (it) {
                            "album_diary_header_id" -> ItemWrapper(ItemType.Album, it, album = state.data[albumId])
                            else -> ItemWrapper(ItemType.Diary, it, diary = state.albumDiaryData[it])
                          }
                          )
                  }
        }
      }
    }
  }
}

fun albumCategoryDiaryListDataSourceFactory(albumCategoryId: String): DataSource.Factory<Int, ItemWrapper> {
  return object : DataSource.Factory<Int, ItemWrapper>() {
    override fun create(): DataSource<Int, ItemWrapper> {
      return object : AlbumDiaryPageKeyedDataSource() {
        override fun onTransformCompare(oldState: AlbumState, newState: AlbumState): Boolean {
          // Unlike the album source, this one watches only the id list and the category diary map,
          // since it has no header row.
          return oldState.albumCategoryDiary[albumCategoryId] !== newState.albumCategoryDiary[albumCategoryId] ||
                  oldState.albumCategoryDiaryData !== newState.albumCategoryDiaryData
        }

        override fun totalCount(): Int {
          return AlbumStore.shared.state.albumCategoryDiary[albumCategoryId]?.size ?: 0
        }

        override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
          val state = AlbumStore.shared.state
          // The window is cut the same way as for the album list, but every id not found by
          // ItemReducers becomes a diary row.
          return state.albumCategoryDiary[albumCategoryId].orEmpty()
                  .safeSubList(startPosition.coerceAtLeast(0), (startPosition + loadSize).coerceAtMost(state.albumCategoryDiary[albumCategoryId]?.size ?: 0))
                  .map { ItemReducers.getItem(it) ?: ItemWrapper(ItemType.Diary, it, diary = state.albumCategoryDiaryData[it]) }
        }
      }
    }
  }
}

fun albumSessionDiaryListDataSourceFactory(albumSessionId: String): DataSource.Factory<Int, ItemWrapper> {
  return object : DataSource.Factory<Int, ItemWrapper>() {
    override fun create(): DataSource<Int, ItemWrapper> {
      return object : AlbumDiaryPageKeyedDataSource() {
        override fun onTransformCompare(oldState: AlbumState, newState: AlbumState): Boolean {
          // Watches the session's id list and the session diary map, and nothing else.
          return oldState.albumSessionDiary[albumSessionId] !== newState.albumSessionDiary[albumSessionId] ||
                  oldState.albumSessionDiaryData !== newState.albumSessionDiaryData
        }

        override fun totalCount(): Int {
          return AlbumStore.shared.state.albumSessionDiary[albumSessionId]?.size ?: 0
        }

        override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
          val state = AlbumStore.shared.state
          // The window is cut the same way as for the album list, and the rows are read from the
          // session maps.
          return state.albumSessionDiary[albumSessionId].orEmpty()
                  .safeSubList(startPosition.coerceAtLeast(0), (startPosition + loadSize).coerceAtMost(state.albumSessionDiary[albumSessionId]?.size ?: 0))
                  .map { ItemReducers.getItem(it) ?: ItemWrapper(ItemType.Diary, it, diary = state.albumSessionDiaryData[it]) }
        }
      }
    }
  }
}
