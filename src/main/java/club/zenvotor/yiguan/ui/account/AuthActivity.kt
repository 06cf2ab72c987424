/*
 * Routes a user after sign-in or phone binding. Both results go through onUserAuthorized, which
 * either shows FillInfoFragment in the frame or opens IndexActivity and ends the login screen. The
 * activity listens on the EventBus only between onStart and onStop, so a third-party sign-in
 * request posted while it is in the background is never received. For WeChat it checks that the
 * app is installed and then sends an authorization request.
 */
package club.zenvotor.yiguan.ui.account

import android.content.Intent
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.standin.QqSignIn
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.activities.PureBaseActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.belvinor.android.sso.base.wx.WxApiHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the login screens: what follows a sign-in. A user without gender or age (birthday) fills
 * in the profile first (FillInfoFragment); everyone else goes home to IndexActivity.
 */
abstract class AuthActivity : PureBaseActivity(), BindPhoneCallback {

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters before super.onStop, the reverse of the order used in onStart.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    fun onLoginSuccess(user: User) = onUserAuthorized(user)

    /** A phone bound (BindPhoneFragment) goes on as a sign-in does. */
    override fun onUserBound(user: User) = onUserAuthorized(user)

    fun onUserAuthorized(user: User) {
        // The profile counts as incomplete when birthday and age are both null or empty, or when
        // gender is null or 0. For example, an empty birthday with age "25" and gender 1 goes
        // home.
        if ((user.birthday.isNullOrEmpty() && user.age.isNullOrEmpty()) || user.gender == null || user.gender == 0) {
            val fragment = FillInfoFragment()
            // replace, not add, so a repeated call still leaves a single FillInfoFragment in the
            // frame.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, fragment, fragment.javaClass.simpleName)
                .commit()
        } else {
            startActivity(Intent(this, IndexActivity::class.java))
            // finish removes the login screen from the back stack, so Back from home does not
            // return to it.
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeThirdAuth(event: ThirdAuthEvent) {
        when (event.type) {
            "type_wechat" -> {
                val api = WxApiHolder.api(this)
                if (!api.isWXAppInstalled) {
                    ToastUtils.show("未安装微信")
                    return
                }
                // This only sends the request for the user-info scope; this method does not handle
                // the reply.
                api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
            }
            "type_qq" -> if (!QqSignIn.isAvailable(this)) ToastUtils.show("QQ登录不可用")
        }
    }
}
