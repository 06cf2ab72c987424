/*
 * Shows a naming input row above a list of answered-question summaries. The input's text, title
 * and icon live in fields set by setNaming or setNamingValue, and each of these redraws only row
 * 0. Submissions reach submitCallback through InputViewHolder. Questions are appended with
 * addQuestion and drawn with the history layout, one adapter position after their list index.
 */
package club.zenvotor.yiguan.ui.widgets.question.adapters

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.ui.widgets.question.viewholders.InputViewHolder
import club.zenvotor.yiguan.ui.widgets.question.viewholders.SelectedAnswerViewHolder

class NamingQuestionAdapter(private val submitCallback: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val questions = arrayListOf<Question>()

  private var iconRes: Int? = null
  private var title: String? = null
  private var value: String? = null

  fun addQuestion(question: Question) {
    questions.add(question)
    // After the add, the new question sits at list index size-1 and, shifted by the input row, at
    // adapter position size. For a first question size is 1, so it appears at position 1.
    notifyItemInserted(questions.size)
  }

  fun setNaming(value: String, title: String, @DrawableRes iconRes: Int) {
    this.value = value
    this.iconRes = iconRes
    this.title = title
    notifyItemChanged(0)
  }

  /**
   * Updates only the text and keeps the title and icon from the last setNaming.
   */
  fun setNamingValue(value: String) {
    this.value = value
    notifyItemChanged(0)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == R.layout.item_naming) {
      val namingHolder = InputViewHolder(parent.inflate(R.layout.item_naming), submitCallback)
      namingHolder
    } else {
      SelectedAnswerViewHolder(parent.inflate(R.layout.item_question_history), false)
    }
  }

  override fun getItemCount(): Int {
    // Position 0 holds the naming input, the questions follow it
    return questions.size + 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == R.layout.item_naming) {
      val namingHolder = holder as InputViewHolder
      // Fields still null before setNaming fall back to empty strings and the blue left icon.
      namingHolder.configure(value ?: "", title ?: "", iconRes ?: club.zenvotor.yiguan.R.drawable.ic_pop_left_blue)
    } else {
      (holder as SelectedAnswerViewHolder).bindSummary(questions[position - 1])
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) {
      R.layout.item_naming
    } else {
      R.layout.item_question_history
    }
  }

}
