/*
 * Gives screens LiveData views of AlbumStore: single albums, the user's album list, loading states
 * and paged diary lists for an album, category or session. Each paged list reads its items from a
 * data source factory, and its boundary callback dispatches a first-load action when nothing is
 * loaded and a load-more action, keyed by the last diary's score, when the end is reached. Loading
 * states are read from the store under a prefix plus id key.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumCategoryDiaryAction
import club.zenvotor.yiguan.plugin.album.redux.AlbumDiaryAction
import club.zenvotor.yiguan.plugin.album.redux.AlbumSessionDiaryAction
import club.zenvotor.yiguan.plugin.album.redux.MoreAlbumCategoryDiaryAction
import club.zenvotor.yiguan.plugin.album.redux.MoreAlbumDiaryAction
import club.zenvotor.yiguan.plugin.album.redux.MoreAlbumSessionDiaryAction
import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class AlbumViewModel : ViewModel() {

    /**
     * One instance for the ViewModel's life; it subscribes to the store only while observed.
     */
    val myAll = AlbumMyAllLiveData()

    /**
     * Each call makes a new LiveData with its own store subscription.
     */
    fun album(albumId:String) :LiveData<Album> = AlbumLiveData(albumId)

    /**
     * Each call builds a fresh PagedList LiveData; items come from the factory, while the callback
     * below asks the store for more.
     */
    fun albumDiaryList(albumId:String):LiveData<PagedList<ItemWrapper>>{
        return albumDiaryListDataSourceFactory(albumId).toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                override fun onZeroItemsLoaded() { AlbumStore.shared.dispatch(AlbumDiaryAction(albumId)) }
                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) { }
                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    // The cursor is the last loaded diary's score; if that item has no diary or no
                    // score, no further page is requested.
                    itemAtEnd.diary?.score?.let{ AlbumStore.shared.dispatch(MoreAlbumDiaryAction(albumId,it)) }
                }
            })
    }

    /**
     * The key is "album_diary" followed by the id, so id 42 reads album_diary42.
     */
    fun albumDiaryListLoading(albumId:String) :LiveData<LoadingState> = LoadingLiveData("album_diary$albumId")

    fun albumCategoryDiaryList(albumCategoryId:String):LiveData<PagedList<ItemWrapper>>{
        return albumCategoryDiaryListDataSourceFactory(albumCategoryId).toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                // Same pattern as albumDiaryList, with the category actions.
                override fun onZeroItemsLoaded() { AlbumStore.shared.dispatch(AlbumCategoryDiaryAction(albumCategoryId)) }
                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) { }
                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.diary?.score?.let{ AlbumStore.shared.dispatch(MoreAlbumCategoryDiaryAction(albumCategoryId,it)) }
                }
            })
    }

    fun albumCategoryDiaryListLoading(albumCategoryId:String) :LiveData<LoadingState> = LoadingLiveData("album_category_diary$albumCategoryId")

    fun albumSessionDiaryList(albumSessionId:String):LiveData<PagedList<ItemWrapper>>{
        return albumSessionDiaryListDataSourceFactory(albumSessionId).toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                // Same pattern as albumDiaryList, with the session actions.
                override fun onZeroItemsLoaded() { AlbumStore.shared.dispatch(AlbumSessionDiaryAction(albumSessionId)) }
                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) { }
                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.diary?.score?.let{ AlbumStore.shared.dispatch(MoreAlbumSessionDiaryAction(albumSessionId,it)) }
                }
            })
    }

    fun albumSessionDiaryListLoading(albumSessionId:String) :LiveData<LoadingState> = LoadingLiveData("album_session_diary$albumSessionId")

}
