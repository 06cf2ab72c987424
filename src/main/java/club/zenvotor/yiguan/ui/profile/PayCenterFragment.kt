/*
 * Shows a recharge screen where the user picks one of six amount tiles and a payment channel, then
 * dispatches an Alipay or WeChat Pay action to AppStore. Creating the view dispatches refresh and
 * charge-choice actions to SelfStore. The SelfViewModel's chargeChoiceList and userBalance
 * LiveData then fill chargeChoices and hasCharged, which relabel the tiles and run
 * updateRechargeViews. The chosen amount is kept in rechargeAmount in whole yuan and the channel
 * in payChannel; click handlers and observers rewrite these fields, and the pay button text reads
 * them back. When the balance reports no earlier charge, the first tile is priced at 1 yuan.
 */
package club.zenvotor.yiguan.ui.profile

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.ChargeChoice
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.ChargeChoicesAction
import club.zenvotor.yiguan.plugin.self.redux.RefreshSelfAction
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.SelfViewModel
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.AliPayAction
import club.zenvotor.yiguan.redux.actions.WechatPayAction
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder
import com.ralrero.onecan.proto.PageName
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.fragment_pay_center.*

class PayCenterFragment : GBaseFragment() {

    @Suppress("SpellCheckingInspection")
    private val protocolUrl = "https://post.example/%e4%b8%80%e7%bd%90%e5%85%85%e5%80%bc%e6%9c%8d%e5%8a%a1%e5%8d%8f%e8%ae%ae/"
    // Selected amount in whole yuan. It starts at 0, is set to recharge_price_1 in onViewCreated,
    // and is multiplied by 100 only when the payment action is built.
    private var rechargeAmount = 0
    // 0: WeChat Pay, 1: Alipay
    private var payChannel = 0
    // Server-provided tiers, in the same order as the six tiles. This stays null until
    // chargeChoiceList emits a non-empty list, and until then every tile click falls back to its
    // recharge_price_N integer resource.
    private var chargeChoices: List<ChargeChoice>? = null
    // Starts true, so regular prices are shown until userBalance reports that the user has not
    // charged yet.
    private var hasCharged = true

    // Scoped to this fragment and created lazily, on first access by the observers at the end of
    // onViewCreated.
    private val selfViewModel: SelfViewModel by lazy {
        ViewModelProviders.of(this).get(SelfViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Both requests are sent before inflation. Their results come back through selfViewModel's
        // LiveData, so until then the tiles show the layout's own text.
        SelfStore.instance.dispatch(RefreshSelfAction())
        SelfStore.instance.dispatch(ChargeChoicesAction())
        return inflater.inflate(R.layout.fragment_pay_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default amount used if the user pays without tapping any tile.
        rechargeAmount = resources.getInteger(R.integer.recharge_price_1)
        tvTradingRecord.setOnClickListener {
            findNavController().navigate(AppDirections.toTradingRecord("type_spending"))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Runs with the initial hasCharged of true, so the pay button shows the resource price
        // before any data arrives.
        updateRechargeViews(hasCharged)
        layRecharge6.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge6.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            // Example: if hasCharged is false, tapping this tile sets 1 no matter what the first
            // choice is. Otherwise the amount is rmbToYuan of choice 0, or recharge_price_1 when
            // the list is null or empty.
            rechargeAmount = if (hasCharged) {
                chargeChoices?.getOrNull(0)?.rmbToYuan()
                    ?: resources.getInteger(R.integer.recharge_price_1)
            } else {
                1
            }
            updatePayButtonText()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layRecharge18.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge18.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            // getOrNull keeps a list shorter than six from throwing; a missing entry falls back to
            // the matching resource price.
            rechargeAmount = chargeChoices?.getOrNull(1)?.rmbToYuan()
                ?: resources.getInteger(R.integer.recharge_price_2)
            updatePayButtonText()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layRecharge68.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge68.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargeAmount = chargeChoices?.getOrNull(2)?.rmbToYuan()
                ?: resources.getInteger(R.integer.recharge_price_3)
            updatePayButtonText()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layRecharge648.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge648.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargeAmount = chargeChoices?.getOrNull(3)?.rmbToYuan()
                ?: resources.getInteger(R.integer.recharge_price_4)
            updatePayButtonText()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layRecharge1298.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge1298.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargeAmount = chargeChoices?.getOrNull(4)?.rmbToYuan()
                ?: resources.getInteger(R.integer.recharge_price_5)
            updatePayButtonText()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layRecharge2000.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge2000.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargeAmount = chargeChoices?.getOrNull(5)?.rmbToYuan()
                ?: resources.getInteger(R.integer.recharge_price_6)
            updatePayButtonText()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layRechargeWithAliPay.setOnClickListener {
            resetPayMethodBackgrounds()
            layRechargeWithAliPay.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            // Any non-zero value makes the pay handler build an Alipay action; 0 builds a WeChat
            // Pay action.
            payChannel = 1
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        layRechargeWithWechatPay.setOnClickListener {
            resetPayMethodBackgrounds()
            layRechargeWithWechatPay.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            payChannel = 0
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvPay.setOnClickListener {
            // Payment can start only once the agreement box is ticked; otherwise a toast appears
            // and the box shakes.
            if (cbAgreement.isChecked) {
                if (LoginChecker.isLogin(this)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                Tracker.from(this).event("recharge_btn_click").track()
                val activity = requireActivity()
                // With as?, a host activity that is not an AppCompatActivity gives null, and no
                // payment action is dispatched.
                val appCompatActivity = activity as? AppCompatActivity
                if (appCompatActivity != null) {
                    // amounts are passed in fen
                    val action = if (payChannel != 0) {
                        // Example: a 68 yuan selection is sent as 6800.
                        AliPayAction(rechargeAmount * 100, appCompatActivity)
                    } else {
                        WechatPayAction(rechargeAmount * 100, appCompatActivity)
                    }
                    AppStore.dispatch(action)
                }
            } else {
                showAgreementHint()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvGuidelines.movementMethod = LinkMovementMethod.getInstance()
        tvGuidelines.text = buildServiceText()
        setupAgreementCheckBox()
        // Only a non-empty list replaces chargeChoices. Items past the sixth are counted but not
        // shown. Afterwards updateRechargeViews rewrites the first tile's label and resets
        // rechargeAmount, because both depend on hasCharged.
        selfViewModel.chargeChoiceList.observe(this) {
            if (it.isNotEmpty()) {
                chargeChoices = it
                var idx = 0
                for (item in it) {
                    val price = "${item.rmbToYuan()}元"
                    val shell = "${item.shell}贝壳"
                    when (idx) {
                        0 -> {
                            tvRecharge6.text = price
                            tvShell6.text = shell
                        }
                        1 -> {
                            tvRecharge18.text = price
                            tvShell18.text = shell
                        }
                        2 -> {
                            tvRecharge68.text = price
                            tvShell68.text = shell
                        }
                        3 -> {
                            tvRecharge648.text = price
                            tvShell648.text = shell
                        }
                        4 -> {
                            tvRecharge1298.text = price
                            tvShell1298.text = shell
                        }
                        5 -> {
                            tvRecharge2000.text = price
                            tvShell2000.text = shell
                        }
                    }
                    idx++
                }
                updateRechargeViews(hasCharged)
            }
        }
        selfViewModel.userBalance.observe(this) {
            // Skips updates once the fragment is no longer attached to its activity.
            if (isAdded) {
                hasCharged = it.hasCharged
                tvBalance.text = "余额：${it.balance}"
                updateRechargeViews(it.hasCharged)
            }
        }
    }

    private fun showAgreementHint() {
        ToastUtils.show("请先勾选同意用户协议")
        // Moves the checkbox from 20 px left to 20 px right in 100 ms passes. A repeatCount of 3
        // with REVERSE mode gives four passes in all, swinging back and forth.
        val animation = TranslateAnimation(-20f, 20f, 0f, 0f)
        animation.repeatCount = 3
        animation.duration = 100L
        animation.interpolator = AccelerateInterpolator()
        animation.repeatMode = Animation.REVERSE
        cbAgreement.startAnimation(animation)
    }

    private fun setupAgreementCheckBox() {
        // Forced unchecked each time the view is built, so the agreement must be ticked again on
        // every visit.
        cbAgreement.isChecked = false
        // LinkMovementMethod is needed so the ClickableSpan inside the checkbox label receives
        // taps.
        cbAgreement.movementMethod = LinkMovementMethod.getInstance()
        cbAgreement.text = buildAgreementText()
        cbAgreement.setOnCheckedChangeListener { buttonView, _ ->
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    private fun buildAgreementText(): SpannableBuilder {
        val builder = SpannableBuilder()
        builder.append("我已阅读并同意")
        builder.appendSpan("《一罐用户充值协议》", ForegroundColorSpan(DisplayUtils.getColor(R.color.blue)), object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.launch(widget.context, protocolUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            // Replaces ClickableSpan's default link styling, so the link is drawn blue with no
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = DisplayUtils.getColor(R.color.blue)
            }
        })
        return builder
    }

    // Before the first charge, the first option is offered for 1 yuan
    private fun updateRechargeViews(hasChargedFlag: Boolean) {
        // Observers may fire after detachment, when resources would throw, so the method returns
        // early then.
        if (!isAdded) return
        val first = chargeChoices?.getOrNull(0)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_1)
        // Example, not yet charged: the amount becomes 1 and the tile shows the struck-through
        // resource price followed by the 1元 price. If charged, the amount is the first choice's
        // rmbToYuan or recharge_price_1. Either way, any tile tapped earlier no longer sets the
        // amount.
        if (!hasChargedFlag) {
            rechargeAmount = 1
            tvRecharge6.text = buildFirstChargePrice()
            tvFirstCharge.visibility = View.VISIBLE
        } else {
            rechargeAmount = first
            // The isNullOrEmpty check guarantees that get(0) below has an element to read.
            tvRecharge6.text = if (chargeChoices.isNullOrEmpty()) {
                resources.getString(R.string.recharge_price_1)
            } else {
                "${chargeChoices?.get(0)?.rmbToYuan()}元"
            }
            tvFirstCharge.visibility = View.GONE
        }
        updatePayButtonText()
    }

    // Builds the guideline text, whose trailing span navigates to a fixed destination through
    // AppDirections.toReal when tapped.
    private fun buildServiceText(): SpannableBuilder {
        val builder = SpannableBuilder()
        builder.append("1.未成年人充值请经过法定监护人认可\n2.更多问题请到反馈之海进行反馈\n3.如有疑问可联系")
        builder.appendSpan("官方客服", ForegroundColorSpan(DisplayUtils.getColor(R.color.blue)), object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(AppDirections.toReal("3vgDL5ZEZajLayYXqQb9"))
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = DisplayUtils.getColor(R.color.blue)
            }
        })
        return builder
    }

    // Shows the regular price string struck through, followed by the 1-yuan first-charge price in
    // pink.
    private fun buildFirstChargePrice(): SpannableBuilder {
        val builder = SpannableBuilder()
        builder.appendSpan(resources.getString(R.string.recharge_price_1), StrikethroughSpan())
        builder.appendSpan(" 1元", ForegroundColorSpan(DisplayUtils.getColor(R.color.pink)))
        return builder
    }

    // Clears every tile before a click handler highlights one, so only one tile looks selected at
    // a time.
    private fun resetAmountBackgrounds() {
        layRecharge6.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
        layRecharge18.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
        layRecharge68.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
        layRecharge648.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
        layRecharge1298.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
        layRecharge2000.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
    }

    // Clears both channel rows before one is highlighted. The highlight at startup comes from the
    // layout, not from payChannel.
    private fun resetPayMethodBackgrounds() {
        layRechargeWithAliPay.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
        layRechargeWithWechatPay.setBackgroundResource(R.drawable.shape_recharge_amount_normal_light_bg)
    }

    // Reads rechargeAmount, so it must be called after every change to that field.
    private fun updatePayButtonText() {
        tvPay.text = "支付${rechargeAmount}元"
    }

    // Overrides GBaseFragment to identify this screen as RECHARGE_CENTER.
    override fun getPageName() = PageName.RECHARGE_CENTER

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
