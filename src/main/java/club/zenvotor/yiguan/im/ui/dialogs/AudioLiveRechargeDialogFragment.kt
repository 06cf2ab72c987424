/*
 * Shows a recharge dialog where the user picks one of six price tiers and a payment method, then
 * dispatches a WeChat or Alipay payment action for the chosen price times 100. The host calls
 * setBalance and setHasCharged before the view is created, and onViewCreated wires the tier and
 * method clicks. Once the view model's charge-choice list arrives non-empty, it replaces the tier
 * labels by index 0 to 5, and any tier missing from it falls back to a resource integer.
 * refreshPriceDisplay decides the first tier: for a user who has not charged yet it shows a
 * struck-through price with a 1 offer and sets the price to 1. A balance-change event received
 * while the fragment is started updates the balance text and reruns that step.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.model.ChargeChoice
import club.zenvotor.yiguan.im.events.UserBalanceChangedEvent
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.ChargeChoicesAction
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.SelfViewModel
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.AliPayAction
import club.zenvotor.yiguan.redux.actions.WechatPayAction
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder

import kotlinx.android.synthetic.main.fragment_audio_live_recharge_amount_dialog.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioLiveRechargeDialogFragment : GDialogFragment() {

    /**
     * Read into the balance label only once, in onViewCreated, so setBalance must be called before
     * the view is created; later changes come from UserBalanceChangedEvent instead.
     */
    private var balance = 0
    /**
     * Price of the selected tier as shown on the pay button. Tier clicks and refreshPriceDisplay
     * both write it, and it is multiplied by 100 when a payment action is dispatched.
     */
    private var rechargePrice = 0
    // 0: WeChat Pay, 1: Alipay
    private var payMethod = 0
    /**
     * Stays null until a non-empty list is observed. Each tier click reads its own index from it
     * and uses a resource integer when the list is shorter than that index.
     */
    private var chargeChoices: List<ChargeChoice>? = null

    private val rechargeAgreementUrl = "https://post.example/recharge-agreement/"

    /**
     * Created on first access, which is the observe call at the end of onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)
                .get(SelfViewModel::class.java)
    }

    /**
     * Defaults to true, so unless setHasCharged(false) is called the 1 first-charge offer stays
     * hidden.
     */
    private var hasCharged = true

    fun setBalance(balance: Int) {
        this.balance = balance
    }

    fun setHasCharged(hasCharged: Boolean) {
        this.hasCharged = hasCharged
    }

    override fun getStyle(): Int {
        return DialogFragment.STYLE_NO_FRAME
    }

    override fun getAnimationStyle(): Int {
        return R.style.dialog_fragment_animation_style
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Dispatched on every view creation, before the layout is inflated.
        SelfStore.dispatch(ChargeChoicesAction())
        // Outside touches do not cancel the dialog; the outside view's click listener below
        // dismisses it instead.
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.fragment_audio_live_recharge_amount_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        outside.setOnClickListener {
            dismiss()
        }
        // Overwritten right away by refreshPriceDisplay, which sets either 1 or the first tier's
        // price.
        rechargePrice = resources.getInteger(R.integer.recharge_price_1)

        tvBalance.text = "余额：$balance"
        // Without LinkMovementMethod the ClickableSpan in the agreement text would not receive
        // taps.
        tvRechargeRule.movementMethod = LinkMovementMethod.getInstance()
        tvRechargeRule.text = buildAgreementText()
        // Runs before any choices arrive, so the first tier shows its resource fallback text at
        // this point.
        refreshPriceDisplay(hasCharged)
        layRecharge6.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge6.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            // Matches refreshPriceDisplay: a user who has not charged pays 1 for the first tier;
            // otherwise the price is choice 0's price, or the resource value.
            rechargePrice = if (!hasCharged) 1 else (chargeChoices?.getOrNull(0)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_1))
            updatePayButton()
        }

        layRecharge18.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge18.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            // Example: if the list has only two entries, this tier uses choice 1, while tiers
            // three to six fall back to recharge_price_3 through recharge_price_6.
            rechargePrice = chargeChoices?.getOrNull(1)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_2)
            updatePayButton()
        }

        layRecharge68.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge68.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargePrice = chargeChoices?.getOrNull(2)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_3)
            updatePayButton()
        }

        layRecharge648.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge648.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargePrice = chargeChoices?.getOrNull(3)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_4)
            updatePayButton()
        }

        layRecharge1298.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge1298.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargePrice = chargeChoices?.getOrNull(4)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_5)
            updatePayButton()
        }

        layRecharge2000.setOnClickListener {
            resetAmountBackgrounds()
            layRecharge2000.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            rechargePrice = chargeChoices?.getOrNull(5)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_6)
            updatePayButton()
        }

        layRechargeWithAliPay.setOnClickListener {
            resetPayMethodBackgrounds()
            layRechargeWithAliPay.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            // 选择支付宝
            payMethod = 1
        }

        layRechargeWithWechatPay.setOnClickListener {
            resetPayMethodBackgrounds()
            layRechargeWithWechatPay.setBackgroundResource(R.drawable.shape_recharge_amount_select_bg)
            payMethod = 0
        }

        tvPay.setOnClickListener {
            Tracker
                    .from(requireActivity())
                    .event("recharge_btn_click")
                    .track()
            // If the host is not an AppCompatActivity, the click is still tracked but no payment
            // is dispatched. Example: a price of 6 is sent to the action as 600.
            val activity = requireActivity() as? AppCompatActivity
            if (activity != null) {
                if (payMethod == 0) {
                    AppStore.dispatch(WechatPayAction(rechargePrice * 100, activity))
                } else {
                    AppStore.dispatch(AliPayAction(rechargePrice * 100, activity))
                }
            }
        }
        // An empty list is ignored, so earlier labels and choices remain. Entries past index 5
        // match no branch and are not shown. Each non-empty list ends with refreshPriceDisplay,
        // which rewrites the first tier's text.
        viewModel
                .chargeChoiceList
                .observe(this, Observer { choices ->
                    if (choices.isNotEmpty()) {
                        chargeChoices = choices
                        choices.forEachIndexed { index, charge ->
                            val priceText = "${charge.rmbToYuan()}元"
                            val shellText = "${charge.shell}贝壳"
                            when (index) {
                                0 -> {
                                    tvRecharge6.text = priceText
                                    tvShell6.text = shellText
                                }
                                1 -> {
                                    tvRecharge18.text = priceText
                                    tvShell18.text = shellText
                                }
                                2 -> {
                                    tvRecharge68.text = priceText
                                    tvShell68.text = shellText
                                }
                                3 -> {
                                    tvRecharge648.text = priceText
                                    tvShell648.text = shellText
                                }
                                4 -> {
                                    tvRecharge1298.text = priceText
                                    tvShell1298.text = shellText
                                }
                                5 -> {
                                    tvRecharge2000.text = priceText
                                    tvShell2000.text = shellText
                                }
                            }
                        }
                        refreshPriceDisplay(hasCharged)
                    }
                })
    }

    /**
     * The isAdded guard keeps resources from being read while the fragment is detached. The method
     * always sets rechargePrice back to the first tier's price, or to 1, even when another tier
     * was selected, and it leaves the tier highlights unchanged.
     */
    private fun refreshPriceDisplay(charged: Boolean) {
        if (!isAdded) {
            return
        }
        val choices = this.chargeChoices
        val firstPrice = chargeChoices?.getOrNull(0)?.rmbToYuan() ?: resources.getInteger(R.integer.recharge_price_1)
        if (!charged) {
            rechargePrice = 1
            tvRecharge6.text = buildFirstChargeText()
            tvFirstCharge.visibility = View.VISIBLE
        } else {
            rechargePrice = firstPrice
            // With no choices loaded, the label comes from the string resource rather than from a
            // computed price.
            tvRecharge6.text = if (choices.isNullOrEmpty()) {
                resources.getString(R.string.recharge_price_1)
            } else {
                "${choices[0].rmbToYuan()}元"
            }
            tvFirstCharge.visibility = View.GONE
        }
        updatePayButton()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the fragment receives balance events only while
        // started and each registration is matched by one unregistration.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        Tracker
                .from(requireActivity())
                .viewEvent("live_recharge_tab_view")
                .track()
    }

    /**
     * Delivered on the main thread, so views can be updated directly. The event's hasCharged value
     * replaces the local field only for this display pass; the field itself is not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeUserBalance(event: UserBalanceChangedEvent) {
        tvBalance.text = "余额：${event.data.balance}"
        refreshPriceDisplay(event.data.hasCharged)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds a fixed prefix followed by the agreement title. Tapping the title opens it in
     * WebViewActivity, and updateDrawState removes the underline and keeps the title blue.
     */
    private fun buildAgreementText(): SpannableBuilder {
        val spannableBuilder = SpannableBuilder()
        spannableBuilder.append("支付即同意")
        spannableBuilder.appendSpan("《充值用户协议》",
                ForegroundColorSpan(DisplayUtils.getColor(R.color.blue)),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.launch(requireContext(), rechargeAgreementUrl)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = DisplayUtils.getColor(R.color.blue)
                    }
                })
        return spannableBuilder
    }

    private fun buildFirstChargeText(): SpannableBuilder {
        val spannableBuilder = SpannableBuilder()
        // The normal first-tier price appears struck through, followed by the 1 offer in pink.
        spannableBuilder.appendSpan(resources.getString(R.string.recharge_price_1), StrikethroughSpan())
        spannableBuilder.appendSpan(" 1元", ForegroundColorSpan(DisplayUtils.getColor(R.color.pink)))
        return spannableBuilder
    }

    private fun resetAmountBackgrounds() {
        // Clears all six tiers so that only the clicked one, which sets its own background
        // afterward, stays highlighted.
        layRecharge6.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
        layRecharge18.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
        layRecharge68.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
        layRecharge648.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
        layRecharge1298.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
        layRecharge2000.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
    }

    private fun resetPayMethodBackgrounds() {
        // Same pattern as the tiers, for the two payment-method rows.
        layRechargeWithAliPay.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
        layRechargeWithWechatPay.setBackgroundResource(R.drawable.shape_recharge_amount_normal_bg)
    }

    private fun updatePayButton() {
        // Example: with rechargePrice 1 the button reads the pay prefix, then 1, then the currency
        // unit.
        tvPay.text = "支付$rechargePrice" + "元"
    }

    override fun onDestroyView() {
        // Drops the outside click listener before the view is torn down.
        outside.setOnClickListener(null)
        super.onDestroyView()
    }

}
