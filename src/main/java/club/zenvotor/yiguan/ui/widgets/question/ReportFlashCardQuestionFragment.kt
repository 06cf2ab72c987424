/*
 * Report dialog for a flash card: the card given to setFlashCard supplies the gender icon,
 * nickname and text shown beside the question. On submit, the chosen reason is dispatched as a
 * report action against that card's id, unless the user picked the opt-out answer.
 */
package club.zenvotor.yiguan.ui.widgets.question

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.ReportFlashCardAction

class ReportFlashCardQuestionFragment : ReportQuestionFragment() {
    private var flashCard: FlashCard? = null

    /**
     * With a null card every getter below returns null, so the base class shows no extra block.
     */
    fun setFlashCard(flashCard: FlashCard?) {
        this.flashCard = flashCard
    }

    override fun getGenderIcon(): Int? {
        return when (this.flashCard?.gender) {
            1 -> R.drawable.ic_user_sex_icon_male_blue_10_11
            2 -> R.drawable.ic_user_sex_icon_female_pink_10_11
            else -> null
        }
    }

    override fun getNickname(): String? {
        return this.flashCard?.nickname
    }

    override fun getContent(): String? {
        return this.flashCard?.text
    }

    /**
     * The sequence argument is ignored and the same three reasons are always returned.
     */
    override fun getReportAnswers(sequence: CharSequence?): List<String> {
        return listOf("强烈的性暗示", "内容令人不适", "我再想想")
    }

    override fun submitAnswer(question: Question) {
        // With no selection, answer is null, which differs from the opt-out text, so an empty
        // reason is reported.
        val answer = question.answers.firstOrNull { it.select }?.answer
        // 选择“我再想想”时不举报
        if (answer != "我再想想") {
            // Nothing is dispatched when no card or card id is set.
            flashCard?.id?.let {
                AppStore.store.dispatch(ReportFlashCardAction(it, answer.orEmpty()))
            }
        }
        dismiss()
    }

    override fun getExtraData(): Any? {
        return null
    }
}
