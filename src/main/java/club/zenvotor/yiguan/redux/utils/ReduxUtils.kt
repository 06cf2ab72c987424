package club.zenvotor.yiguan.redux.utils

/** The kinds of request whose loading state the store keeps (AppState.loadingState). */
enum class RequestType { AudioLiveRoom, FlashCard, SelfFlashCardDelete }

object ReduxUtils {
    /** The loadingState key of the request of [type] for [id]. */
    fun buildKey(type: RequestType, id: String): String = "${type.name}_$id"

    fun requestKey(type: RequestType, id: String): String = buildKey(type, id)

    fun loadingStateFor(type: RequestType, id: String): String = buildKey(type, id)
}
