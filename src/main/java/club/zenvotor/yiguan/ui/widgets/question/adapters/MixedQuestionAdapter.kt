/*
 * Shows a single question in a RecyclerView, choosing its row layout from the question's extra
 * icon and sending clicks to the constructor callbacks. Callers load the question with
 * setQuestion, then replace it with updateQuestion or toggle the clover highlight; both of these
 * redraw only position 0. Layout resource ids double as view types, so getItemViewType and
 * onCreateViewHolder must agree on them. onBindViewHolder then dispatches on the holder class that
 * onCreateViewHolder built.
 */
package club.zenvotor.yiguan.ui.widgets.question.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.ui.widgets.question.viewholders.QuestionItemViewHolder
import club.zenvotor.yiguan.ui.widgets.question.viewholders.QuestionViewHolder
import club.zenvotor.yiguan.ui.widgets.question.viewholders.SelectedAnswerViewHolder

class MixedQuestionAdapter(
    private val anonymous: Boolean,
    private val clickCallback: (Question) -> Unit,
    private val cloverClickedCallback: (Question) -> Unit,
    private val groupClickedCallback: (Question) -> Unit,
    private val diaryClickedCallback: () -> Unit,
    private val albumClickedCallback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val questions = arrayListOf<Question>()
  /**
   * Read only when binding a QuestionViewHolder, so it has an effect only while the chat layout is
   * shown.
   */
  private var cloverHighlighted: Boolean = false

  /**
   * A null question is ignored and leaves the current list and display untouched.
   */
  fun setQuestion(question: Question?) {
    if (question != null) {
      questions.clear()
      questions.add(question)
      notifyDataSetChanged()
    }
  }

  /**
   * Expects setQuestion to have run first; on an empty list the set at index 0 throws.
   */
  fun updateQuestion(question: Question) {
    questions[0] = question
    notifyItemChanged(0)
  }

  fun setCloverHighlighted(highlighted: Boolean) {
    cloverHighlighted = highlighted
    notifyItemChanged(0)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.item_question -> QuestionItemViewHolder(parent.inflate(R.layout.item_question), anonymous, clickCallback)
      R.layout.item_question_chat -> QuestionViewHolder(parent.inflate(R.layout.item_question_chat),
          anonymous, clickCallback, cloverClickedCallback, groupClickedCallback, diaryClickedCallback, albumClickedCallback)
      else -> SelectedAnswerViewHolder(parent.inflate(R.layout.item_question_history), anonymous)
    }
  }

  override fun getItemCount(): Int {
    return questions.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Holders of any other class are left unbound.
    when (holder) {
      is QuestionItemViewHolder -> holder.bind(questions[position])
      is QuestionViewHolder -> holder.bindQuestion(questions[position], cloverHighlighted)
      is SelectedAnswerViewHolder -> holder.bindSummary(questions[position])
    }
  }

  /**
   * Only position 0 can be a question card: it gets the chat layout when extraIcon is the clover
   * hover drawable and item_question otherwise. Every later position gets the history layout.
   */
  override fun getItemViewType(position: Int): Int {
    return if (position == 0) {
      val extraIcon = questions[0].extraIcon
      if (extraIcon != null && extraIcon == R.drawable.ic_card_icon_clover_hover) {
        R.layout.item_question_chat
      } else {
        R.layout.item_question
      }
    } else R.layout.item_question_history
  }
}
