/*
 * Exposes paged music lists built from MusicRepository sources: a local list that follows a filter
 * text, an unfiltered local list, a network list, and stored AudioLiveBGMEntity rows from the
 * database. The repository lists load in pages of 10, while the database list uses 2000. The view
 * sets filterTextAll to drive the search list, and a CheckedMusicList is held here for the
 * ViewModel's life. When the ViewModel is cleared it dispatches two clear actions to AppStore,
 * rank items first and local mp3 second.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData

import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity
import club.zenvotor.yiguan.im.redux.ClearLocalMp3Action
import club.zenvotor.yiguan.im.redux.ClearRankItemsAction
import club.zenvotor.yiguan.im.repository.CheckedMusicList
import club.zenvotor.yiguan.im.repository.MusicRepository
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class AudioLiveBGMViewModel : ViewModel() {

    /**
     * Search input: each new value rebuilds localMusicSearch, and localMusicSearch emits nothing
     * until a first value is set here.
     */
    var filterTextAll: MutableLiveData<String> = MutableLiveData()

    /**
     * Null or empty text falls back to the full local list, so changing the filter from "ab" to ""
     * swaps back to localMusicSource. switchMap drops the previous paged list on each change.
     */
    val localMusicSearch = Transformations.switchMap(filterTextAll) { text ->
        if (!text.isNullOrEmpty()) {
            MusicRepository.searchLocalMusicSource(text)
                .toLiveData(
                    10,
                    boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                        override fun onZeroItemsLoaded() {

                        }

                        override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                        }

                        override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {

                        }
                    })
        } else {
            MusicRepository.localMusicSource()
                .toLiveData(
                    10,
                    boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                        override fun onZeroItemsLoaded() {

                        }

                        override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                        }

                        override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {

                        }
                    })
        }
    }

    val localMusicAll = MusicRepository.localMusicSource()
        .toLiveData(
            10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                override fun onZeroItemsLoaded() {

                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {

                }
            })

    val networkMusicList = MusicRepository.networkMusicSource()
        .toLiveData(
            10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                override fun onZeroItemsLoaded() {

                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {

                }
            })

    val localMusicCheckedList = CheckedMusicList()

    /**
     * Builds a new paged LiveData on each call from the DAO's allAudioLiveBGM query, with a page
     * size of 2000.
     */
    fun liveBGMAll(): LiveData<PagedList<AudioLiveBGMEntity>> {
        return Injection.provideDatabase()
            .getAudioLiveBGMDao().allAudioLiveBGM().toLiveData(2000)
    }

    override fun onCleared() {
        super.onCleared()
        AppStore.dispatch(ClearRankItemsAction())
        AppStore.dispatch(ClearLocalMp3Action())
    }
}
