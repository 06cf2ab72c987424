/*
 * Renders one question card in a list. bindQuestion fills the title, the extras block, the menu
 * buttons and a vertical column of answer buttons. Each tap goes to the matching constructor
 * callback after the click is reported to the analytics helper. When the question's extraObj is a
 * Session, the extras title, gender icon, diary link and content visibility come from that
 * session. Tapping an answer flags it as selected on the Answer object before clickCallback
 * receives the whole question.
 */
package club.zenvotor.yiguan.ui.widgets.question.viewholders

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Session
import club.zenvotor.yiguan.ui.widgets.question.Answer
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class QuestionViewHolder(
    override val containerView: View,
    lightTitle: Boolean,
    private val clickCallback: (question: Question) -> Unit,
    private val cloverClickedCallback: (question: Question) -> Unit,
    private val groupClickedCallback: (question: Question) -> Unit,
    private val diaryClickedCallback: () -> Unit,
    private val albumClickedCallback: () -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  /**
   * Created once per holder and shared by every answer view this holder adds; each answer is 256
   * by 40 dp.
   */
  private val answerParams: ViewGroup.MarginLayoutParams by lazy {
    ViewGroup.MarginLayoutParams(DisplayUtils.dp2px(256f),
        DisplayUtils.dp2px(40f))
  }

  /**
   * This 10 dp gap is inserted between consecutive answer buttons.
   */
  private val spacerParams: ViewGroup.MarginLayoutParams by lazy {
    ViewGroup.MarginLayoutParams(DisplayUtils.dp2px(256f), DisplayUtils.dp2px(10f))
  }

  /**
   * The title color is fixed per holder at construction, and bindQuestion never changes it.
   */
  init {
    containerView.findViewById<TextView>(R.id.title)
        .setTextColor(
            DisplayUtils.getColor(
                if (lightTitle) android.R.color.white else R.color.gray666))
  }

  fun bindQuestion(question: Question, showAlbum: Boolean) {
    // LinkMovementMethod makes any link spans in the title clickable.
    containerView.findViewById<TextView>(R.id.title).movementMethod = (LinkMovementMethod.getInstance())
    containerView.findViewById<TextView>(R.id.title).text = question.title

    // Listeners are reassigned on every bind so that a recycled holder reports the question it
    // currently shows.
    containerView.findViewById<TextView>(R.id.menuClover).setOnClickListener { clover: View ->
      onCloverClicked(question, clover)
    }
    containerView.findViewById<TextView>(R.id.menuGroup).setOnClickListener { group: View ->
      onGroupClicked(question, group)
    }
    containerView.findViewById<TextView>(R.id.diary).setOnClickListener { diary: View ->
      onDiaryClicked(diary)
    }
    containerView.findViewById<TextView>(R.id.album).setOnClickListener { album ->
      onAlbumClicked(album)
    }
    containerView.findViewById<TextView>(R.id.album).visibility =
        if (showAlbum) View.VISIBLE else View.GONE

    // The extras block is shown only when hasExtra is true, but extrasContent text is still set
    // below in either case.
    if(question.hasExtra) {
      containerView.findViewById<ConstraintLayout>(R.id.layExtras).visibility= View.VISIBLE
      question.extraIcon?.let {
        containerView.findViewById<TextView>(R.id.extrasTitle).setCompoundDrawables(null, null, DisplayUtils.getDrawable(it),null)
      }
      containerView.findViewById<TextView>(R.id.extrasTitle).text = question.extraTitle

    } else {
      containerView.findViewById<ConstraintLayout>(R.id.layExtras).visibility= View.GONE
    }
    containerView.findViewById<TextView>(R.id.extrasContent).text = question.extraContent
    containerView.findViewById<TextView>(R.id.extrasContent).visibility = View.VISIBLE
    // The diary link is hidden by default and is shown again only in the Session branch below.
    containerView.findViewById<TextView>(R.id.diary).visibility = View.GONE

    if(question.extraObj is Session){
      containerView.findViewById<TextView>(R.id.extrasTitle).text = (question.extraObj as Session).nickname

      // Gender 1 gets the male icon and 2 the female icon; any other value clears the end
      // drawable.
      containerView.findViewById<TextView>(R.id.extrasTitle).setCompoundDrawables(null, null, when ((question.extraObj as Session).gender){
        1->{DisplayUtils.getDrawable(R.drawable.ic_user_sex_icon_male_blue_10_11)}
        2->{DisplayUtils.getDrawable(R.drawable.ic_user_sex_icon_female_pink_10_11)}
        else->{ null}
      },null)
      containerView.findViewById<TextView>(R.id.diary).visibility = View.VISIBLE
      // The diary label depends on whether the session's diary or its flash chat card is set, with
      // diary taking precedence; if neither is set, the link is hidden again.
      when{
        (question.extraObj as Session).diary != null ->{
          containerView.findViewById<TextView>(R.id.diary).text = "查看开启对话的日记"
        }
        (question.extraObj as Session).flashChatCard != null->{
          containerView.findViewById<TextView>(R.id.diary).text = "查看开启对话的卡片"
        }
        else->{
          containerView.findViewById<TextView>(R.id.diary).visibility = View.GONE
        }
      }
      // Hidden only when giftedCloverNum is exactly 0; a missing userProp compares as null, so the
      // content stays visible.
      containerView.findViewById<TextView>(R.id.extrasContent).visibility = if((question.extraObj as Session).userProp?.giftedCloverNum == 0) View.GONE else View.VISIBLE
    }

    addAnswers(question)
  }

  private fun onCloverClicked(question: Question, view: View) {
    cloverClickedCallback(question)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  private fun onGroupClicked(question: Question, view: View) {
    groupClickedCallback(question)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  private fun onDiaryClicked(view: View) {
    diaryClickedCallback()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  private fun onAlbumClicked(view: View) {
    albumClickedCallback()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  private fun addAnswers(question: Question) {
    // Old answer views are cleared first, because a recycled holder still holds the buttons of the
    // previous question.
    containerView.findViewById<LinearLayout>(R.id.layAnswers).removeAllViews()
    question.answers.forEachIndexed { index, answer ->
      containerView.findViewById<LinearLayout>(R.id.layAnswers).run {
        val context = context
        // The last answer is styled as the cancel option
        if(index == question.answers.size - 1){
          addView(createAnswerView(context, answear = answer, question = question, isCancel = true))
        } else addView(createAnswerView(context, answear = answer, question = question))

        // Spaces go only between answers. Three answers yield answer, space, answer, space, cancel
        // answer, which is five children. A single answer yields just the cancel-styled button and
        // no space.
        if (index < question.answers.size - 1) {
          addView(createSpace(context))
        }
      }
    }
  }

  /**
   * Builds a centered 14sp button whose color and background depend on isCancel: black on the
   * cancel shape, otherwise white on the regular shape.
   */
  private fun createAnswerView(context: Context, answear: Answer, question: Question, isCancel: Boolean = false): View {
    return TextView(context).apply {
      text = answear.answer
      setTextColor(if(isCancel) Color.BLACK else Color.WHITE)
      textSize = 14F
      gravity = (Gravity.CENTER)
      setBackgroundResource(if(isCancel) R.drawable.shape_question_answer_cancel else R.drawable.shape_question_answer)
      layoutParams = answerParams
      setOnClickListener { answer: View ->
        onAnswerClicked(answear, question, answer)
      }
    }
  }

  private fun onAnswerClicked(answer: Answer, question: Question, answerView: View) {
    // Only this answer's flag is set; the flags on the question's other answers are left as they
    // are.
    answer.select = true
    clickCallback(question)
    SensorsDataAutoTrackHelper.trackViewOnClick(answerView)
  }

  private fun createSpace(context: Context): View {
    return Space(context).apply {
      layoutParams = spacerParams
    }
  }
}
