/*
 * Runs the screen where a user enters a verification code for a phone number, either to log in or
 * to bind that number to the signed-in account. The number and the mode come in as fragment
 * arguments. When the code input reports completion, the mode picks loginWithCode or bindPhone;
 * each shows a loading overlay and clears the input on failure. A successful login goes on to
 * fetchUserForToken, which saves the user and hands it to the host AuthActivity. A one-second
 * countdown keeps the resend tip disabled, and each resend request starts the countdown again.
 */
package club.zenvotor.yiguan.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseInputFragment
import club.zenvotor.yiguan.app.ThirdTokenLoginHelper
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.ThirdTokenModel
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.activities.bindToLifecycle
import club.zenvotor.yiguan.ui.widgets.VerificationCodeInputView
import club.zenvotor.yiguan.ui.widgets.WithdrawCancellationAccountDialog
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.ralrero.onecan.proto.PageName
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_login_code.*
import java.util.concurrent.TimeUnit

class LoginInputCodeFragment : GBaseInputFragment() {

    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_TYPE = "extra_type"

        /**
         * Both values go into the arguments Bundle, so they survive the fragment being recreated
         * and are read back lazily by phoneNumber and type.
         */
        fun newInstance(phone: String, type: String): LoginInputCodeFragment {
            return LoginInputCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PHONE, phone)
                    putString(EXTRA_TYPE, type)
                }
            }
        }
    }

    private val phoneNumber by lazy { requireArguments().getString(EXTRA_PHONE) ?: "" }
    /**
     * A missing mode falls back to bind-phone. Only "type_login" and "type_bind_phone" are acted
     * on in onComplete and onBackClicked.
     */
    private val type by lazy { requireArguments().getString(EXTRA_TYPE) ?: "type_bind_phone" }

    // Hides the middle digits of an 11-digit phone number
    private val phoneMasker: (String) -> String = { phoneNumber ->
        if (phoneNumber.length < 11) {
            "***"
        } else {
            "${phoneNumber.substring(0, 3)}****${phoneNumber.substring(7, 11)}"
        }
    }
    /**
     * Held so the running countdown can be stopped when it reaches zero or when the view is
     * destroyed.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Counts down from 60 on each one-second tick. The tick handler and doOnDispose both set it
     * back to 60 so the next countdown starts fresh.
     */
    private var countdown = 60

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navbarBack.setOnClickListener(::onBackClicked)
        phone.text = phoneMasker(phoneNumber)
        inputCodeView.setOnCompleteListener(object : VerificationCodeInputView.OnCompleteListener {
            override fun onComplete(content: String) {
                layLoading.visibility = View.VISIBLE
                loading.start()
                // The overlay is shown before the mode is checked, and it is hidden again by the
                // success or error handlers of the chosen request.
                when (type) {
                    "type_login" -> loginWithCode(content)
                    "type_bind_phone" -> bindPhone(content)
                }
            }
        })
        tip.setOnClickListener(::onTipClicked)
        startCountdownTimer()
    }

    private fun onBackClicked(view: View) {
        // Bind mode moves back through the Navigation component, while login mode pops the
        // fragment manager's own back stack.
        when (type) {
            "type_bind_phone" -> findNavController().popBackStack()
            "type_login" -> fragmentManager?.popBackStack()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onTipClicked(view: View) {
        Tracker.from(this).event("acoount_login_btn_click").applyContent { contentText = "" }.track()
        val scene: String = when (type) {
            "type_login" -> ""
            "type_bind_phone" -> ""
            else -> ""
        }
        // Asks the server to send a new code. The countdown restarts only after the response
        // passes ResponseTransformer and reaches onNext, so a failed request leaves the tip
        // enabled.
        Injection.provideAPIService().sendVerifyCode(phoneNumber, scene)
                .compose(ResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                    override fun onNext(t: ApiResponse<*>) {
                        startCountdownTimer()
                    }
                }.apply { bindToLifecycle(this@LoginInputCodeFragment) })
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun resetCodeInput() {
        inputCodeView.reset()
    }

    private fun loginWithCode(code: String) {
        val loginApi = Injection.provideAPIService().loginOrRegisterByPhone(phoneNumber, code)
        // ResponseMapper turns the raw response into a ThirdTokenModel before the observer sees
        // it. The observer is bound to the fragment's lifecycle.
        loginApi.subscribeOnIO()
                .observeOnMain()
                .map(ResponseMapper())
                .subscribe(object : DefaultObserver<ThirdTokenModel>() {
                    override fun onNext(model: ThirdTokenModel) {
                        // For an account whose deletion is in progress, the token is saved right
                        // away and the user is asked whether to go on. Confirm continues to
                        // fetchUserForToken, and cancel clears the code and overwrites the token
                        // that was just saved.
                        if (model.isUserDeleteAccountUnderProcess) {
                            AppConfig.setToken(model.YGT)
                            loading.stop()
                            layLoading.visibility = View.GONE
                            val dialog = WithdrawCancellationAccountDialog()
                            dialog.setOnCancel {
                                clearInputCode()
                                AppConfig.setToken("")
                            }
                            dialog.setOnConfirm { fetchUserForToken(model) }
                            dialog.show(fragmentManager)
                        } else {
                            fetchUserForToken(model)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // isAdded is checked because the request can finish after the fragment has
                        // been detached, and the synthetic views would no longer be usable.
                        if (isAdded) {
                            clearInputCode()
                            loading.stop()
                            layLoading.visibility = View.GONE
                        }
                    }
                }.apply { bindToLifecycle(this@LoginInputCodeFragment) })
    }

    private fun clearInputCode() {
        inputCodeView.clear()
    }

    /**
     * On success, the stored user gets the masked number, not the raw one, and two entries are
     * popped from the navigation back stack.
     */
    private fun bindPhone(code: String) {
        Injection.provideAPIService()
                .bindPhoneNoPass(phoneNumber, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer())
                .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                    override fun onNext(apiResponse: ApiResponse<*>) {
                        // Without a saved current user, nothing is updated and the rest of the
                        // handler does not run.
                        val user = AppConfig.currentUser() ?: return
                        AppConfig.saveUser(user.copy(phone = phoneMasker(phoneNumber)))
                        if (isAdded) {
                            loading.stop()
                            layLoading.visibility = View.GONE
                            clearInputCode()
                            findNavController().popBackStack()
                            findNavController().popBackStack()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (isAdded) {
                            clearInputCode()
                            loading.stop()
                            layLoading.visibility = View.GONE
                        }
                    }
                })
    }

    /**
     * The user lookup runs on the IO scheduler and delivers to the main thread. Both outcomes hide
     * the overlay and clear the entered code.
     */
    private fun fetchUserForToken(model: ThirdTokenModel) {
        val fetchUserHelper = ThirdTokenLoginHelper.fetchUser(model)
        val fetchUserApi = fetchUserHelper.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val subscriber = object : DefaultObserver<User>() {
            override fun onNext(user: User) {
                loading.stop()
                layLoading.visibility = View.GONE
                AppConfig.saveUser(user)
                clearInputCode()
                notifyAuthActivity(user)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                clearInputCode()
                loading.stop()
                layLoading.visibility = View.GONE
            }
        }
        // The observer is bound to the lifecycle before it subscribes, so it is already tied to
        // this fragment when the request starts.
        subscriber.bindToLifecycle(this)
        fetchUserApi.subscribe(subscriber)
    }

    /**
     * When the host is not an AuthActivity, the saved user is not passed on anywhere.
     */
    private fun notifyAuthActivity(user: User) {
        (activity as? AuthActivity)?.onLoginSuccess(user)
    }

    /**
     * The tip is disabled and greyed right away. With countdown at 60, the first tick shows "59"
     * and the sixtieth shows "0". The sixty-first tick finds countdown at 0, restores the resend
     * text and blue colour, re-enables the tip, and disposes this interval.
     */
    private fun startCountdownTimer() {
        tip.isEnabled = false
        tip.setTextColor(requireContext().resolveAttributeData(R.attr.globalLightCD3D3D3))
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    // doOnDispose also runs from onDestroyView, so the text is set only while the
                    // fragment is still attached.
                    if (isAdded) {
                        tip.text = "重新发送验证码"
                    }
                    countdown = 60
                }.subscribe({
                    // Ticks can still arrive after detachment, before disposal happens, so they
                    // are ignored then.
                    if (!isAdded) {
                        return@subscribe
                    }
                    if (countdown <= 0) {
                        tip.text = "重新发送验证码"
                        tip.setTextColor(DisplayUtils.getColor(R.color.blue_active))
                        tip.isEnabled = true
                        countdownDisposable?.dispose()
                        countdown = 60
                    } else {
                        countdown--
                        tip.text = countdown.toString()
                    }
                }, {
                    it.printStackTrace()
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the interval so it cannot keep ticking against views that no longer exist.
        countdownDisposable?.dispose()
    }

    override fun getPageName() = PageName.ACCOUNT_VERIFICATION

}
