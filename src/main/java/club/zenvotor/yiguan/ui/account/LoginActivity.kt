/*
 * Runs the login screen: it picks the fragment to show in the frame container, forwards window
 * insets to that container, and gates startup work behind a user agreement dialog. A boolean in
 * PrefsHelper records whether the agreement was accepted. Until it is set, the dialog's agree
 * callback fetches boot config, checks for an upgrade, stores the flag and initializes the app;
 * once it is set, only the upgrade check runs. Boot config is requested with a 4-second timeout
 * and, on the main thread, copied into AppConfig and prefs.
 */
package club.zenvotor.yiguan.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.BootModel
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ResourceCompat
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.services.UpgradeChecker
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.profile.SettingsActivity
import club.zenvotor.yiguan.ui.widgets.UserAgreementDialog
import club.zenvotor.yiguan.utils.AppInitializer
import java.util.concurrent.TimeUnit

class LoginActivity : AuthActivity() {

    companion object {
        /**
         * Public entry point so code outside the class can rerun the private agreement check.
         */
        fun recheckAgreement(activity: LoginActivity) {
            activity.checkAgreement()
        }

        // Passes the insets on to the fragment container and consumes them if it did.
        private fun dispatchInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // The loop covers a single child. If the frame container consumes the insets, the root
            // also consumes its system window insets.
            var dispatchConsume = false
            for (child in arrayOf(view.findViewById<View>(R.id.frame_layout))) {
                val consume = ViewCompat.dispatchApplyWindowInsets(child, insets)
                if (consume.isConsumed) dispatchConsume = true
            }
            return if (dispatchConsume) insets.consumeSystemWindowInsets() else insets
        }

        private fun applyBootModel(activity: LoginActivity, model: BootModel) {
            // Runs on the main thread, because observeOnMain comes before map and subscribe in
            // fetchBootConfig.
            AppConfig.setToken(model.YGT)
            AppConfig.advertisementVendor = model.advertisementVendor
            AppConfig.setLiveRoomBeta(model.isLiveRoomBeta())
            ChatNavigator.open(activity)
            AppConfig.setJumpToLatest(model.isJumpToLatest())
            // Null abtest info falls back to an empty string, and a null live-host flag falls back
            // to false.
            AppConfig.setAbtestInfo(model.abtest?.abtestInfo ?: "")
            AppConfig.setUserIsLiveHost(model.userIsLiveHost ?: false)
            AppConfig.setDiaryPageAdDisplayInterval(model.diaryPageAdDisplayInterval)
            AppConfig.setClientIp(model.clientIp)
            PrefsHelper.putInt(activity, "key_splash_ad_load_max_time", model.splashScreenAdDailyTimes)
            // The toast appears only for a positive clover count. For example, cloverNum 3 is
            // formatted into the tip string, while 0 or a null changeUserProp shows nothing.
            if (model.changeUserProp != null && model.changeUserProp.cloverNum > 0) {
                ToastUtils.show(String.format(ResourceCompat.getString(R.string.get_clover_tip), model.changeUserProp.cloverNum))
            }
        }

        private fun logError(error: Throwable) {
            error.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<ConstraintLayout>(R.id.containerView)
        ) { v, windowInsets -> dispatchInsets(v, windowInsets) }

        // A user with a phone number is sent to FillInfoFragment when birthday and age are both
        // empty, or gender is null or 0. For example, phone set, age "20" and gender 0 still leads
        // here.
        val user = AppConfig.currentUser()
        if (user != null && !user.phone.isNullOrEmpty() &&
            ((user.birthday.isNullOrEmpty() && user.age.isNullOrEmpty()) || user.gender == null || user.gender == 0)
        ) {
            val fragment = FillInfoFragment()
            supportFragmentManager.beginTransaction().replace(
                R.id.frame_layout, fragment, fragment.javaClass.simpleName
            ).commit()
            // The agreement check runs on this path too, and the return keeps the phone-input
            // fragment from replacing FillInfoFragment.
            checkAgreement()
            return
        }

        val fragment = LoginInputPhoneFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.frame_layout, fragment, fragment.javaClass.simpleName
        ).commit()

        checkAgreement()
    }

    private fun checkAgreement() {
        // Defaults to false, so the first launch, or cleared prefs, shows the dialog.
        if (!PrefsHelper.getBoolean(this, "key_login_user_agreement", false)) {
            // The flag is written only when the user agrees. Dismissing the dialog any other way
            // leaves it false, so it appears again on the next check.
            val agreeCallback = {
                fetchBootConfig()
                UpgradeChecker.checkUpgrade(this)
                PrefsHelper.putBoolean(this, "key_login_user_agreement", true)
                AppInitializer.init(application)
            }
            val userAgreementDialog = UserAgreementDialog()
            userAgreementDialog.setContent("一罐的主要功能为网络社区，基本功能服务为“博客、论坛、社区等话题讨论、信息分享和关注互动”，根据《常见类型移动互联网应用程序必要个人信息范围规定》，网络社区类功能必要个人信息为：注册用户移动电话号码。\n\n欢迎使用一罐！为了更好的为您服务，我们依据的最新监管要求更新了[《一罐隐私政策》|https://policy.example/privacy/]。\n\n请您仔细阅读并理解我们的[《一罐隐私政策》|https://policy.example/privacy/]、 [《一罐软件许可及服务协议》|https://policy.example/terms/]及[《一罐儿童个人信息保护规则及监护人须知》|https://policy.example/children/] ，这将帮助您了解我们如何收集、处理您的个人信息。\n\n我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已充分阅读并同意全部条款。")
            // Opens SettingsActivity from the dialog without accepting or dismissing it.
            userAgreementDialog.setOnSettingsClickListener {
                userAgreementDialog.startActivity(Intent(userAgreementDialog.requireActivity(), SettingsActivity::class.java))
            }
            userAgreementDialog.setOnAgreeListener(agreeCallback)
            userAgreementDialog.show(supportFragmentManager)
        } else {
            UpgradeChecker.checkUpgrade(this)
        }
    }

    override fun onBackPressed() {
        // Back is ignored while FillInfoFragment is present; the lookup works because the tag is
        // the class simpleName used in the transaction.
        if (supportFragmentManager.findFragmentByTag(FillInfoFragment::class.java.simpleName) != null) return
        super.onBackPressed()
    }

    override fun needsLogin(): Boolean {
        return false
    }

    private fun fetchBootConfig() {
        // A timeout or any other error only reaches logError, so the AppConfig values stay
        // unchanged. The disposable is registered with LifecycleUtils against this activity.
        val disposable = Injection.provideAPIService().getBootInfo().timeout(4, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .map(ResponseMapper())
            .subscribe({ applyBootModel(this@LoginActivity, it) }, { logError(it) })
        LifecycleUtils.addToLifecycle(disposable, this)
    }
}
