package club.zenvotor.yiguan.ui.flashchat.widgets

/** Whether the match screen is in front: its animation (Fast1V1Layout) runs only then. */
class MatchStateEvent(private val active: Boolean) {
    fun isActive() = active

    override fun toString() = "MatchStateEvent(active=$active)"
}
