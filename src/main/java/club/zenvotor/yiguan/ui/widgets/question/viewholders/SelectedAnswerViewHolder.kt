/*
 * Shows a question's title together with the answer chosen for it, in a list row whose title color
 * is fixed at construction by lightTitle.
 */
package club.zenvotor.yiguan.ui.widgets.question.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.utils.DisplayUtils
import kotlinx.android.extensions.LayoutContainer

class SelectedAnswerViewHolder(override val containerView: View, lightTitle: Boolean) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  init {
    containerView.findViewById<TextView>(R.id.title)
        .setTextColor(DisplayUtils.getColor(if (lightTitle) android.R.color.white else R.color.gray666))
  }

  fun bindSummary(question: Question) {
    containerView.findViewById<TextView>(R.id.title).text  = question.title
    // Takes the first answer flagged select; if none is flagged, the answer text is set to null
    // and shows empty.
    val selectedAnswer = question.answers.find { it.select }
    containerView.findViewById<TextView>(R.id.answer).text = selectedAnswer?.answer
  }
}
