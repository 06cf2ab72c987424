/*
 * Turns each flash-card and chat-room request action into an API call, after the action has passed
 * the reducers. load keeps the refresh status in loadingState when the action has a RequestType.
 * On success it dispatches a StateChange result or a follow-up request: adding a card reloads the
 * own list, and editing one fetches that card again.
 */
package club.zenvotor.yiguan.redux.middlewares

import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.checkSuccess
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.actions.AddFlashCardAction
import club.zenvotor.yiguan.redux.actions.ChatRoomListAction
import club.zenvotor.yiguan.redux.actions.ChatRoomListResult
import club.zenvotor.yiguan.redux.actions.DeleteFlashCard
import club.zenvotor.yiguan.redux.actions.EditFlashCardAction
import club.zenvotor.yiguan.redux.actions.FetchFlashCard
import club.zenvotor.yiguan.redux.actions.FlashCardDeleted
import club.zenvotor.yiguan.redux.actions.FlashCardFeedAction
import club.zenvotor.yiguan.redux.actions.FlashCardsResult
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.actions.ReportFlashCardAction
import club.zenvotor.yiguan.redux.actions.RoomCategoryAction
import club.zenvotor.yiguan.redux.actions.RoomCategoryResult
import club.zenvotor.yiguan.redux.actions.SelfFlashCardAction
import club.zenvotor.yiguan.redux.actions.SetLoadingState
import club.zenvotor.yiguan.redux.actions.UpdateStatusAction
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.redux.utils.ReduxUtils
import club.zenvotor.yiguan.redux.utils.RequestType
import io.reactivex.Observable
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/** Sends the flash-card and chat-room requests to the server and dispatches what comes back. */
object RoomsMiddleware {
    /**
     * These are getters, so each use asks Injection again instead of keeping one instance.
     */
    private val api get() = Injection.provideAPIService()
    private val gson get() = Injection.provideGson()

    fun middleware(): Middleware<AppState> = { dispatch, _ ->
        { next ->
            { action ->
                next(action)
                handle(action, dispatch)
            }
        }
    }

    /** Runs [request] with its status under [type]: LOADING, then SUCCEED after [onResult] or FAILED with a toast. */
    private fun <T> load(dispatch: DispatchFunction, type: RequestType?, request: Observable<T>, onResult: (T) -> Unit) {
        // Keys use an empty second part, so all requests of one type share one status. A null type
        // keeps no status at all.
        val key = type?.let { ReduxUtils.buildKey(it, "") }
        key?.let { dispatch(SetLoadingState(it, LoadStatus.LOADING)) }
        request.subscribeOnIO().observeOnStore().subscribe({
            // onResult runs first, so SUCCEED is set only once the result has been dispatched.
            onResult(it)
            key?.let { k -> dispatch(SetLoadingState(k, LoadStatus.SUCCEED)) }
        }, {
            // Any error shows its message and marks FAILED, including a stream failed by the
            // success check.
            ToastUtils.show(it.message)
            key?.let { k -> dispatch(SetLoadingState(k, LoadStatus.FAILED)) }
        })
    }

    /**
     * data maps each response through ResponseMapper; plain keeps only the success check and drops
     * any data.
     */
    private fun <T> Observable<ApiResponse<T>>.data() = map(ResponseMapper())

    /** An answer without data: only whether it succeeded. */
    private fun Observable<out ApiResponse<*>>.plain(): Observable<Unit> = map { it.checkSuccess() }

    private fun handle(action: Action, dispatch: DispatchFunction) {
        when (action) {
            is FlashCardFeedAction -> load(dispatch, RequestType.FlashCard, api.listFlashChatFeed(action.params).data()) {
                // The feed list becomes exactly these cards' ids.
                dispatch(FlashCardsResult(it, feed = true))
            }
            is FetchFlashCard -> load(dispatch, null, api.getFlashChat(action.fid).data()) { dispatch(FlashCardsResult(listOf(it))) }
            is SelfFlashCardAction -> load(dispatch, RequestType.SelfFlashCard,
                Observable.zip(api.getFlashChatList().data(), api.getFlashChatMyStatus().data(), { a, b -> a to b })) {
                // zip waits for both the list and the status. If either request fails, the whole
                // load fails and nothing is dispatched.
                dispatch(FlashCardsResult(it.first, self = true, onlineMatch = it.second.isMatchOn))
            }
            is DeleteFlashCard -> load(dispatch, RequestType.SelfFlashCardDelete, api.deleteFlashChat(action.id).plain()) {
                // The card leaves the state only after the server confirms the delete.
                dispatch(FlashCardDeleted(action.id))
            }
            is UpdateStatusAction -> load(dispatch, null, api.setOnlineMatch(action.opened).plain()) {
                // An empty card list changes no cards, only the online-match flag, and only after
                // the server accepts it.
                dispatch(FlashCardsResult(emptyList(), onlineMatch = action.opened))
            }
            is ReportFlashCardAction -> load(dispatch, null, api.reportFlashChat(action.id, action.reason).plain()) {
                ToastUtils.show("举报成功")
            }
            is AddFlashCardAction -> load(dispatch, RequestType.AddFlashCard, api.postFlashChat(action.text,
                gson.toJson(action.mImgItems), action.audios.firstOrNull()?.let { gson.toJson(it) }, action.nickname,
                null, null, null, null, null, null, null, null, "3", null, action.isReal, action.isTop).plain()) {
                // A new card shows up by reloading the whole own list, which also sets the
                // SelfFlashCard status again.
                dispatch(SelfFlashCardAction())
            }
            is EditFlashCardAction -> load(dispatch, RequestType.AddFlashCard, api.editFlashChat(action.id, action.text,
                null, null, null, null, null, null, action.isReal).plain()) {
                // The edit shares AddFlashCard's status key. The edited card is then fetched again
                // rather than patched in the state.
                dispatch(FetchFlashCard(action.id))
            }
            is RoomCategoryAction -> load(dispatch, RequestType.RoomCategory, api.listChatRooms().data()) {
                dispatch(RoomCategoryResult(it))
            }
            is ChatRoomListAction -> load(dispatch, RequestType.ChatRoom, Observable.zip(
                api.listChatRoomActivities(action.categoryId, null).data(),
                api.listChatRoomTemplates(action.categoryId, null).data(), { a, b -> a to b })) {
                // Rooms and templates are stored under the category the action named, not one
                // taken from the answer.
                dispatch(ChatRoomListResult(action.categoryId, it.first, it.second))
            }
        }
    }
}
