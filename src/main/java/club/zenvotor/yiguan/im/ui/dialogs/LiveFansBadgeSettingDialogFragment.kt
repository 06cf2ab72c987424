/*
 * Lets a live host apply for a fans badge by entering a name of at most three characters and
 * choosing one of five colour themes, or shows the review status of a badge they already have. On
 * view creation it dispatches FansBadgeAction to AppStore. Separately, it observes the view
 * model's liveFansBadgeStatus, whose values go through onBadgeChanged to pick which panel is
 * visible. Radio selections are stored as a number in selectedTheme. Confirm validates the name
 * and that number, maps the number to a colour string and submits through FansBadgeManager. Its
 * callback switches the dialog to a locally built pending state.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import butterknife.OnClick

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.ApiEndpoints
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.FansBadgeManager
import club.zenvotor.yiguan.im.redux.FansBadgeAction
import club.zenvotor.yiguan.im.ui.viewmodels.AudioLiveGeneralViewModel
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.BlueBadgeTheme
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.GreenBadgeTheme
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.LiveFansBadgeView
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.OrangeBadgeTheme
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.PinkBadgeTheme
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.PurpleBadgeTheme
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder
import club.zenvotor.yiguan.utils.getInputFilter

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LiveFansBadgeSettingDialogFragment : GDialogFragment() {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this) and created lazily, on first use
     * when onViewCreated observes it.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(AudioLiveGeneralViewModel::class.java)
    }

    /**
     * -1 means no colour has been picked yet; onThemeChecked sets 1 to 5, and onTvConfirmClick
     * refuses to submit while the value is still -1.
     */
    private var selectedTheme = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Dispatched before inflation, so the action is sent again each time the dialog's view is
        // recreated.
        AppStore.dispatch(FansBadgeAction())
        setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.fragment_live_fans_badge_setting_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.outside).setOnClickListener {
            onOutsideClicked(it)
        }

        // Every FansBadge emitted re-renders the apply or result panel through onBadgeChanged.
        viewModel.liveFansBadgeStatus.observe(this) {
            onBadgeChanged(it)
        }

        requireView().findViewById<EditText>(R.id.editBadgeName).filters = arrayOf(getInputFilter())
        requireView().findViewById<EditText>(R.id.editBadgeName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Badge names are limited to three characters
                if (s != null && s.length > 3) {
                    // Typing "abcd" leaves "abc" with the cursor at 3; setText fires
                    // afterTextChanged again, but the length is then 3, so the branch does not
                    // repeat.
                    requireView().findViewById<EditText>(R.id.editBadgeName).setText(s.toString().substring(0, 3))
                    requireView().findViewById<EditText>(R.id.editBadgeName).setSelection(3)
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tvTip).apply {
            val spb = SpannableBuilder()
            spb.append(getString(R.string.live_fans_badge_setting_tip))
            spb.appendSpan("不允许修改", ForegroundColorSpan(DisplayUtils.getColor(R.color.white)))
            text = spb
        }

        // The five sample badges are fixed previews of each theme with placeholder text and level
        // 1; they never change after setup.
        requireView().findViewById<LiveFansBadgeView>(R.id.fansBadgeBlueSample).apply {
            bind("示例", 1, "Lv.1")
            setTheme(BlueBadgeTheme())
        }

        requireView().findViewById<LiveFansBadgeView>(R.id.fansBadgeGreenSample).apply {
            bind("示例", 1, "Lv.1")
            setTheme(GreenBadgeTheme())
        }

        requireView().findViewById<LiveFansBadgeView>(R.id.fansBadgeOrangeSample).apply {
            bind("示例", 1, "Lv.1")
            setTheme(OrangeBadgeTheme())
        }

        requireView().findViewById<LiveFansBadgeView>(R.id.fansBadgePurpleSample).apply {
            bind("示例", 1, "Lv.1")
            setTheme(PurpleBadgeTheme())
        }

        requireView().findViewById<LiveFansBadgeView>(R.id.fansBadgePinkSample).apply {
            bind("示例", 1, "Lv.1")
            setTheme(PinkBadgeTheme())
        }

        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            onThemeChecked(group, checkedId)
        }
    }

    private fun onOutsideClicked(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBadgeChanged(badge: FansBadge) {
        // An empty badge id is treated as no badge: the apply form is shown and the result panel
        // hidden, otherwise the reverse.
        requireView().findViewById<ConstraintLayout>(R.id.layApply).setVisibility(if (badge.id.isEmpty()) View.VISIBLE else View.GONE)
        requireView().findViewById<ConstraintLayout>(R.id.layApplyResult).setVisibility(if (badge.id.isEmpty()) View.GONE else View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tvApplyProcess).text = badge.status
        // The result panel uses the server's status text, fan count, name and colour string, the
        // same fields showApplyPending fills in locally.
        showApplyResultCount(badge.fanCount)
        requireView().findViewById<LiveFansBadgeView>(R.id.myFansBadge).let {
            it.bind(badge.name, 1)
            it.setThemeColor(badge.color)
        }
    }

    private fun onThemeChecked(group: RadioGroup?, checkedId: Int) {
        // Any checked id outside the first four ids, the pink option included, falls to 5; for
        // example, checking fansBadgeOrangeTheme stores 3.
        selectedTheme = when (checkedId) {
            R.id.fansBadgeBlueTheme -> 1
            R.id.fansBadgeGreenTheme -> 2
            R.id.fansBadgeOrangeTheme -> 3
            R.id.fansBadgePurpleTheme -> 4
            else -> 5
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    @OnClick(R.id.tvConfirm)
    fun onTvConfirmClick() {
        // The name is checked before the colour, so with both missing only the name prompt is
        // shown.
        val content = requireView().findViewById<EditText>(R.id.editBadgeName).text.toString()
        if (content.isEmpty()) {
            ToastUtils.show("请输入徽章名称")
            return
        }
        if (selectedTheme == -1) {
            ToastUtils.show("请先为你的徽章选择一个颜色哦")
            return
        }
        // The inverse of onThemeChecked's numbering; 5, which the pink option produces, is sent as
        // "red".
        val color = when (selectedTheme) {
            1 -> "blue"
            2 -> "green"
            3 -> "orange"
            4 -> "purple"
            else -> "red"
        }
        // The callback may arrive after the dialog is gone; isAdded guards it because
        // showApplyPending calls requireView, which throws without a view.
        FansBadgeManager.setFansBadge(content, color) {
            if (isAdded) {
                showApplyPending(content, color)
            }
        }
    }

    @OnClick(R.id.tvQuestion)
    fun onTvQuestionClick() {
        WebViewActivity.launch(requireContext(), ApiEndpoints.fansBadgeHelpUrl())
    }

    /**
     * Mirrors onBadgeChanged for a badge just submitted, without waiting for new data: it hides
     * the form, sets the status to the review text and resets the count to 0.
     */
    private fun showApplyPending(name: String, color: String) {
        requireView().findViewById<ConstraintLayout>(R.id.layApply).setVisibility(View.GONE)
        requireView().findViewById<ConstraintLayout>(R.id.layApplyResult).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tvApplyProcess).text = "审核中"
        requireView().findViewById<LiveFansBadgeView>(R.id.myFansBadge).let {
            it.bind(name, 1)
            it.setThemeColor(color)
        }
        showApplyResultCount(0)
    }

    /**
     * Builds one sentence around the count, highlighting only the number in the pink colour
     * resource.
     */
    private fun showApplyResultCount(count: Int) {
        requireView().findViewById<TextView>(R.id.tvApplyResultTip).let {
            val spb = SpannableBuilder()
            spb.append("已有 ")
            spb.appendSpan(count.toString(), ForegroundColorSpan(DisplayUtils.getColor(R.color.pink)))
            spb.append(" 位听众领取了你的徽章，再接再厉吧~")
            it.text = spb
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.dialog_fragment_animation_style
    }

    /**
     * No frame, so the layout itself, including its outside view that dismisses on click, provides
     * all of the dialog's visible chrome.
     */
    override fun getStyle(): Int {
        return STYLE_NO_FRAME
    }

    /**
     * Only delegates to the superclass; nothing is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
