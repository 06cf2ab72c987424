/*
 * Renders a Question into the item_question layout of a RecyclerView row: a tinted, link-capable
 * title, an optional extras block, an optional audio-live comment block and a column of answer
 * buttons. bind fills the fixed parts and then calls bindAnswers, which rebuilds the buttons from
 * scratch. Each button marks its Answer as selected, hands the whole Question to clickCallback and
 * then reports the click to the Sensors Data tracker. Views are reached through synthetic
 * properties resolved against containerView.
 */
package club.zenvotor.yiguan.ui.widgets.question.viewholders

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.widgets.question.Answer
import club.zenvotor.yiguan.ui.widgets.question.ClickableText
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.utils.DisplayUtils.dpToPx
import club.zenvotor.yiguan.utils.DisplayUtils.getBoundedDrawable
import club.zenvotor.yiguan.utils.DisplayUtils.getColor

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_question.*

open class QuestionItemViewHolder(
    override val containerView: View,
    private val highlighted: Boolean,
    private val clickCallback: (Question) -> Unit
) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    // One MarginLayoutParams instance, 256dp by 38dp, built on first use and assigned to every
    // answer button this holder creates.
    private val answerLayoutParams by lazy {
        ViewGroup.MarginLayoutParams(
            dpToPx(256f).toInt(),
            dpToPx(38f).toInt()
        )
    }

    // Shared by every spacer in the same way: full button width, 10dp tall.
    private val spacerLayoutParams by lazy {
        ViewGroup.MarginLayoutParams(dpToPx(256f).toInt(), dpToPx(10f).toInt())
    }

    open fun bind(item: Question) {

        title.setTextColor(getColor(if (highlighted) android.R.color.white else R.color.gray666))
        // Needed for clickable spans in the title text to react to taps.
        title.movementMethod = LinkMovementMethod.getInstance()
        title.text = item.title

        if (item.hasExtra) {
            layExtras.visibility = View.VISIBLE
            // When extraIcon is null, the compound drawables are left as they are.
            item.extraIcon?.let { extrasTitle.setCompoundDrawables(null, null, getBoundedDrawable(it), null) }
            if (item.extraTitle == null) {
                extrasTitle.visibility = View.GONE
            } else {
                extrasTitle.visibility = View.VISIBLE
                extrasTitle.text = item.extraTitle
            }
            extrasContent.text = item.extraContent
            (item.extraObj as? ClickableText)?.let { clickableText ->
                extrasLink.visibility = View.VISIBLE
                extrasLink.text = clickableText.text
                // The listener is replaced on every bind, so a recycled row runs only the current
                // item's callback.
                extrasLink.setOnClickListener {
                    clickableText.callback.invoke()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } ?: run { extrasLink.visibility = View.GONE }
        } else {
            layExtras.visibility = View.GONE
        }

        //audioLiveComment
        item.audioLiveComment?.let {
            layAudioLiveComment.visibility = View.VISIBLE
            val sender = it.sender
            avatar.bind(sender.avatar?.displayUrl, sender.gender, sender.nickname)
            tv_comment_msg_nickname.text = sender.nickname
            tv_comment_content.text = item.audioLiveComment?.comment
        } ?: let {
            layAudioLiveComment.visibility = View.GONE
        }

        bindAnswers(item)
    }


    fun bindAnswers(item: Question) {
        //answer
        layAnswers.removeAllViews()
        item.liveAdminOptions?.let {
            it.forEachIndexed { index, answer ->
                layAnswers.addView(createPinkAnswerView(layAnswers.context, answer, item))
                // The spacer test uses the size of answers, not of the admin options: with two
                // options and three answers, both options get a spacer after them; with one
                // answer, none do.
                if (index < item.answers.size - 1) {
                    layAnswers.addView(createSpacer(layAnswers.context))
                }
            }
        }

        // The last answer is drawn in the cancel style: for three answers, indexes 0 and 1 are
        // white on the normal shape, index 2 is black on the cancel shape, and spacers follow only
        // 0 and 1.
        item.answers.forEachIndexed { index, answer ->
            layAnswers.addView(if (index == item.answers.size - 1) createAnswerView(
                layAnswers.context,
                answer, item, true
            ) else createAnswerView(layAnswers.context, answer, item, false))
            if (index < item.answers.size - 1)
                layAnswers.addView(createSpacer(layAnswers.context))
        }
    }

    private fun createAnswerView(
        context: Context,
        answer: Answer,
        item: Question,
        isCancel: Boolean
    ) = TextView(context).apply {
        text = answer.answer
        setTextColor(if (isCancel) Color.BLACK else Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
        setBackgroundResource(if (isCancel) R.drawable.shape_question_answer_cancel else R.drawable.shape_question_answer)
        layoutParams = answerLayoutParams
        setOnClickListener {
            // The flag is set before the callback, so clickCallback can find the chosen answer
            // inside the Question it receives.
            answer.select = true
            clickCallback(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun createPinkAnswerView(context: Context, answer: Answer, item: Question) =
        TextView(context).apply {
            text = answer.answer
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.shape_rounded_20_pink)
            layoutParams = answerLayoutParams
            setOnClickListener {
                // Admin options use the same selection path as regular answers and differ only in
                // the pink background.
                answer.select = true
                clickCallback(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    private fun createSpacer(context: Context) = Space(context).apply {
        layoutParams = spacerLayoutParams
    }

    fun isHighlighted() = highlighted
}
