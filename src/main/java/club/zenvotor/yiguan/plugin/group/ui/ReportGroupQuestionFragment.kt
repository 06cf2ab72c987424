/*
 * Reports a group by offering fixed reasons and dispatching the chosen one to the group store. All
 * other question details are left empty.
 */
package club.zenvotor.yiguan.plugin.group.ui

import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.plugin.group.GroupStore
import club.zenvotor.yiguan.plugin.group.redux.ReportGroupAction
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.ui.widgets.question.ReportQuestionFragment

class ReportGroupQuestionFragment : ReportQuestionFragment() {

    var group: Group? = null

    /**
     * With no group, nothing is dispatched; if no answer is selected, an empty reason is sent. The
     * dialog is dismissed in every case.
     */
    override fun submitAnswer(question: Question) {
        val groupId = group?.id
        val answer = question.answers.find { it.select }?.answer
        // "我再想想" closes the dialog without reporting
        if (answer != "我再想想" && groupId != null) {
            GroupStore.store.dispatch(ReportGroupAction(groupId, answer ?: ""))
        }
        dismiss()
    }

    fun getDefaultExtra(): String? = null

    override fun getExtraData(): Any? {
        return getDefaultExtra()
    }

    /**
     * The sequence argument is ignored; the last option is the one submitAnswer treats as
     * cancelling.
     */
    override fun getReportAnswers(sequence: CharSequence?): List<String> {
        return listOf("该群发布色情违法信息", "该群存在欺诈骗钱行为", "我再想想")
    }

    override fun getGenderIcon(): Int? = null

    override fun getNickname(): String? = null

    override fun getContent(): String? = null

}
