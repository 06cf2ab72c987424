/*
 * Root immutable ReKotlin store state, made of one slice per feature plus loading states keyed by
 * string.
 */
package club.zenvotor.yiguan.redux

import org.rekotlin.StateType

/**
 * Every field has a default, so AppState() builds the empty initial state.
 */
data class AppState(
    val version: Int = 1,
    val gState: GlobalState = GlobalState(),
    val userState: UserState = UserState(),
    val liveRoomState: AudioLiveRoomState = AudioLiveRoomState(),
    val chatRoomState: ChatRoomState = ChatRoomState(),
    val flashCardState: FlashCardState = FlashCardState(),
    val loadingState: Map<String, LoadingState> = mapOf()
) : StateType
