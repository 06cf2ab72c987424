/*
 * Handles the phone-number step of login. The submit button sends a verification code only when
 * the agreement checkbox is ticked and the number has 11 characters, then swaps in
 * LoginInputCodeFragment inside R.id.frame_layout with a back-stack entry. Changes to the text or
 * the checkbox feed updateSubmitState, which repaints the button background from both conditions.
 * The password, WeChat and QQ entries are gated by the same checkbox. While started, the fragment
 * listens on EventBus for AuthStateEvent to show or hide a loading overlay. Beta users also get an
 * environment switcher that clears stored state and ends the process.
 */
package club.zenvotor.yiguan.ui.account

import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.OnClick
import butterknife.OnFocusChange

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseInputFragment
import club.zenvotor.yiguan.app.ThirdTokenLoginHelper
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.ui.profile.SettingsActivity
import club.zenvotor.yiguan.ui.widgets.MaterialProgressView
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.ImmersiveHelper
import club.zenvotor.yiguan.utils.SpannableBuilder
import club.zenvotor.yiguan.utils.resolveAttributeResourceId

import com.ralrero.onecan.proto.PageName
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页面，输入手机号界面
 */
class LoginInputPhoneFragment : GBaseInputFragment() {

    /**
     * Targets opened in WebViewActivity by the three clickable titles built in buildAgreementText.
     */
    private val userAgreementUrl = "https://docs.example/terms/"
    private val privacyPolicyUrl = "https://docs.example/privacy/"
    private val childPrivacyUrl = "https://docs.example/child-privacy/"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMyComponent()
    }

    /**
     * 初始化视图组件（点击事件等）
     */
    private fun setupMyComponent() {
        // The checks run in order: agreement first (shake, then return), then length, and only
        // then tracking and the request. The auto-track call is repeated on every return path, so
        // each click is reported exactly once.
        requireView().findViewById<TextView>(R.id.submit).setOnClickListener(fun(v: View) {
            if (!requireView().findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
                shakeAgreementCheckBox()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            val phoneNumber = requireView().findViewById<EditText>(R.id.phone).text.toString()
            // Only the length is checked. For example, "1380013800" (10 characters) shows the
            // toast, while any 11 characters pass, whether or not they are digits.
            if (phoneNumber.length != 11) {
                // 手机号码格式错误时提示并不执行发送验证码
                ToastUtils.show("请输入正确的手机号码")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            Tracker.from(this@LoginInputPhoneFragment).event("acoount_login_btn_click").applyContent {
                contentText = "确定"
            }.track()
            requestVerificationCode()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        requireView().findViewById<ImageView>(R.id.menuIcon).setOnClickListener(fun(v: View) {
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        // Starts with the disabled look because the field is empty and the checkbox is about to be
        // reset. The button stays clickable, so the background only signals state and the click
        // handler repeats the checks itself.
        applySubmitBackground(false)
        // The overlay is made visible by subscribeAuthState. Its empty handler consumes taps so
        // nothing underneath reacts while loading.
        requireView().findViewById<ConstraintLayout>(R.id.layLoading).setOnClickListener(fun(v: View) {
            // 屏蔽浮层的点击事件
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        setupDebugEntry()
        setupAgreementCheckBox()
    }

    /**
     * Moves the checkbox between -20 and 20 pixels horizontally, 100 ms per pass. repeatCount 3
     * with REVERSE gives four alternating passes, about 400 ms in total.
     */
    private fun shakeAgreementCheckBox() {
        ToastUtils.show("请先勾选同意用户协议")
        val shakeAnimation = TranslateAnimation(-20f, 20f, 0f, 0f).apply {
            repeatCount = 3
            duration = 100
            interpolator = AccelerateInterpolator()
            repeatMode = Animation.REVERSE
        }
        requireView().findViewById<CheckBox>(R.id.cbAgreement).startAnimation(shakeAnimation)
    }

    private fun setupAgreementCheckBox() {
        // The box is unticked on every view creation, so consent must be given again.
        // LinkMovementMethod is needed for the ClickableSpan titles in the label to receive taps.
        requireView().findViewById<CheckBox>(R.id.cbAgreement).apply {
            isChecked = false
            movementMethod = LinkMovementMethod.getInstance()
            text = buildAgreementText()
            // The listener is attached after isChecked is reset, so that reset does not trigger
            // updateSubmitState.
            setOnCheckedChangeListener { button, _ ->
                updateSubmitState()
                SensorsDataAutoTrackHelper.trackViewOnClick(button)
            }
        }

    }

    /**
     * Builds the label as plain text followed by three titles, each with a ClickableSpan that
     * opens its own URL. updateDrawState replaces the default link paint, keeping the blue colour
     * and dropping the underline that ClickableSpan would otherwise draw.
     */
    private fun buildAgreementText(): SpannableBuilder {
        val builder = SpannableBuilder()
        builder.append("我已阅读并同意")
        builder.appendSpan(
            "《用户协议》",
            ForegroundColorSpan(DisplayUtils.getColor(R.color.blue)),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.launch(widget.context, userAgreementUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // 去掉下划线
                    ds.color = DisplayUtils.getColor(R.color.blue)
                }
            })
        builder.append(" ")
        builder.appendSpan("《隐私政策》", ForegroundColorSpan(DisplayUtils.getColor(R.color.blue)), object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.launch(widget.context, privacyPolicyUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
                ds.color = DisplayUtils.getColor(R.color.blue)
            }
        })
        builder.append(" ")
        builder.appendSpan(
            "《儿童个人信息保护规则及监护人须知》",
            ForegroundColorSpan(DisplayUtils.getColor(R.color.blue)),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.launch(widget.context, childPrivacyUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // 去掉下划线
                    ds.color = DisplayUtils.getColor(R.color.blue)
                }
            })
        return builder
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the window mode is restored after returning from another
        // screen.
        ImmersiveHelper.applyImmersiveMode(requireActivity(), true, false, true, true)
    }

    /**
     * The text argument is ignored and the field is read directly. An empty field gets 18 and
     * normal weight; any text gets 20 and fake bold. The submit state is then refreshed.
     */
    fun onPhoneTextChanged(text: CharSequence?) {
        // 手机号码单独设置字号，并且在输入时修改粗细
        requireView().findViewById<EditText>(R.id.phone).apply {
            val isPhoneInputEmpty = requireView().findViewById<EditText>(R.id.phone).text.isEmpty()
            setTextSize(if (isPhoneInputEmpty) 18f else 20f)
            paint.isFakeBoldText = requireView().findViewById<EditText>(R.id.phone).text.isNotEmpty()
        }
        updateSubmitState()
    }

    /**
     * Losing focus validates the length and shows the hint if it is wrong. Gaining focus hides the
     * hint so it is not visible while typing.
     */
    @OnFocusChange(R.id.phone)
    fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            updatePhoneToast()
        } else {
            requireView().findViewById<TextView>(R.id.phoneToast).visibility = View.GONE
        }
    }

    private fun updatePhoneToast() {
        requireView().findViewById<EditText>(R.id.phone).text.toString().let {
            if (it.length != 11) {
                requireView().findViewById<TextView>(R.id.phoneToast).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.phoneToast).visibility = View.GONE
            }
        }
    }

    /**
     * Enabled look only when both hold. For example, 11 characters with the box ticked gives the
     * gradient; 11 characters unticked gives the disabled background.
     */
    private fun updateSubmitState() {
        val phoneText = requireView().findViewById<EditText>(R.id.phone).text.toString()
        val isPhoneValid = phoneText.length == 11
        val checked = requireView().findViewById<CheckBox>(R.id.cbAgreement).isChecked
        applySubmitBackground(checked && isPhoneValid)
    }

    /**
     * Listeners are cleared while the view still exists, before super tears it down.
     */
    override fun onDestroyView() {
        requireView().findViewById<TextView>(R.id.submit).setOnClickListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.layLoading).setOnClickListener(null)
        super.onDestroyView()
    }


    override fun getPageName(): PageName? {
        return PageName.ACCOUNT_LOGIN
    }


    // 请求验证码
    private fun requestVerificationCode() {
        // The button look and the input are locked before the call so the number cannot change
        // mid-request. A fixed type argument is passed through unchanged.
        val phone = requireView().findViewById<EditText>(R.id.phone).text.toString()
        applySubmitBackground(false)
        setEditable(false)
        Injection.provideAPIService()
                .sendVerifyCode(phone, "4")
                .compose(ResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                    // On success the current phone value goes to the code fragment. addToBackStack
                    // lets Back return to this step. Nothing here re-enables the input on this
                    // path.
                    override fun onNext(value: ApiResponse<*>) {
                        fragmentManager?.beginTransaction()?.setCustomAnimations(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                        )?.replace(
                                R.id.frame_layout,
                                LoginInputCodeFragment.newInstance(phone, "type_login")
                        )?.addToBackStack(LoginInputCodeFragment::class.java.simpleName)
                                ?.commit()
                    }


                    // Restores the button look and the input so the user can correct the number
                    // and retry.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        applySubmitBackground(true)
                        setEditable(true)
                    }

                }.also {
                    LifecycleUtils.autoDispose(it, this@LoginInputPhoneFragment)
                })

    }

    /**
     * Uses view?. instead of requireView so a call from the network callback after the view is
     * gone does nothing instead of throwing.
     */
    private fun applySubmitBackground(enabled: Boolean) {
        if (enabled) {
            view?.findViewById<TextView>(R.id.submit)?.setBackgroundResource(
                    // 启用态使用渐变背景
                    requireContext().resolveAttributeResourceId(R.attr.blueGradientButton)
            )
        } else {
            view?.findViewById<TextView>(R.id.submit)?.setBackgroundResource(
                    requireContext().resolveAttributeResourceId(R.attr.loginSubmitButtonDisable)
            )
        }
    }

    private fun setEditable(enabled: Boolean) {
        view?.findViewById<EditText>(R.id.phone)?.isEnabled = enabled
    }

    /**
     * Visible only for beta users. The label text is chosen by comparing
     * AppConfig.getEnvironment() with 0, 1 and 3; any other value falls to the last label.
     * Choosing any menu item clears the session, the cache and the third-party token. Only two
     * item ids set a new environment. Every choice then sends a system-exit message and ends the
     * process.
     */
    private fun setupDebugEntry() {
        if (AppConfig.isBetaUser()) {
            requireView().findViewById<TextView>(R.id.debug).apply {
                visibility = View.VISIBLE
                if (AppConfig.getEnvironment() == 0) {
                    requireView().findViewById<TextView>(R.id.debug).setText("测试环境1")
                } else if (AppConfig.getEnvironment() == 1) {
                    requireView().findViewById<TextView>(R.id.debug).setText("测试环境2")
                } else if (AppConfig.getEnvironment() == 3) {
                    requireView().findViewById<TextView>(R.id.debug).setText("正式资源")
                } else {
                    requireView().findViewById<TextView>(R.id.debug).setText("正式环境")
                }
                setOnClickListener(fun(v: View) {
                    PopupMenu(requireContext(), requireView().findViewById<TextView>(R.id.debug)).apply {
                        menuInflater.inflate(R.menu.menu_debug, menu)
                        setOnMenuItemClickListener(fun(item: MenuItem): Boolean {
                            AppConfig.resetSession()
                            AppConfig.resetCache()
                            ThirdTokenLoginHelper.clearToken(v.context)
                            when (item.itemId) {
                                R.id.menu_tag_debug1 -> {
                                    AppConfig.setEnvironment(0)
                                }
                                R.id.menu_tag_release -> {
                                    AppConfig.setEnvironment(2)
                                }
                            }
                            ClientMessenger.sendSystemExit()
                            // exitApp runs 500 ms later on the injected handler, after
                            // sendSystemExit has already been issued.
                            Injection.provideHandler().postDelayed({
                                exitApp()
                            }, 500)
                            // Returning false reports the item as not consumed; the exit is
                            // already scheduled at this point.
                            return false
                        })
                        show()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
            }
        } else {
            requireView().findViewById<TextView>(R.id.debug).visibility = View.GONE
        }
    }

    /**
     * Opens password login with the same slide animations and back-stack behaviour as the code
     * step, but only once the agreement is ticked.
     */
    @OnClick(R.id.pwd)
    fun onPwdClick() {
        if (!requireView().findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
            shakeAgreementCheckBox()
            return
        }
        Tracker.from(this).event("account_login_choose_click").applyContent {
            contentText = "phone_password"
        }.track()
        fragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                ?.replace(R.id.frame_layout, LoginFragment())
                ?.addToBackStack(LoginFragment::class.java.simpleName)
                ?.commit()
    }

    /**
     * Delivered on the main thread. Exactly "state_loading" shows the overlay and starts the
     * spinner; any other state stops the spinner and hides the overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAuthState(event: AuthStateEvent) {
        if (event.state == "state_loading") {
            requireView().findViewById<ConstraintLayout>(R.id.layLoading).visibility = View.VISIBLE
            requireView().findViewById<MaterialProgressView>(R.id.loading).start()
        } else {
            requireView().findViewById<MaterialProgressView>(R.id.loading).stop()
            requireView().findViewById<ConstraintLayout>(R.id.layLoading).visibility = View.GONE
        }
    }

    /**
     * Only posts ThirdAuthEvent with "type_wechat"; the actual authorization is left to whichever
     * EventBus subscriber handles it.
     */
    @OnClick(R.id.wx)
    fun onWxClick() {
        if (!requireView().findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
            shakeAgreementCheckBox()
            return
        }
        Tracker.from(this).event("account_login_choose_click").applyContent {
            contentText = "wechat"
        }.track()
        EventBus.getDefault().post(ThirdAuthEvent("type_wechat"))
    }

    /**
     * Same gate and flow as onWxClick, posting "type_qq" instead.
     */
    @OnClick(R.id.qq)
    fun onQQClick() {
        if (!requireView().findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
            shakeAgreementCheckBox()
            return
        }
        Tracker.from(this).event("account_login_choose_click").applyContent {
            contentText = "qq"
        }.track()
        EventBus.getDefault().post(ThirdAuthEvent("type_qq"))
    }

    private fun exitApp() {
        System.exit(0)
    }

    /**
     * Registered only between start and stop, so AuthStateEvent is not delivered while the
     * fragment is stopped. Registration happens before super.onStart and unregistration after
     * super.onStop.
     */
    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
