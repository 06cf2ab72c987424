/*
 * Defines the flash-card and chat-room request actions and the StateChange results that reduce the
 * app state themselves. Each result only merges into or replaces parts of flashCardState,
 * chatRoomState or loadingState, and copies the rest of the state unchanged.
 */
package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.data.net.model.ChatRoom
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.Action

/** The flash-card and chat-room requests (RoomsMiddleware sends them) and the results that change the state. */
data class FlashCardFeedAction(val params: Map<String, Any>) : Action
data class FetchFlashCard(val fid: String) : Action
data class DeleteFlashCard(val id: String) : Action
class SelfFlashCardAction : Action
data class UpdateStatusAction(val opened: Boolean) : Action
data class ReportFlashCardAction(val id: String, val reason: String) : Action
data class EditFlashCardAction(val id: String, val text: String, val isReal: Boolean) : Action
class RoomCategoryAction : Action
data class ChatRoomListAction(val categoryId: String) : Action

/** An action that changes the app state by itself (appReducer hands it the state). */
interface StateChange : Action {
    /**
     * Must return the whole new AppState; a StateChange gets here only when no earlier case in
     * appReducer matched it.
     */
    fun reduce(s: AppState): AppState
}

/** Sets the refresh status kept under [key]. */
data class SetLoadingState(val key: String, val status: LoadStatus) : StateChange {
    /**
     * A key seen for the first time starts from a fresh LoadingState. Only its refresh field is
     * replaced, so loadMore and msg stay as they were.
     */
    override fun reduce(s: AppState) = s.copy(loadingState = s.loadingState +
        (key to (s.loadingState[key] ?: LoadingState()).copy(refresh = status)))
}

/** Cards as the server sent them; [feed] or [self] (when given) become the ids of that list. */
data class FlashCardsResult(val cards: List<FlashCard>, val feed: Boolean = false, val self: Boolean = false,
                            val onlineMatch: Boolean? = null) : StateChange {
    override fun reduce(s: AppState): AppState {
        val f = s.flashCardState
        // Cards without an id are dropped from both the map and the lists. For example, cards a,
        // null, b with feed = true give flashCard [a, b] and add a and b to data. A null
        // onlineMatch keeps the old flag.
        val ids = cards.mapNotNull { it.id }
        return s.copy(flashCardState = f.copy(data = f.data + cards.filter { it.id != null }.associateBy { it.id!! },
            flashCard = if (feed) ids else f.flashCard, selfFlashCard = if (self) ids else f.selfFlashCard,
            onlineMatch = onlineMatch ?: f.onlineMatch))
    }
}

data class FlashCardDeleted(val id: String) : StateChange {
    override fun reduce(s: AppState): AppState {
        val f = s.flashCardState
        // The id is removed from the map and from both lists; an unknown id changes nothing.
        return s.copy(flashCardState = f.copy(data = f.data - id, flashCard = f.flashCard - id, selfFlashCard = f.selfFlashCard - id))
    }
}

data class RoomCategoryResult(val categories: List<ChatRoom>) : StateChange {
    /**
     * The category order is replaced by this answer, but categories from earlier answers stay in
     * dataRC.
     */
    override fun reduce(s: AppState) = s.copy(chatRoomState = s.chatRoomState.copy(indexRoomCategory = categories.map { it.id },
        dataRC = s.chatRoomState.dataRC + categories.associateBy { it.id }))
}

data class ChatRoomListResult(val categoryId: String, val rooms: List<ChatRoomItem>, val templates: List<ChatRoomTemplate>) : StateChange {
    /**
     * This category's rooms and templates are replaced whole; other categories keep theirs.
     */
    override fun reduce(s: AppState) = s.copy(chatRoomState = s.chatRoomState.copy(
        chatRoom = s.chatRoomState.chatRoom + (categoryId to rooms),
        chatRoomTemplate = s.chatRoomState.chatRoomTemplate + (categoryId to templates)))
}
