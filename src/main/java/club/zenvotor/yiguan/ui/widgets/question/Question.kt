/*
 * Describes one question: title, mutable answers, an optional extras block with icon, title and
 * content, plus optional audio-live and admin-option data.
 */
package club.zenvotor.yiguan.ui.widgets.question

data class Question(
        val title: CharSequence?,
        var answers: List<Answer>,
        val hasExtra: Boolean = false,
        val extraIcon: Int? = null,
        val extraTitle: String? = null,
        var extraContent: String? = null,
        val extraObj: Any? = null,
        val audioLiveComment: AudioLiveComment? = null,
        val liveAdminOptions: List<Answer>? = null
)
