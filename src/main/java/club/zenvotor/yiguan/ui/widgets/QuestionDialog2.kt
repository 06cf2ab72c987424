/*
 * A bottom-anchored dialog shows a message, an optional extras section and a column of answer
 * buttons, and is put together through the nested Builder. The Builder collects the message and
 * answer/callback pairs into a private ViewState. build() then picks a theme, stretches the window
 * across the bottom of the screen, inflates the layout and binds it. bindViews turns the state
 * into a Question, fills in the title and the extras, and renders one button per answer. A click
 * marks that answer as selected, runs the callback registered under the same text and dismisses
 * the dialog.
 */
package club.zenvotor.yiguan.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Space
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.widgets.question.Answer
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The constructor is private, so instances come only from Builder.build, which applies the theme
 * and window setup.
 */
class QuestionDialog2 private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {
        private val params = ViewState().apply {
            this.mContext = context
        }

        /**
         * Each setter returns the Builder through apply so that calls can be chained.
         */
        fun setMessage(message: CharSequence) = apply { params.mMessage = message }
        /**
         * The callback may be null. The answer text is the key used later to find it, so if two
         * answers share a text, both run the first pair's callback.
         */
        fun addAnswer(text: String, callback: ((Dialog, String?) -> Unit)? = null) =
            apply { params.answers.add(text to callback) }

        fun build(): QuestionDialog2 {
            val dialog = QuestionDialog2(
                params.mContext,
                if (params.showShadow) {
                    R.style.Theme_Light_NoTitle_Dialog
                } else {
                    R.style.Theme_Light_NoTitle_NoShadow_Dialog
                }
            ).apply {
                window?.apply {
                    setWindowAnimations(R.style.Animation_Bottom_Rising)
                    // Clearing the decor padding lets the MATCH_PARENT width reach the screen
                    // edges instead of stopping at the theme's insets.
                    decorView.setPadding(0, 0, 0, 0)
                    attributes = attributes.apply {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                    }
                    setGravity(Gravity.BOTTOM)
                }
            }
            val view = LayoutInflater.from(params.mContext)
                .inflate(R.layout.dialog_alert_question, null).apply {
                    bindViews(this, dialog)
                }
            dialog.setContentView(view)
            // A single flag controls both cancelling by touching outside and cancelling with the
            // back key.
            dialog.setCanceledOnTouchOutside(params.cancelable)
            dialog.setCancelable(params.cancelable)
            return dialog
        }

        fun show() {
            this.build().show()
        }

        /**
         * The lateinit view fields must be assigned here before bindExtras and renderAnswers read
         * them; reading them earlier throws UninitializedPropertyAccessException.
         */
        private fun bindViews(view: View, dialog: Dialog) {
            params.apply {
                title = view.findViewById(R.id.title)
                layAnswers = view.findViewById(R.id.layAnswers)
                layExtras = view.findViewById(R.id.layExtras)
                extrasTitle = view.findViewById(R.id.extrasTitle)
                extrasContent = view.findViewById(R.id.extrasContent)
            }
            // hasExtra counts empty strings as absent. For example, a subtitle of "" with
            // extrasText null gives false, and the extras section is hidden.
            val question = Question(
                params.mMessage,
                params.answers.map { Answer(it.first) },
                !params.subtitle.isNullOrEmpty() || !params.extrasText.isNullOrEmpty(),
                params.iconRes,
                params.subtitle,
                params.extrasText,
            )
            params.title.movementMethod = LinkMovementMethod.getInstance()
            params.title.text = question.title
            bindExtras(question)
            // The dialog is dismissed even when no callback was registered for the chosen answer.
            renderAnswers(question) { q ->
                val answer = q.answers.find { it.select }?.answer
                params.answers.find { it.first == answer }?.second?.invoke(dialog, answer)
                dialog.dismiss()
            }
        }

        private fun bindExtras(question: Question) {
            if (question.hasExtra) {
                params.layExtras.visibility = View.VISIBLE
                question.extraIcon?.let {
                    params.extrasTitle.setCompoundDrawables(
                        null, null, DisplayUtils.getDrawable(it), null
                    )
                }
                // Only null hides the extras title; an empty string still leaves the row visible.
                if (question.extraTitle == null) {
                    params.extrasTitle.visibility = View.GONE
                } else {
                    params.extrasTitle.visibility = View.VISIBLE
                    params.extrasTitle.text = question.extraTitle
                }
                params.extrasContent.text = question.extraContent
            } else {
                params.layExtras.visibility = View.GONE
            }
        }

        private fun renderAnswers(question: Question, onSelected: (Question) -> Unit) {
            // Clearing first keeps a repeated render from stacking duplicate buttons.
            params.layAnswers.removeAllViews()
            question.answers.forEachIndexed { index, answer ->
                params.layAnswers.run {
                    val ctx = context
                    // The last answer is rendered in the cancel style
                    if (index == question.answers.size - 1) {
                        addView(createAnswerView(ctx, answer, question, onSelected, isCancel = true))
                    } else {
                        addView(createAnswerView(ctx, answer, question, onSelected))
                    }
                    // Spacers go only between buttons. Three answers give five children: A,
                    // spacer, B, spacer, C, with C in the cancel style. A single answer is also
                    // the last one, so it is drawn as cancel with no spacer.
                    if (index < question.answers.size - 1) {
                        addView(createSpacer(ctx))
                    }
                }
            }
        }

        private fun createAnswerView(
            context: Context,
            answer: Answer,
            question: Question,
            onSelected: (Question) -> Unit,
            isCancel: Boolean = false
        ): View = TextView(context).apply {
            text = answer.answer
            setTextColor(if (isCancel) Color.BLACK else Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            setBackgroundResource(
                if (isCancel) R.drawable.shape_question_answer_cancel
                else R.drawable.shape_question_answer
            )
            // Every button has a fixed size of 256 by 40 dp, converted to pixels and truncated to
            // an Int.
            layoutParams = ViewGroup.MarginLayoutParams(
                DisplayUtils.dpToPx(256f).toInt(),
                DisplayUtils.dpToPx(40f).toInt(),
            )
            setOnClickListener { clicked ->
                question.answers.forEach { a -> a.select = a === answer }
                onSelected(question)
                // Tracking runs after onSelected, so by this point the dialog has already been
                // dismissed.
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }
        }

        private fun createSpacer(context: Context): View {
            return Space(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    DisplayUtils.dpToPx(256f).toInt(),
                    DisplayUtils.dpToPx(10f).toInt(),
                )
            }
        }
    }

    /**
     * ViewState holds both the Builder's inputs and the view references that bindViews fills in.
     */
    private class ViewState {
        lateinit var mContext: Context
        lateinit var layAnswers: ViewGroup
        lateinit var title: TextView
        lateinit var layExtras: View
        lateinit var extrasTitle: TextView
        lateinit var extrasContent: TextView
        var mMessage: CharSequence? = null
        var subtitle: String? = null
        var iconRes: Int? = null
        var extrasText: String? = null
        var showShadow = true
        var cancelable = true
        /**
         * Insertion order sets the button order, so the answer added last is the one drawn in the
         * cancel style.
         */
        val answers = mutableListOf<Pair<String, ((Dialog, String?) -> Unit)?>>()
    }
}
