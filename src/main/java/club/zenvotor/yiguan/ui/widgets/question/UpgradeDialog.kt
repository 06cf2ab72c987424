/*
 * Shows an app-upgrade prompt as a full-screen dialog holding one question with three fixed
 * answers. The builder's setters fill a shared params object. build creates the dialog, sizes its
 * window and loads the question from createUpdateQuestion into a RecyclerView, using an adapter
 * whose clicks reach handleAnswer. handleAnswer matches the chosen answer's text to start a
 * download or store a version to suppress, then calls the caller's callback and dismisses the
 * dialog.
 */
package club.zenvotor.yiguan.ui.widgets.question

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.BelvinorUpgrade
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.library.util.ResourceCompat
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.widgets.question.adapters.QuestionAdapter
import club.zenvotor.yiguan.utils.DisplayUtils.getBoundedDrawable
import club.zenvotor.yiguan.utils.DisplayUtils.getColor
import club.zenvotor.yiguan.utils.update.AppUpdater
import kotlinx.android.synthetic.main.item_question_update.*

class UpgradeDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    // Mutable state shared by the setters, build and handleAnswer; isLightTheme has no setter
    // here, so build always picks the first theme.
    private class UpgradeDialogParams {
        var isCancelable: Boolean = true
        var isLightTheme: Boolean = true
        var updateContent: String? = null
        var upgrade: BelvinorUpgrade? = null
        /**
         * Both lateinit fields are assigned only inside build, so reading them earlier throws.
         */
        lateinit var recyclerView: RecyclerView
        lateinit var mContext: Context
        var callback: ((UpgradeDialog, String?) -> Unit)? = null
        lateinit var adapter: QuestionAdapter
    }

    private class QuestionOptionAdapter(
        private val multiSelect: Boolean,
        private val clickCallback: (Question) -> Unit
    ) : QuestionAdapter(multiSelect, clickCallback) {

        /**
         * Only the item_question view type is replaced, by an UpdateQuestionViewHolder inflated
         * from item_question_update that receives the multiSelect flag as its highlight argument;
         * other types fall through to the base adapter.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
            R.layout.item_question -> UpdateQuestionViewHolder(parent.inflate(R.layout.item_question_update), multiSelect, clickCallback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class UpdateQuestionViewHolder(
        containerView: View,
        isHighlighted: Boolean,
        clickCallback: (Question) -> Unit
    ) : club.zenvotor.yiguan.ui.widgets.question.viewholders.QuestionItemViewHolder(containerView, isHighlighted, clickCallback) {

        /**
         * Title text is white when highlighted and gray otherwise, and LinkMovementMethod lets
         * links inside the title CharSequence respond to taps.
         */
        override fun bind(item: Question) {
            title.setTextColor(getColor(if (isHighlighted()) android.R.color.white else R.color.gray666))
            title.movementMethod = LinkMovementMethod.getInstance()
            title.text = item.title
            // Questions from createUpdateQuestion set hasExtra but no extraTitle, so the extras
            // block shows the update notes with its title hidden.
            if (item.hasExtra) {
                layExtras.visibility = View.VISIBLE
                item.extraIcon?.let {
                    extrasTitle.setCompoundDrawables(null, null, getBoundedDrawable(it), null)
                }
                if (item.extraTitle == null) {
                    extrasTitle.visibility = View.GONE
                } else {
                    extrasTitle.visibility = View.VISIBLE
                    extrasTitle.text = item.extraTitle
                }
                extrasContent.text = item.extraContent
            } else {
                layExtras.visibility = View.GONE
            }
            bindAnswers(item)
        }
    }

    class UpgradeDialogBuilder(val context: Context) {
        private val params: UpgradeDialogParams = UpgradeDialogParams()

        init {
            // mContext is lateinit, so it is assigned here before build reads it.
            params.mContext = context
        }

        fun setCancelable(cancelable: Boolean): UpgradeDialogBuilder {
            params.isCancelable = cancelable
            return this
        }

        fun setUpdateContent(updateContent: String): UpgradeDialogBuilder {
            params.updateContent = updateContent
            return this
        }

        fun setUpgrade(appVersion: BelvinorUpgrade): UpgradeDialogBuilder {
            this.params.upgrade = appVersion
            return this
        }

        fun setCallback(callback: (UpgradeDialog, String?) -> Unit): UpgradeDialogBuilder {
            this.params.callback = callback
            return this
        }

        fun build(): UpgradeDialog {
            val style = if (this.params.isLightTheme) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            val dialog = UpgradeDialog(this.params.mContext, style)
            val window = dialog.window
            if (window != null) {
                window.decorView.setPadding(0, 0, 0, 0)
                val lp = window.attributes
                // Zero decor padding plus MATCH_PARENT width and height make the dialog fill the
                // screen; when the window is null this sizing is skipped.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度为全屏
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT //高度为全屏
                window.attributes = lp
            }
            params.recyclerView = RecyclerView(params.mContext).apply {
                // reverseLayout is true, so the vertical list fills from the bottom of the screen.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                // multiSelect is true, and every click hands the updated question to handleAnswer
                // together with this dialog.
                params.adapter = QuestionOptionAdapter(true) {
                    handleAnswer(dialog, it)
                }
                adapter = params.adapter
            }
            params.adapter.setQuestion(createUpdateQuestion())
            dialog.setContentView(params.recyclerView)
            // One flag controls both outside-touch and back-key cancellation.
            dialog.setCanceledOnTouchOutside(this.params.isCancelable)
            dialog.setCancelable(this.params.isCancelable)


            return dialog
        }

        @Suppress("unused")
        fun show() = build().show()

        private fun createUpdateQuestion(): Question {
            // The labels mean update now, got it, and don't remind again; handleAnswer compares
            // against the same literals, so a change must be made in both places.
            var content = listOf("现在更新", "我知道了", "不再提示")
            val answers = content.map { Answer(answer = it) }
            return Question("呀！一罐又更新了", answers, true, extraContent = params.updateContent)
        }

        fun handleAnswer(dialog: UpgradeDialog, question: Question) {
            // Takes the first selected answer; with none selected the text is null, so neither
            // branch runs and the callback receives null.
            val selectedAnswer = question.answers.firstOrNull { it.select }
            val selectedAnswerText = selectedAnswer?.answer
            if (selectedAnswerText == "现在更新") {
                try {
                    val downloadUrl = params.upgrade?.downloadUrl
                    if (downloadUrl != null && downloadUrl.isNotEmpty()) {
                        // Downloads to yiguan.apk, passing an empty md5 when the upgrade has none;
                        // a missing or empty URL, or any thrown exception, only shows the
                        // update_error toast.
                        AppUpdater.download(
                            AppConfig.getAppContext(), downloadUrl,
                            "yiguan.apk", params.upgrade?.md5.orEmpty()
                        )
                    } else {
                        ToastUtils.show(R.string.update_error)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(R.string.update_error)
                }
            } else if (selectedAnswerText == "不再提示") {
                params.upgrade?.let {
                    // Stores availableVersion under key_min_version; nothing is stored if no
                    // upgrade was set.
                    PrefsHelper.putString(context, "key_min_version", it.availableVersion)
                }
            }
            // Every outcome, including a failed download, reaches the callback before the dialog
            // is dismissed.
            params.callback?.invoke(dialog, selectedAnswerText)
            dialog.dismiss()
        }
    }

}
