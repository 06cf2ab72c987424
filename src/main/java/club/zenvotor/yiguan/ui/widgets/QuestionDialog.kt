/*
 * Builds and shows a bottom-anchored Android dialog that asks a question with two answer buttons
 * and an optional extras block with a link. Builder methods fill one shared DialogParams, and
 * create() inflates the layout, binds views from those params and sets the window up. Clicking an
 * answer marks it selected, runs the matching listener and dismisses the dialog. Listeners run
 * only on answer clicks, so cancelling by back press or an outside touch runs neither.
 */
package club.zenvotor.yiguan.ui.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
 * The constructor is private, so instances come only from Builder.create(), which picks the theme
 * and configures the window.
 */
class QuestionDialog private constructor(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    /**
     * Holds the Builder's configuration and the view references found in bindViews. The lateinit
     * views are only set during create(), so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private class DialogParams {
        lateinit var title: TextView
        lateinit var layAnswers: ViewGroup
        lateinit var layExtras: View
        lateinit var extrasTitle: TextView
        lateinit var extrasContent: TextView
        lateinit var extrasLink: TextView
        var linkText: String? = null
        var linkCallback: (() -> Unit)? = null
        var questionTitle: String? = null
        var description: String? = null
        var positiveText: String? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeText: String? = null
        var negativeListener: DialogInterface.OnClickListener? = null
        var iconRes: Int? = null
        lateinit var mContext: Context
        var message: CharSequence? = null
        var hasShadow: Boolean = true
        var cancelable: Boolean = true
    }

    /**
     * Each setter returns the same Builder for chaining. Calling create() again reuses these
     * params and rebinds them to the new dialog's views.
     */
    class Builder(context: Context) {
        private val params = DialogParams()

        init {
            params.mContext = context
        }

        fun withMessage(message: CharSequence): Builder {
            params.message = message
            return this
        }

        fun withQuestion(
            title: String,
            icon: Int?,
            desc: String,
            linkText: String? = null,
            callback: (() -> Unit)? = null
        ): Builder {
            params.questionTitle = title
            params.iconRes = icon
            params.description = desc
            params.linkText = linkText
            params.linkCallback = callback

            return this
        }

        fun withNegativeButton(
            text: String,
            listener: DialogInterface.OnClickListener? = null
        ): Builder {
            params.negativeText = text
            params.negativeListener = listener
            return this
        }

        fun withPositiveButton(
            text: String,
            listener: DialogInterface.OnClickListener? = null
        ): Builder {
            params.positiveText = text
            params.positiveListener = listener
            return this
        }

        fun create(): QuestionDialog {
            // The theme depends on hasShadow, which defaults to true, so without a change the
            // shadowed dialog theme is used.
            val dialog =
                QuestionDialog(
                    params.mContext,
                    if (params.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
                )
            // window can be null, so styling is skipped then. Zero decor padding, MATCH_PARENT
            // width and BOTTOM gravity make the sheet span the screen width and rise from the
            // bottom edge.
            dialog.window?.let {
                it.setWindowAnimations(R.style.Animation_Bottom_Rising)
                it.decorView.setPadding(0, 0, 0, 0)
                it.attributes = it.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                it.setGravity(Gravity.BOTTOM)
            }
            val v = LayoutInflater
                .from(params.mContext)
                .inflate(R.layout.dialog_alert_question, null)
            // Views are looked up on the inflated root before it is attached, which works because
            // findViewById searches the detached tree.
            bindViews(v, dialog)
            dialog
                .setContentView(v)
            // Both calls use the same flag, so an outside touch and the back key are either both
            // allowed or both blocked.
            dialog.setCanceledOnTouchOutside(params.cancelable)
            dialog.setCancelable(params.cancelable)
            return dialog
        }

        /**
         * Builds a new dialog on every call, so two calls show two separate dialogs.
         */
        fun show() {
            create().show()
        }

        private fun bindViews(v: View, dialog: Dialog) {
            params.title = v.findViewById(R.id.title)
            params.layAnswers = v.findViewById(R.id.layAnswers)
            params.layExtras = v.findViewById(R.id.layExtras)
            params.extrasTitle = v.findViewById(R.id.extrasTitle)
            params.extrasContent = v.findViewById(R.id.extrasContent)
            params.extrasLink = v.findViewById(R.id.extrasLink)
            params.extrasLink.setOnClickListener { onLinkClick(dialog, it) }

            // Answers are listed positive first, then negative, and addAnswers styles the last one
            // as the cancel button. The extras block is shown when either the question title or
            // the description is non-empty.
            val question = Question(
                params.message,
                listOf(
                    Answer(params.positiveText),
                    Answer(params.negativeText)
                ),
                !params.questionTitle.isNullOrEmpty() || !params.description.isNullOrEmpty(),
                params.iconRes,
                params.questionTitle,
                params.description
            )
            // LinkMovementMethod makes link spans in a CharSequence message clickable.
            params.title.movementMethod = LinkMovementMethod.getInstance()
            params.title.text = question.title
            bindQuestion(question)
            // The positive answer reports button index 1, the negative one index 0
            addAnswers(question) { q ->
                when (q.answers.firstOrNull {
                    it.select
                }?.answer) {
                    params.positiveText -> params.positiveListener?.onClick(dialog, 1)
                    params.negativeText -> params.negativeListener?.onClick(dialog, 0)
                    else -> {}
                }
                // Dismisses after any answer click, even when no listener is set or no text
                // matches.
                dialog.dismiss()
            }
        }

        /**
         * The dialog is dismissed before the callback runs, so the callback can open other UI
         * without this dialog staying on top.
         */
        private fun onLinkClick(dialog: Dialog, it: View) {
            dialog.dismiss()
            params.linkCallback?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        private fun bindQuestion(question: Question) {
            if (question.hasExtra) {
                params.layExtras.visibility = View.VISIBLE
                // setCompoundDrawables draws with the drawable's existing bounds, so a drawable
                // that already has bounds is needed. It is placed at the end (right) of the extras
                // title.
                question.extraIcon?.let {
                    params
                        .extrasTitle
                        .setCompoundDrawables(
                            null,
                            null,
                            DisplayUtils.getBoundedDrawable(it),
                            null
                        )
                }
                question.extraTitle.also {
                    if (it == null) {
                        params.extrasTitle.visibility = View.GONE
                    } else {
                        params.extrasTitle.visibility = View.VISIBLE
                        params.extrasTitle.text = it
                    }
                }
                params.extrasContent.text = question.extraContent
                // The link appears only when it has both non-empty text and a callback. Otherwise
                // it is hidden, so a click can never invoke a null callback.
                if (params.linkText.isNullOrEmpty() || params.linkCallback == null) {
                    params.extrasLink.visibility = View.GONE
                } else {
                    params.extrasLink.visibility = View.VISIBLE
                    params.extrasLink.text = params.linkText
                }
            } else {
                params.layExtras.visibility = View.GONE
            }
        }

        private fun addAnswers(question: Question, callback: (Question) -> Unit) {
            // Clearing first keeps repeated binding from stacking duplicate buttons.
            params.layAnswers.removeAllViews()
            for ((i, answer) in question.answers.withIndex()) {
                // Only the last answer gets the cancel style. With the two answers built above,
                // the negative button is styled as cancel and the positive one is not.
                if (i == question.answers.size - 1) {
                    params.layAnswers.addView(
                        createAnswerView(
                            params.layAnswers.context,
                            answer,
                            question,
                            callback,
                            true,
                        )
                    )
                } else {
                    params.layAnswers.addView(
                        createAnswerView(
                            params.layAnswers.context,
                            answer,
                            question,
                            callback
                        )
                    )
                }
                // A spacer goes only between answers. For two answers the children are positive,
                // spacer, negative, so three views in all.
                if (i < question.answers.size - 1) {
                    params
                        .layAnswers
                        .addView(createSpacer(params.layAnswers.context))
                }
            }
        }

        private fun createAnswerView(
            context: Context,
            answer: Answer,
            question: Question,
            callback: (Question) -> Unit,
            cancel: Boolean = false
        ): View {
            val v = TextView(context)
            v.text = answer.answer
            // Cancel buttons get black text on the cancel background, and the others get white
            // text on the normal answer shape.
            v.setTextColor(if (cancel) 0xff000000.toInt() else 0xFFFFFFFF.toInt())
            v.textSize = 14f
            v.gravity = Gravity.CENTER
            v.setBackgroundResource(
                if (cancel) R.drawable.shape_question_answer_cancel
                else R.drawable.shape_question_answer
            )
            // Each button is 256 dp wide and 40 dp tall, and spacers use the same width with a
            // height of 10 dp.
            v.layoutParams = ViewGroup.MarginLayoutParams(
                DisplayUtils.dpToPx(256f).toInt(),
                DisplayUtils.dpToPx(40f).toInt()
            )
            v.setOnClickListener { onAnswerClicked(answer, callback, question, it) }
            return v
        }

        private fun onAnswerClicked(
            answer: Answer,
            callback: (Question) -> Unit,
            question: Question,
            it: View
        ) {
            // Selection uses identity rather than equality, so only the clicked Answer is marked
            // even when two answers have the same text.
            question.answers.forEach { a -> a.select = a === answer }
            callback(question)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        private fun createSpacer(context: Context): View {
            val v = Space(context)
            v.layoutParams = ViewGroup.MarginLayoutParams(
                DisplayUtils.dpToPx(256f).toInt(),
                DisplayUtils.dpToPx(10f).toInt()
            )
            return v
        }
    }
}
