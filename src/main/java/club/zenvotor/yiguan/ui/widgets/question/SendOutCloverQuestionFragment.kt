/*
 * Dialog asking whether to give a four-leaf clover. It shows the current user's clover count as
 * extra content. On submit it runs the callback for the chosen answer, then dismisses.
 */
package club.zenvotor.yiguan.ui.widgets.question

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R

class SendOutCloverQuestionFragment : QuestionFragment() {
    private var onGiveClicked: (() -> Unit)? = null
    private var onThinkAboutIt: (() -> Unit)? = null

    private var giveText = "送出 1 株四叶草"
    private var thinkAgainText = "我再想想"

    fun setOnGiveClicked(onGiveClicked: (() -> Unit)?) {
        this.onGiveClicked = onGiveClicked
    }

    override fun buildQuestion(): Question {
        return Question(
            title = "送出四叶草向对方表示谢意，每天登录时可获得1株四叶草",
            answers = listOf(giveText, thinkAgainText).map { Answer(it) },

            hasExtra = true,
            extraIcon = R.drawable.ic_card_icon_clover_hover,
            extraTitle = "我的四叶草",
            extraContent = "共有 ${AppConfig.currentUser()?.userProp?.cloverNum ?: 0} 株四叶草"
        )
    }

    override fun submitAnswer(question: Question) {
        val answer = question.answers.firstOrNull { it.select }?.answer
        // Answers are matched by their text, so a missing selection or an unset callback just
        // leads to dismissal.
        when (answer) {
            giveText -> onGiveClicked?.invoke()
            thinkAgainText -> onThinkAboutIt?.invoke()
        }
        dismiss()
    }
}
