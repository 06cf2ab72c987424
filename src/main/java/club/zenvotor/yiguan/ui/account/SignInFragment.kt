/*
 * Sign-in screen offering phone login, which swaps in LoginFragment, and QQ or WeChat sign-in,
 * which only post a ThirdAuthEvent on the default EventBus. While the fragment is started it
 * listens for AuthStateEvent and shows or hides a loading overlay to match. The title text carries
 * a tappable user-agreement link that opens a web page.
 */
package club.zenvotor.yiguan.ui.account

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.OnClick

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.ui.widgets.MaterialProgressView
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页Fragment
 */
class SignInFragment : GBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An already signed-in user is handed straight to the login activity; the rest of the setup
        // below still runs.
        val user = AppConfig.currentUser()
        // The as? cast makes this a no-op when the host is not an AuthActivity.
        if (user != null) {
            (activity as? AuthActivity)?.onUserAuthorized(user)
        }

        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the
        // agreement link would not respond.
        requireView().findViewById<TextView>(R.id.title).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.title).text = buildAgreementText()

        // 加载中拦截点击，避免触发下层控件
        requireView().findViewById<ConstraintLayout>(R.id.layLoading).setOnClickListener {
        }
    }

    @OnClick(R.id.phone)
    fun onPhoneClick() {
        // Replaces whatever is in frame_layout with a new LoginFragment and records it on the back
        // stack under its class name, so Back returns here; the four animations are enter, exit,
        // pop-enter and pop-exit.
        fragmentManager
            ?.beginTransaction()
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

    @OnClick(R.id.qq)
    fun onQQClick() {
        // Only posts the event; this fragment does not subscribe to ThirdAuthEvent itself.
        EventBus.getDefault().post(ThirdAuthEvent("type_qq"))
    }

    @OnClick(R.id.wx)
    fun onWxClick() {
        EventBus.getDefault().post(ThirdAuthEvent("type_wechat"))
    }

    // 用户协议页面地址
    private val termsUrl = "http://down.cdn.example/terms.htm"

    /**
     * Two-line notice followed by the clickable agreement title, which opens termsUrl in
     * WebViewActivity.
     */
    private fun buildAgreementText(): SpannableBuilder {
        return SpannableBuilder().apply {
            append("你的个人信息绝对保密，无人可见。\n登录即表示同意")
            appendSpan("《用户协议》", ForegroundColorSpan(DisplayUtils.getColor(R.color.blue)), object : ClickableSpan() {
                override fun onClick(view: View) {
                    WebViewActivity.launch(view.context, termsUrl)
                }

                // ClickableSpan would otherwise draw with the link colour and an underline; this
                // keeps it blue and plain.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = DisplayUtils.getColor(R.color.blue)
                }
            })
        }
    }

    override fun onStart() {
        // Registering here and unregistering in onStop limits subscribeAuthState to the started
        // state, while the view exists.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAuthState(event: AuthStateEvent) {
        // Any state other than "state_loading" counts as finished and hides the overlay.
        if (event.state == "state_loading") {
            requireView().findViewById<ConstraintLayout>(R.id.layLoading).visibility = View.VISIBLE
            requireView().findViewById<MaterialProgressView>(R.id.loading).start()
        } else {
            requireView().findViewById<MaterialProgressView>(R.id.loading).stop()
            requireView().findViewById<ConstraintLayout>(R.id.layLoading).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
