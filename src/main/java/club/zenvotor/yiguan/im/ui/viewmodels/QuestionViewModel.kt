/*
 * Drives a question-card screen whose content depends on the selection id held in selectionId.
 * Both questionData and questionList are built with switchMap over that value, so each
 * updateSelection call swaps in a fresh source for the new selection. The paged list's boundary
 * callback asks the store for the first page when the list is empty, and for the next page using
 * the last item's score. addCard sends a card to the API and shows a toast only after a successful
 * response.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData

import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.models.CardQuestion
import club.zenvotor.yiguan.im.redux.MoreQuestionAction
import club.zenvotor.yiguan.im.redux.QuestionAction
import club.zenvotor.yiguan.im.repository.QuestionLiveData
import club.zenvotor.yiguan.im.repository.QuestionRepository
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class QuestionViewModel : ViewModel() {

    /**
     * It has an initial value, so both switchMaps produce a source as soon as they are observed,
     * without waiting for updateSelection.
     */
    val selectionId = MutableLiveData<String>().apply { value = "" }

    fun questionData(roomId: String): LiveData<CardQuestion> {
        return selectionId.switchMap {
            QuestionLiveData(roomId, it)
        }
    }

    fun questionList(roomId: String): LiveData<PagedList<ItemWrapper>> {
        return selectionId.switchMap {
            // The callback captures `it`, the selection id current when the source was built, so
            // its requests stay tied to that selection even after the selection changes.
            val callback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                override fun onZeroItemsLoaded() {
                    AppStore.dispatch(QuestionAction(roomId, it))
                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.cardSelection?.score?.let { score ->
                        AppStore.dispatch(
                            MoreQuestionAction(
                                roomId,
                                it,
                                score
                            )
                        )
                    }
                }
            }
            QuestionRepository.getQuestions(roomId, it).toLiveData(pageSize = 10, boundaryCallback = callback)
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun updateSelection(selectionId: String) {
        this.selectionId.value = selectionId
    }

    fun addCard(roomId: String, cardId: String, content: String, nickName: String) {
        // The request is fire-and-forget. The toast runs in doOnNext after ResponseTransformer,
        // and error handling is left to DefaultObserver.
        Injection.provideAPIService()
            .addGameCard(roomId, cardId, content, nickName)
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribeOnIO()
            .doOnNext { ToastUtils.show("已添加到队列最后") }
            .subscribe(DefaultObserver())
    }
}
