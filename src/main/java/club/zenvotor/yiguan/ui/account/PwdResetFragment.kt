/*
 * Drives a password-reset form where the user enters a phone number, a new password and a
 * verification code, then submits them from the "完成" button in the top title bar. Phone and
 * password are checked only when focus leaves each field, and each check shows or hides an error
 * label. The submit button's enabled state is then read back from those labels, so a check must
 * set its label before updateSubmitState runs. Requesting a code hides the request button; a
 * successful reply starts a one-second countdown kept in the countdown field, and an error brings
 * the button back. Submitting locks the inputs until the reply arrives.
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
import club.zenvotor.yiguan.app.GBaseInputFragment
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.KeyboardUtils
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.bindToLifecycle
import club.zenvotor.yiguan.utils.DisplayUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_pwd_reset.*

import java.util.concurrent.TimeUnit

class PwdResetFragment : GBaseInputFragment() {

    /**
     * Null until onViewCreated assigns it, so updateSubmitButton uses safe calls and does nothing
     * if called earlier.
     */
    private var confirmButton: TextView? = null
    private var countdownDisposable: Disposable? = null

    /**
     * Seconds left before a new code may be requested. It counts down once per tick and goes back
     * to 60 when the countdown ends, so the next request starts from 60 again.
     */
    private var countdown = 60

    /**
     * Chooses which transformation pwd uses; onPwdSecretClick flips it and changes the icon to
     * match.
     */
    private var passwordHidden = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pwd_reset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scrollView.setOnTouchListener { _, _ ->
            activity?.also { KeyboardUtils.hideKeyboard(it) }
            // Returning false lets the scroll view handle the touch after the keyboard is hidden.
            false
        }

        confirmButton = topTitle.addRightText("完成") { resetPassword() }
        topTitle.setBackClickListener {
            activity?.onBackPressed()
        }

        // Both buttons start disabled. The code button turns on once the phone has 11 characters,
        // and submit turns on after a check leaves both error labels hidden.
        updateSubmitButton(false)
        updateCodeButton(false)
    }

    override fun focusPhoneInput() {
        phone.requestFocus()
        KeyboardUtils.showKeyboard(phone)
    }

    @OnClick(R.id.codeRequire)
    fun onCodeRequireClick() {
        requestVerificationCode()
    }

    @OnTextChanged(R.id.phone)
    fun onPhoneTextChanged(text: CharSequence?) {
        // The field uses 24 when empty and 32 once it has any text.
        phone.textSize = if (phone.text.isEmpty()) 24f else 32f

        // Enabled only at exactly 11 characters, so both 10 and 12 characters disable it.
        updateCodeButton(text?.length == 11)
    }

    @OnFocusChange(R.id.phone)
    fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        // The phone is checked only when focus leaves the field; regaining focus hides the error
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

        // This must follow the label update, because updateSubmitState reads validity from the
        // labels' visibility.
        updateSubmitState()
    }

    @OnTextChanged(R.id.pwd)
    fun onPwdTextChanged(text: CharSequence?) {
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
        val password = pwd.text.toString()

        // For example, 5 characters shows the error, 6 and 20 pass, and 21 shows it again.
        if (password.length < 6 || password.length > 20) {
            pwdToast.visibility = View.VISIBLE
        } else {
            pwdToast.visibility = View.GONE
        }

        updateSubmitState()
    }

    private fun updateSubmitState() {
        // A field counts as valid whenever its error label is not visible, including a field that
        // has not been checked yet.
        val phoneValid = phoneToast.visibility != View.VISIBLE
        val pwdValid = pwdToast.visibility != View.VISIBLE

        updateSubmitButton(phoneValid && pwdValid)
    }

    @OnTextChanged(R.id.code)
    fun onCodeTextChanged(textChanged: CharSequence?) {
        code.textSize = if (code.text.isEmpty()) 24f else 32f
    }

    @OnClick(R.id.pwdSecret)
    fun onPwdSecretClick() {
        passwordHidden = !passwordHidden

        if (passwordHidden) {
            pwdSecret.setImageResource(R.drawable.ic_password_ciphertext)
            pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            pwdSecret.setImageResource(R.drawable.ic_password_plaintext)
            pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }

        // Changing the transformation method can move the cursor, so this puts it back at the end
        // of the text.
        pwd.setSelection(pwd.text.length)
    }

    override fun onDestroyView() {
        topTitle.release()
        super.onDestroyView()
    }

    private fun requestVerificationCode() {
        val phoneNumber = phone.text.toString()
        // The click handler checks the length itself instead of relying on the button's enabled
        // state.
        if (phoneNumber.length != 11) {
            phoneToast.visibility = View.VISIBLE
            return
        }

        // Hidden while the request is pending so it cannot be tapped again; onError shows it
        // again.
        codeRequire.visibility = View.GONE

        val observable = Injection.provideAPIService().sendVerifyCode(phoneNumber, "2")
                .compose(ResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val observer = object : DefaultObserver<ApiResponse<*>>() {

            override fun onNext(response: ApiResponse<*>) {
                codeToast.visibility = View.VISIBLE
                startCountdownTimer()
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)

                codeRequire.visibility = View.VISIBLE
                codeToast.visibility = View.GONE
            }
        }

        observer.bindToLifecycle(this)
        observable.subscribe(observer)
    }

    private fun startCountdownTimer() {
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Trace: the first tick, about a second after start, shows "60 秒后重发". Ticks 2
                    // to 60 show 59 down to 1. Tick 61 finds 0, stops the timer, restores the
                    // button and resets the count to 60.
                    if (countdown <= 0) {
                        // Uses the field set at the end of startCountdownTimer; the first tick
                        // comes one second after subscribing, so the field is set by then.
                        countdownDisposable?.dispose()

                        codeRequire.visibility = View.VISIBLE
                        codeToast.visibility = View.GONE
                        countdown = 60
                    } else {
                        codeToast.text = "$countdown 秒后重发"
                        countdown--
                    }

                }, Throwable::printStackTrace)

        countdownDisposable = disposable.bindToLifecycle(this)
    }

    private fun resetPassword() {
        val phoneNumber = phone.text.toString()
        val password = pwd.text.toString()
        val verifyCode = code.text.toString()

        activity?.also { KeyboardUtils.hideKeyboard(it) }
        // Submit and all three fields stay locked until the reply arrives. On success the screen
        // closes; on error they are unlocked again.
        updateSubmitButton(false)
        setEditable(false)

        val observable = Injection.provideAPIService().resetPassword(phoneNumber, password, verifyCode)
                .compose(ResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val observer = object : DefaultObserver<ApiResponse<*>>() {

            override fun onNext(response: ApiResponse<*>) {
                ToastUtils.show("密码已重置")
                activity?.onBackPressed()
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)

                // Re-enabled without rerunning the phone and password checks, so the user can
                // retry the same input.
                updateSubmitButton(true)
                setEditable(true)
            }
        }

        observer.bindToLifecycle(this)
        observable.subscribe(observer)
    }

    private fun updateSubmitButton(enable: Boolean) {
        confirmButton?.isEnabled = enable
        confirmButton?.setTextColor(DisplayUtils.getColor(if (enable) R.color.blue else R.color.gray999))
    }

    private fun updateCodeButton(enabled: Boolean) {
        codeRequire?.isEnabled = enabled
        // A disabled code button is dimmed to 0.3 alpha as well as made unclickable.
        codeRequire?.setAlpha(if (enabled) 1.0f else 0.3f)
    }

    private fun setEditable(editable: Boolean) {
        // setEditable is called with false before submitting and with true on error, so input
        // cannot change while a request runs.
        phone?.isEnabled = editable
        pwd?.isEnabled = editable
        code?.isEnabled = editable
    }
}
