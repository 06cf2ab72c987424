/*
 * Base dialog for report questions. buildQuestion builds a styled title showing the current user's
 * hero level behind a clickable prefix. It turns the subclass's reasons into unselected answers
 * and fills the extra block from the subclass getters.
 */
package club.zenvotor.yiguan.ui.widgets.question

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.navigation.fragment.findNavController

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.diarydetail.ui.DiaryDetailRouter
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 举报题目弹窗.
 */
abstract class ReportQuestionFragment : QuestionFragment() {
    override fun buildQuestion(): Question {
        val user = AppConfig.currentUser()
        // A signed-out user is shown as Lv.0.
        val heroLevel = if (user != null) user.heroLevel else 0
        val message = SpannableBuilder()
        message.appendSpan("YOU 罐头英雄 ", createLinkSpan())
        message.appendSpan("Lv.$heroLevel", ForegroundColorSpan(DisplayUtils.getColor(R.color.yellow)))
        message.append(" ，选择举报理由")
        return Question(
            title = message,
            answers = getReportAnswers().map { Answer(it) },
            hasExtra = (getGenderIcon() != null || getNickname() != null || getContent() != null),
            extraIcon = getGenderIcon(),
            extraTitle = getNickname(),
            extraContent = getContent(),
            extraObj = getExtraData()
        )
    }

    /**
     * Tapping the prefix closes the dialog, then navigates with this fragment's nav controller.
     */
    open fun createLinkSpan(): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            dismiss()
            DiaryDetailRouter.navigate(findNavController())
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            // -0x1 is the color int 0xFFFFFFFF, opaque white, which replaces the default link
            // color.
            ds.color = -0x1
        }
    }

    /**
     * buildQuestion calls this with the default null sequence.
     */
    abstract fun getReportAnswers(sequence: CharSequence? = null): List<String>

    abstract fun getGenderIcon(): Int?

    abstract fun getNickname(): String?

    abstract fun getContent(): String?

    abstract fun getExtraData(): Any?
}
