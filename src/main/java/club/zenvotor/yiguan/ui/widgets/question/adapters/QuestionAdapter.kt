/*
 * Displays a question list whose top row is an interactive question card and whose later rows are
 * all history summaries. setQuestion resets the list to one question. addQuestionAtTop pushes a
 * new question above the rest, so the old top moves to position 1 and is then drawn as a summary.
 * The view type, holder class and bind call are all chosen from the position alone.
 */
package club.zenvotor.yiguan.ui.widgets.question.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.ui.widgets.question.viewholders.QuestionItemViewHolder
import club.zenvotor.yiguan.ui.widgets.question.viewholders.SelectedAnswerViewHolder

open class QuestionAdapter(
    private val anonymous: Boolean,
    private val clickCallback: (Question) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val questions = arrayListOf<Question>()

  /**
   * Null is ignored; otherwise the list becomes this single question and the whole view is
   * redrawn.
   */
  fun setQuestion(question: Question?) {
    if (question != null) {
      questions.clear()
      questions.add(question)
      notifyDataSetChanged()
    }
  }

  fun addQuestionAtTop(question: Question) {
    questions.add(0, question)
    // Q[0] and Q[1] will change
    notifyItemInserted(0)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      club.zenvotor.yiguan.R.layout.item_question -> {
        QuestionItemViewHolder(parent.inflate(club.zenvotor.yiguan.R.layout.item_question), anonymous, clickCallback)
      }
      else -> {
        SelectedAnswerViewHolder(parent.inflate(club.zenvotor.yiguan.R.layout.item_question_history), anonymous)
      }
    }
  }

  override fun getItemCount(): Int {
    return questions.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast relies on onCreateViewHolder having built the holder class that matches this
    // position's view type.
    if (getItemViewType(position) == club.zenvotor.yiguan.R.layout.item_question) {
      (holder as QuestionItemViewHolder).bind(questions[position])
    } else {
      (holder as SelectedAnswerViewHolder).bindSummary(questions[position])
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) club.zenvotor.yiguan.R.layout.item_question else club.zenvotor.yiguan.R.layout.item_question_history
  }

}
