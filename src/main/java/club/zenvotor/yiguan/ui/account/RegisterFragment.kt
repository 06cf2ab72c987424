/*
 * Drives phone-number registration across a small state machine held in fields and view states. An
 * 11-character phone number enables the code button; tapping it asks the API whether the number is
 * registered and, only if it is not, requests a code and starts a 60-second resend countdown. The
 * phone and password fields are validated when they lose focus, and the visibility of their hint
 * views doubles as the validation state that enables the finish button. Finishing calls addUser,
 * turns the token into a User through ThirdTokenLoginHelper.fetchUser, saves it, and swaps the
 * back stack to FillInfoFragment.
 */
package club.zenvotor.yiguan.ui.account

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.app.GBaseInputFragment
import club.zenvotor.yiguan.app.ThirdTokenLoginHelper
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.PhoneRegister
import club.zenvotor.yiguan.data.net.model.ThirdTokenModel
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.KeyboardUtils
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.utils.DisplayUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_register.*

import java.util.concurrent.TimeUnit

/**
 * 注册
 *  1. 检查手机号是否已注册
 *  2. 发送验证码
 *  3. 注册
 */
class RegisterFragment : GBaseInputFragment() {

    /**
     * Seconds left in the resend countdown: each tick decrements it, and it is reset to 60 once it
     * reaches 0.
     */
    private var countdownSeconds = 60
    /**
     * Kept in a field so the interval's own tick can dispose it when the countdown ends.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * True pairs with the masked PasswordTransformationMethod in onPwdSecretClick, so the first
     * tap sets it false and shows the text plainly.
     */
    private var passwordVisible = true
    /**
     * Assigned from topTitle.setRightText in onViewCreated; until then the safe calls in
     * updateFinishButton do nothing.
     */
    private var finishButton: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置ScrollView触摸监听
        scrollView.setOnTouchListener { _, _ ->
            activity?.let { KeyboardUtils.hideKeyboard(it) }
            // Returning false leaves the touch unconsumed, so the scroll view's own touch handling
            // still runs.
            false
        }
        
        // 设置完成按钮
        finishButton = topTitle.setRightText("完成") {
            submitRegistration()
        }
        
        // 返回按钮
        topTitle.setBackClickListener {
            activity?.onBackPressed()
        }
        
        // 初始化按钮状态
        updateFinishButton(false)
        setCodeRequireEnabled(false)
    }

    override fun focusPhoneInput() {
        phone.requestFocus()
        KeyboardUtils.showKeyboard(phone)
    }

    @OnClick(R.id.codeRequire)
    fun onCodeRequireClick() {
        checkPhoneRegistered()
    }

    @OnTextChanged(R.id.phone)
    fun onPhoneTextChanged(s: CharSequence?) {
        // Empty fields use the smaller 24 size for the hint; typed text uses 32.
        phone.textSize = if (phone.text.isEmpty()) 24f else 32f
        // Length alone decides: 11 characters enable the button, while 10 or 12 disable it.
        setCodeRequireEnabled(s != null && s.length == 11)
    }

    @OnFocusChange(R.id.phone)
    fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        // Validation runs only on blur; regaining focus hides the error so it does not linger
        // while the user edits.
        if (!hasFocus) {
            validatePhone()
        } else {
            phoneToast.visibility = View.GONE
        }
    }

    private fun validatePhone() {
        if (phone.text.toString().length != 11) {
            phoneToast.visibility = View.VISIBLE
        } else {
            phoneToast.visibility = View.GONE
        }
        updateSubmitState()
    }

    @OnTextChanged(R.id.pwd)
    fun onPwdTextChanged(s: CharSequence?) {
        pwd.textSize = if (pwd.text.isEmpty()) 24f else 32f
    }

    @OnFocusChange(R.id.pwd)
    fun onPwdFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validatePassword()
        } else {
            pwdToast.visibility = View.GONE
        }
    }

    private fun validatePassword() {
        val passwordLength = pwd.text.toString().length
        // The accepted range is 6 to 20 inclusive, so 5 characters show the hint and 20 pass.
        if (passwordLength < 6 || passwordLength > 20) {
            pwdToast.visibility = View.VISIBLE
        } else {
            pwdToast.visibility = View.GONE
        }
        updateSubmitState()
    }

    /**
     * The hint views' visibility is the only record of validity, so a field that was never blurred
     * keeps its hint GONE and counts as valid here.
     */
    private fun updateSubmitState() {
        val phoneOk = phoneToast.visibility != View.VISIBLE
        val pwdOk = pwdToast.visibility != View.VISIBLE
        updateFinishButton(phoneOk && pwdOk)
    }

    @OnTextChanged(R.id.code)
    fun onCodeTextChanged(s: CharSequence?) {
        code.textSize = if (code.text.isEmpty()) 24f else 32f
    }

    @OnClick(R.id.pwdSecret)
    fun onPwdSecretClick() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            pwdSecret.setImageResource(R.drawable.ic_password_ciphertext)
            pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            pwdSecret.setImageResource(R.drawable.ic_password_plaintext)
            pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Swapping the transformation method can move the cursor, so it is put back after the last
        // character.
        pwd.setSelection(pwd.text.length)
    }

    override fun onDestroyView() {
        // The title bar is released before super tears the view down.
        topTitle.release()
        super.onDestroyView()
    }

    private fun checkPhoneRegistered() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        // The number is captured once, so the code is sent to the same number that was checked
        // even if the field changes while the request runs.
        val rphone = phone.text.toString()

        val src = Injection.provideAPIService().hasPhoneRegistered(rphone)
            .map(ResponseMapper<PhoneRegister>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val registerObserver = object : DefaultObserver<PhoneRegister>() {
            override fun onNext(phoneRegister: PhoneRegister) {
                // A registered number only shows a toast; an unregistered one chains straight into
                // requesting a code.
                if (phoneRegister.hasRegistered) {
                    ToastUtils.show("已注册手机号")
                } else {
                    requestVerificationCode(rphone)
                }
            }
        }
        LifecycleUtils.bindLifecycle(registerObserver, this)
        src.subscribe(registerObserver)
    }

    private fun requestVerificationCode(phone: String) {
        // The button is hidden before the request to block repeat taps, and onError shows it
        // again.
        codeRequire.visibility = View.GONE

        val src = Injection.provideAPIService().sendVerifyCode(phone, "1")
            .compose(ResponseTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val codeObserver = object : DefaultObserver<ApiResponse<*>>() {
            override fun onNext(response: ApiResponse<*>) {
                // The countdown text view becomes visible now, but its text updates only from the
                // first tick, one second later.
                codeToast.visibility = View.VISIBLE
                startCountdown()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                codeRequire.visibility = View.VISIBLE
                codeToast.visibility = View.GONE
            }
        }
        LifecycleUtils.bindLifecycle(codeObserver, this)
        src.subscribe(codeObserver)
    }

    /**
     * Each tick first shows the remaining seconds and then decrements, so ticks 1 to 60 show 60
     * down to 1. Tick 61 sees 0, stops the interval, restores the button and resets to 60, about
     * 61 seconds after the code was sent.
     */
    private fun startCountdown() {
        countdownDisposable = LifecycleUtils.bindLifecycle(
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<Long> {
                        if (countdownSeconds <= 0) {
                            // The field is already set here, because the first tick arrives a
                            // second after subscribe returns and the result is assigned.
                            countdownDisposable?.dispose()
                            codeRequire.visibility = View.VISIBLE
                            codeToast.visibility = View.GONE
                            countdownSeconds = 60
                        } else {
                            codeToast.text = "$countdownSeconds 秒后重发"
                            countdownSeconds--
                        }
                    },
                    Consumer<Throwable> { it.printStackTrace() }
                ),
            this
        )
    }

    private fun submitRegistration() {
        val phoneText = phone.text.toString()
        val pwdText = pwd.text.toString()
        val codeText = code.text.toString()
        
        // Only the phone length is rechecked at submit; a wrong length shows its hint and returns
        // without sending a request.
        if (phoneText.length != 11) {
            phoneToast.visibility = View.VISIBLE
            return
        }

        // The button and the inputs are locked while the request runs to prevent a second
        // submission, and onError unlocks them.
        updateFinishButton(false)
        setEditable(false)
        
        // The addUser token is flatMapped into a User fetch, so the observer receives the finished
        // User rather than the token.
        val src = Injection.provideAPIService().addUser(phoneText, pwdText, codeText)
            .map(ResponseMapper<ThirdTokenModel>())
            .flatMap(ThirdTokenLoginHelper::fetchUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        
        val loginObserver = object : DefaultObserver<User>() {
            override fun onNext(user: User) {
                AppConfig.saveUser(user)
                navigateToFillInfo()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                updateFinishButton(true)
                setEditable(true)
            }
        }
        src.subscribe(loginObserver)
    }
    
    private fun updateFinishButton(enabled: Boolean) {
        finishButton?.isEnabled = enabled
        finishButton?.setTextColor(
            DisplayUtils.getColor(
                if (enabled) R.color.blue else R.color.gray999
            )
        )
    }

    private fun setEditable(editable: Boolean) {
        phone?.isEnabled = editable
        pwd?.isEnabled = editable
        code?.isEnabled = editable
    }

    private fun setCodeRequireEnabled(enabled: Boolean) {
        codeRequire?.isEnabled = enabled
        // Disabled code buttons are dimmed to 30% opacity.
        codeRequire?.alpha = if (enabled) 1.0f else 0.3f
    }

    /**
     * The inclusive pop removes the LoginFragment entry and every entry above it. FillInfoFragment
     * then replaces the content of frame_layout under its own back-stack name, with enter/exit and
     * pop animations.
     */
    private fun navigateToFillInfo() {
        // Pop nav from LoginFragment
        fragmentManager?.popBackStack(LoginFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        
        // Push FillInfoFragment
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            ?.replace(R.id.frame_layout, FillInfoFragment(), FillInfoFragment::class.java.simpleName)
            ?.addToBackStack(FillInfoFragment::class.java.simpleName)
            ?.commit()
    }

}
