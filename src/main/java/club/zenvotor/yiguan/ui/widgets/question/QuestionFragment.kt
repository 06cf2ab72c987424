package club.zenvotor.yiguan.ui.widgets.question

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A question put to the user in a dialog: the message (with its extra lines) over one row per
 * answer. Choosing an answer marks it selected and hands the question to [submitAnswer].
 */
abstract class QuestionFragment : DialogFragment() {
    abstract fun buildQuestion(): Question

    abstract fun submitAnswer(question: Question)

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val question = buildQuestion()
        val title = listOfNotNull(question.title, question.extraTitle, question.extraContent)
        return AlertDialog.Builder(requireContext())
            .setTitle(TextUtils.join("\n", title))
            .setItems(question.answers.map { it.answer.orEmpty() }.toTypedArray()) { _, which ->
                question.answers[which].select = true
                submitAnswer(question)
            }
            .create()
    }
}
