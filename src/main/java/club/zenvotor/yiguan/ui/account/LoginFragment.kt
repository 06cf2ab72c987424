/*
 * Phone-and-password login screen that sends the credentials to the API and then signs in with the
 * returned token. Input handlers restyle the two fields and recompute whether submit is enabled.
 * Submitting shows a blocking loading overlay, locks the form and starts the first request. If the
 * account is flagged as being deleted, a dialog must be confirmed before the second, token-based
 * step runs. Each failure path restores the button, the fields and the overlay, and an EventBus
 * subscription, active only between onStart and onStop, also drives the overlay.
 */
package club.zenvotor.yiguan.ui.account

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.OnClick
import butterknife.OnFocusChange

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.app.GBaseInputFragment
import club.zenvotor.yiguan.app.ThirdTokenLoginHelper
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.ThirdTokenModel
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.widgets.MaterialProgressView
import club.zenvotor.yiguan.ui.widgets.WithdrawCancellationAccountDialog
import club.zenvotor.yiguan.utils.ImmersiveHelper
import club.zenvotor.yiguan.utils.resolveAttributeResourceId

import com.ralrero.onecan.proto.PageName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : GBaseInputFragment() {
    /**
     * Tracks whether the password is masked; it starts true to match a masked field and is flipped
     * only by onPwdSecretClick.
     */
    private var passwordHidden = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    /**
     * Wires the back and submit buttons, and starts with submit disabled because both fields are
     * empty at that point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 绑定按钮点击事件
        requireView().findViewById<ImageView>(R.id.navbarBack)?.setOnClickListener {
            // The manager is null when the fragment is detached, in which case the click does
            // nothing.
            val fragmentManager = fragmentManager
            if (fragmentManager != null) {
                fragmentManager.popBackStack()
            }
        }
        requireView().findViewById<TextView>(R.id.submit)?.setOnClickListener {
            Tracker.from(this@LoginFragment).event("acoount_login_btn_click")
                    .applyContent {
                        this.contentText = "确定"
                    }
                    .track()
            // The overlay is shown before login() so it covers the form for the whole request; it
            // is hidden again by the error handlers, by the deleted-account branch, or after the
            // user is loaded.
            requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.visibility = View.VISIBLE
            requireView().findViewById<MaterialProgressView>(R.id.loading)?.start()
            login()
        }
        // 初始状态为禁用提交按钮
        setSubmitButtonState(false)

        // 禁止穿透点击
        requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.setOnClickListener { }
    }

    /**
     * Immersive mode is applied again on every resume, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        ImmersiveHelper.applyImmersiveMode(requireActivity(), true, false, true, true)
    }

    /**
     * Replaces frame_layout with PwdResetFragment and adds it to the back stack under its simple
     * name, so Back returns here; the four animations are enter, exit, popEnter and popExit.
     */
    @OnClick(R.id.pwdReset)
    fun onPwdResetClick() {
        Tracker.from(this)
                .event("account_forget_password_click")
                .applyContent {
                    contentText = "忘记密码"
                }
                .track()
        val fragmentManager = fragmentManager
        fragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                ?.replace(R.id.frame_layout, PwdResetFragment())
                ?.addToBackStack(PwdResetFragment::class.java.simpleName)
                ?.commit()
    }

    /**
     * Empty fields use 18sp normal text and filled fields use 20sp fake-bold text; the submit
     * state is then recomputed from both fields.
     */
    fun onPhoneTextChanged(text: CharSequence?) {
        // 根据是否输入值决定使用哪个尺寸
        requireView().findViewById<EditText>(R.id.phone)?.textSize = if (requireView().findViewById<EditText>(R.id.phone)?.text.isNullOrEmpty()) 18f else 20f

        // 根据是否输入值决定是否使用加粗字体
        requireView().findViewById<EditText>(R.id.phone)?.paint?.isFakeBoldText = requireView().findViewById<EditText>(R.id.phone)?.text?.isNotEmpty() == true

        updateSubmitState()
    }

    /**
     * 密码框文本变换
     */
    fun onPwdTextChanged(text: CharSequence?) {
        // 根据是否输入值决定使用哪个尺寸
        requireView().findViewById<EditText>(R.id.pwd)?.textSize = if (requireView().findViewById<EditText>(R.id.pwd)?.text.isNullOrEmpty()) 18f else 20f

        // 根据是否输入值决定是否使用加粗字体
        requireView().findViewById<EditText>(R.id.pwd)?.paint?.isFakeBoldText = requireView().findViewById<EditText>(R.id.pwd)?.text?.isNotEmpty() == true

        // Same styling rule as the phone field, followed by the same shared submit check.
        updateSubmitState()
    }

    /**
     * 电话号码输入框焦点变化
     * 输入框失去焦点时验证
     */
    @OnFocusChange(R.id.phone)
    fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        // Validation runs only when the field loses focus; regaining focus hides the error so it
        // does not stay up while the user edits.
        if (!hasFocus) {
            validatePhoneInput()
        } else {
            requireView().findViewById<TextView>(R.id.phoneToast)?.visibility = View.GONE
        }
    }

    /**
     * 手机号码输入验证
     * 合法性错误时的提示文字
     */
    private fun validatePhoneInput() {
        // 合法性错误时的提示文字
        if (requireView().findViewById<EditText>(R.id.phone)?.text.toString().length != 11) {
            // Only the length is compared: a 10-character entry shows the error, and any 11
            // characters hide it.
            requireView().findViewById<TextView>(R.id.phoneToast)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.phoneToast)?.visibility = View.GONE
        }
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitState() {
        val phone = requireView().findViewById<EditText>(R.id.phone)?.text.toString()
        val password = requireView().findViewById<EditText>(R.id.pwd)?.text.toString()
        // 手机号验证（不显示误提示）
        val phoneReadyForSubmit = phone.length == 11
        // 密码长度验证
        val pwdLengthSatisfied = password.length >= 6 && password.length <= 20

        // Submit is enabled only when the phone has exactly 11 characters and the password has 6
        // to 20 characters inclusive; for example, with an 11-digit phone a 5-character password
        // stays disabled, 6 characters enable it, and 21 disable it again.
        setSubmitButtonState(phoneReadyForSubmit && pwdLengthSatisfied)
    }

    override fun onDestroyView() {
        // Listeners are cleared before super.onDestroyView, while the view can still be looked up.
        requireView().findViewById<TextView>(R.id.submit)?.setOnClickListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.setOnClickListener(null)
        super.onDestroyView()
    }

    /*
     * 登录并更新UI
     */
    private fun login() {
        // The values are captured first, then the form is locked so they cannot change during the
        // request; the form is unlocked only on error or on dialog cancel.
        val phone = requireView().findViewById<EditText>(R.id.phone)?.text.toString()
        val pwd = requireView().findViewById<EditText>(R.id.pwd)?.text.toString()
        // 登录过程中禁用按钮
        setSubmitButtonState(false)
        setEditable(false)

        // The request runs on the IO scheduler and delivers on the main thread, ResponseMapper
        // turns the response into a ThirdTokenModel, and the observer is bound to this fragment
        // through LifecycleUtils.
        Injection.provideAPIService().loginByPassword(phone, pwd)
                .subscribeOnIO()
                .observeOnMain()
                .map(ResponseMapper())
                .subscribe(object : DefaultObserver<ThirdTokenModel>() {
                    override fun onNext(tokenModel: ThirdTokenModel) {
                        // The token is stored before the dialog opens. Cancel unlocks the form and
                        // overwrites the stored token with an empty string, while Confirm
                        // continues with the token login.
                        if (tokenModel.isUserDeleteAccountUnderProcess) {
                            // save token
                            AppConfig.setToken(tokenModel.YGT)
                            requireView().findViewById<MaterialProgressView>(R.id.loading)?.stop()
                            requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.visibility = View.GONE
                            with(WithdrawCancellationAccountDialog()) {
                                setOnCancel {
                                    // reset button and form
                                    setSubmitButtonState(true)
                                    setEditable(true)
                                    AppConfig.setToken("")
                                }
                                setOnConfirm {
                                    // The overlay was already hidden at this point, so the token
                                    // login runs without it in this branch.
                                    loginByToken(tokenModel)
                                }
                                show(this@LoginFragment.fragmentManager)
                            }
                        } else {
                            // Normal path: the overlay stays visible until loginByToken finishes.
                            loginByToken(tokenModel)
                        }
                    }

                    // After the base handling, the button, the fields and the overlay are restored
                    // so the user can retry.
                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        setSubmitButtonState(true)
                        setEditable(true)
                        requireView().findViewById<MaterialProgressView>(R.id.loading)?.stop()
                        requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.visibility = View.GONE
                    }
                }.also { LifecycleUtils.bind(it, this@LoginFragment) })
    }

    /*
     * 使用token获取用户并登录
     */
    private fun loginByToken(tokenModel: ThirdTokenModel) {
        // Second stage: the helper turns the token model into a User, subscribing on IO and
        // observing on the main thread.
        val loginModel = ThirdTokenLoginHelper.loginWith(tokenModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val observer: DefaultObserver<User> = object : DefaultObserver<User>() {
            override fun onNext(user: User) {
                // On success the user is saved and the overlay is hidden, but submit and the
                // fields stay disabled because the host activity takes over.
                AppConfig.saveUser(user)
                requireView().findViewById<MaterialProgressView>(R.id.loading)?.stop()
                requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.visibility = View.GONE
                notifyAuthActivity(user)
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                setSubmitButtonState(true)
                setEditable(true)
                requireView().findViewById<MaterialProgressView>(R.id.loading)?.stop()
                requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.visibility = View.GONE
            }
        }
        // The observer is bound to the fragment lifecycle before the subscription starts.
        LifecycleUtils.bind(observer, this)
        loginModel.subscribe(observer)
    }

    private fun setSubmitButtonState(enabled: Boolean) {
        // Uses the nullable view rather than requireView, so a call after the view is gone does
        // nothing instead of throwing.
        view?.findViewById<TextView>(R.id.submit)?.isEnabled = enabled
        if (enabled) {
            // The background comes from a theme attribute: the enabled button uses
            // blueGradientButton and the disabled button uses loginSubmitButtonDisable.
            view?.findViewById<TextView>(R.id.submit)?.setBackgroundResource(requireContext().resolveAttributeResourceId(R.attr.blueGradientButton))
        } else {
            view?.findViewById<TextView>(R.id.submit)?.setBackgroundResource(requireContext().resolveAttributeResourceId(R.attr.loginSubmitButtonDisable))
        }
    }

    private fun setEditable(enabled: Boolean) {
        // Locks or unlocks both input fields together.
        view?.findViewById<EditText>(R.id.phone)?.isEnabled = enabled
        view?.findViewById<EditText>(R.id.pwd)?.isEnabled = enabled
    }

    /*
     * 登录成功后，通知AuthActivity
     */
    private fun notifyAuthActivity(user: User) {
        val activity = activity
        // Only an AuthActivity host is notified; under any other host a successful login has no
        // further effect here.
        if (activity is AuthActivity) {
            activity.onUserAuthorized(user)
        }
    }

    override fun onStart() {
        // Registers before super.onStart and unregisters after super.onStop, so events arrive only
        // while the fragment is started.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @OnClick(R.id.pwdSecret)
    fun onPwdSecretClick() {
        // When hidden, the password is masked with PasswordTransformationMethod; when shown,
        // HideReturnsTransformationMethod displays the plain text. After the switch the cursor is
        // moved to the end of the text.
        passwordHidden = !passwordHidden
        if (passwordHidden) {
            requireView().findViewById<ImageView>(R.id.pwdSecret)?.setImageResource(R.drawable.icon_hide_password)
            requireView().findViewById<EditText>(R.id.pwd)?.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            requireView().findViewById<ImageView>(R.id.pwdSecret)?.setImageResource(R.drawable.icon_show_password)
            requireView().findViewById<EditText>(R.id.pwd)?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        requireView().findViewById<EditText>(R.id.pwd)?.let { editText ->
            editText.setSelection(editText.text.length)
        }
    }

    /**
     * Delivered on the main thread. The "state_loading" state shows the overlay, and any other
     * state stops the spinner and hides the overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAuthState(event: AuthStateEvent) {
        if (event.state == "state_loading") {
            requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.visibility = View.VISIBLE
            requireView().findViewById<MaterialProgressView>(R.id.loading)?.start()
        } else {
            requireView().findViewById<MaterialProgressView>(R.id.loading)?.stop()
            requireView().findViewById<ConstraintLayout>(R.id.layLoading)?.visibility = View.GONE
        }
    }

    fun onCleanup() {}

    /**
     * Identifies this screen as the password-login page to the base class.
     */
    override fun getPageName(): PageName = PageName.ACCOUNT_LOGIN_PASSWORD
}
