/*
 * Screen where a signed-in user binds a phone number with a password and an SMS code. Typing an
 * 11-character phone number enables the code button. A code request first checks whether the
 * number is registered, then sends the code and runs a 60-second resend countdown in codeToast.
 * Losing focus on the phone or password field shows or hides its warning, and those warnings
 * decide whether the title bar's "继续" button is enabled. Submitting posts the phone, password and
 * code; on success the user is saved with a masked phone and the hosting activity is told through
 * BindPhoneCallback.
 */
package club.zenvotor.yiguan.ui.account

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.app.GBaseInputFragment
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.PhoneRegister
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
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_bind_phone.*

import java.util.concurrent.TimeUnit

/**
 * 绑定手机号
 */
class BindPhoneFragment : GBaseInputFragment() {
    /**
     * Whether the password is masked; onPwdSecretClick flips it first, then picks the icon and
     * transformation from the new value.
     */
    private var pwdHidden: Boolean = true
    /**
     * Seconds left before a resend is allowed. Each countdown tick lowers it, and it is put back
     * to 60 on reaching 0, so the next countdown starts from 60 again.
     */
    private var countdown = 60
    /**
     * Title bar button from setRightButton; it stays null until onViewCreated, which is why
     * setSubmitButtonEnabled uses safe calls.
     */
    private var nextButton: TextView? = null
    /**
     * Kept in a field so the interval's own tick can dispose of it once the countdown ends.
     */
    private var timerDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bind_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView.setOnTouchListener { _, _ ->
            activity?.let { KeyboardUtils.hideKeyboard(it) }
            // Returning false leaves the touch unconsumed, so the scroll view's own touch handling
            // still runs.
            false
        }
        topTitle.setBackClickListener { activity?.onBackPressed() }
        // nextButton must be assigned before the next line, or disabling it would do nothing on
        // the null button.
        nextButton = topTitle.setRightButton("继续", View.OnClickListener { submitBind() })
        setSubmitButtonEnabled(false)
        setCodeRequireEnabled(false)
    }

    override fun focusPhoneInput() {
        phone.requestFocus()
        KeyboardUtils.showKeyboard(phone)
    }

    @OnClick(R.id.codeRequire)
    fun onCodeRequireClick() {
        requestCode()
    }

    @OnTextChanged(R.id.phone)
    fun onPhoneTextChanged(s: CharSequence?) {
        // 24sp while the field is empty, 32sp once it has text; the pwd and code fields follow the
        // same rule.
        phone.textSize = if (phone.text.isEmpty()) 24f else 32f
        // Only the length is tested: exactly 11 characters enables the code button, and any other
        // length or a null s disables it.
        setCodeRequireEnabled(s?.length == 11)   //手机号格式正确之后，框框透明放开
    }

    @OnFocusChange(R.id.phone)
    fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        // The warning is checked only when focus leaves and cleared when focus returns, so it
        // can't show while the user is typing.
        if (!hasFocus) {
            validatePhone()
        } else {
            phoneToast.visibility = View.GONE
        }
    }

    private fun validatePhone() {
        val phoneText = phone.text.toString()
        if (phoneText.length != 11) {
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
    fun onPwdFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validatePassword()
        } else {
            pwdToast.visibility = View.GONE
        }
    }

    private fun validatePassword() {
        val pwdText = pwd.text.toString()
        // Accepted lengths are 6 to 20 inclusive, so 5 shows the warning and 20 hides it.
        if (pwdText.length < 6 || pwdText.length > 20) {
            pwdToast.visibility = View.VISIBLE
        } else {
            pwdToast.visibility = View.GONE
        }
        updateSubmitState()
    }

    /**
     * Warning visibility is the only validation state. A field that never lost focus has a hidden
     * warning and counts as valid here.
     */
    private fun updateSubmitState() {
        setSubmitButtonEnabled(
            phoneToast.visibility != View.VISIBLE
            && pwdToast.visibility != View.VISIBLE)
    }

    @OnTextChanged(R.id.code)
    fun onCodeTextChanged(s: CharSequence?) {
        code.textSize = if (code.text.isEmpty()) 24f else 32f
    }

    @OnClick(R.id.pwdSecret)
    fun onPwdSecretClick() {
        pwdHidden = !pwdHidden
        if (pwdHidden) {
            pwdSecret.setImageResource(R.drawable.ic_password_ciphertext)
            pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            pwdSecret.setImageResource(R.drawable.ic_password_plaintext)
            pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        pwd.setSelection(pwd.text.length)
    }

    override fun onDestroyView() {
        // The title bar is released before super tears the view down.
        topTitle.release()
        super.onDestroyView()
    }

    /**
     * 验证手机号是否已注册，可以发送验证码了
     */
    private fun requestCode() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        // Read once, so sendVerifyCode gets the number that was checked even if the field is
        // edited during the request.
        val phoneValue = phone.text.toString()
        Injection.provideAPIService().hasPhoneRegistered(phoneValue)
                .map(ResponseMapper<PhoneRegister>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: DefaultObserver<PhoneRegister>() {
                    override fun onNext(isReg: PhoneRegister) {
                        // A registered number only gets a toast; sendVerifyCode runs only for
                        // numbers that are not registered.
                        if (isReg.hasRegistered) {
                            ToastUtils.show("已注册手机号")
                        } else {
                            sendVerifyCode(phoneValue)
                        }
                    }
                }.apply { LifecycleUtils.bindLifecycle(this, this@BindPhoneFragment) })
    }

    /**
     * 获取验证码
     */
    private fun sendVerifyCode(phoneValue: String?) {
        // Hidden before the request so the button can't be tapped twice; onError shows it again.
        codeRequire.visibility = View.GONE
        Injection.provideAPIService().sendVerifyCode(phoneValue, "3")
                .compose(ResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: DefaultObserver<ApiResponse<*>>() {
                    override fun onNext(res: ApiResponse<*>) {
                        codeToast.visibility = View.VISIBLE
                        startCountdown()
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        codeRequire.visibility = View.VISIBLE
                        codeToast.visibility = View.GONE
                    }
                }.apply { LifecycleUtils.bindLifecycle(this, this@BindPhoneFragment) })
    }

    /**
     * 验证码重发倒计时
     */
    private fun startCountdown() {
        // The first tick comes one second after subscribing. Ticks 1 to 60 show 60 down to 1, and
        // tick 61 brings the button back, about 61 seconds after the code was sent.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (countdown <= 0) {
                        // The subscription disposes of itself through the field; nothing else
                        // stops the timer early.
                        timerDisposable?.dispose()
                        codeRequire.visibility = View.VISIBLE
                        codeToast.visibility = View.GONE
                        countdown = 60
                    } else {
                        codeToast.text = "$countdown 秒后重发"
                        countdown--
                    }
                }, { it.printStackTrace() }).run { LifecycleUtils.bindLifecycle(this, this@BindPhoneFragment) }
    }

    /**
     * 提交绑定手机号
     */
    private fun submitBind() {
        val phoneValue = phone.text.toString()
        val pwdValue = pwd.text.toString()
        val codeValue = code.text.toString()
        // Only the phone length is checked again here; the password and code are sent as they are.
        if (phoneValue.length != 11) {
            phoneToast.visibility = View.VISIBLE
            return
        }
        // The button and inputs stay locked while the request runs. onError unlocks them, and a
        // successful response leaves them locked.
        setSubmitButtonEnabled(false)
        setEditable(false)
        Injection.provideAPIService().bindPhoneWithPassword(phoneValue, pwdValue, codeValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer())
                .subscribe(object: DefaultObserver<ApiResponse<*>>() {
                    override fun onNext(t: ApiResponse<*>) {
                        // With no stored current user, nothing is saved and the activity is not
                        // notified.
                        val currentUser = AppConfig.currentUser() ?: return
                        // The saved user keeps only the masked form of the number, not the full
                        // one.
                        val updatedUser = currentUser.copy(phone = maskPhoneNumber(phoneValue))
                        AppConfig.saveUser(updatedUser)
                        notifyUserBound(updatedUser)
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        setSubmitButtonEnabled(true)
                        setEditable(true)
                    }
                }.apply { LifecycleUtils.bindLifecycle(this, this@BindPhoneFragment) })
    }

    /**
     * 设置右上角继续按钮可用状态
     */
    private fun setSubmitButtonEnabled(enabled: Boolean) {
        nextButton?.isEnabled = enabled
        // Blue when enabled, gray999 when disabled.
        nextButton?.setTextColor(if (enabled) DisplayUtils.getColor(R.color.blue) else DisplayUtils.getColor(R.color.gray999))
    }

    /**
     * 设置发送验证码可用状态
     */
    private fun setCodeRequireEnabled(enabled: Boolean) {
        codeRequire?.isEnabled = enabled
        // At 0.3 alpha the button looks faded while it is disabled.
        codeRequire?.alpha = if (enabled) 1f else 0.3f
    }

    /**
     * 设置输入框可编辑状态
     */
    private fun setEditable(editable: Boolean) {
        phone?.isEnabled = editable
        pwd?.isEnabled = editable
        code?.isEnabled = editable
    }

    /**
     * 手机号码脱敏显示（隐藏中间4位）
     */
    private fun maskPhoneNumber(phone: String): String {
        return if (phone.length >= 11) {
            // For example "12345678901" becomes "123****8901". Characters past the eleventh are
            // dropped, and any input shorter than 11 characters becomes "***".
            phone.substring(0, 3) + "****" + phone.substring(7, 11)
        } else {
            "***"
        }
    }

    /**
     * If the activity doesn't implement BindPhoneCallback, the call is skipped without error.
     */
    private fun notifyUserBound(user: User) {
        (activity as? BindPhoneCallback)?.onUserBound(user)
    }
}
