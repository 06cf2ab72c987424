package club.zenvotor.yiguan.redux.utils

/** The requests whose loading state the app store keeps (AppState.loadingState), each under its key. */
enum class RequestType { AudioLiveRoom, FlashCard, SelfFlashCard, SelfFlashCardDelete, AddFlashCard, RoomCategory, ChatRoom }

object ReduxUtils {
    /** The loading-state key of a request of [type] about [id] ("" when it is about no one item). */
    fun buildKey(type: RequestType, id: String): String = "${type.name}:$id"

    fun loadingStateFor(type: RequestType, id: String): String = buildKey(type, id)
}
