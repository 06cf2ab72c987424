package club.zenvotor.yiguan.push

/** What the push side needs to know of the app's screens. */
object AppState {
    /** True while the feedback conversation is open. */
    @JvmField
    var feedbackOpen = false
}
