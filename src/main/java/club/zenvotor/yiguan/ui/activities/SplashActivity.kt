/*
 * Runs the app's launch screen. It waits on two independent gates, a boot configuration request
 * and an optional splash ad, and then sends the user to a guide, login, block, teenager-mode or
 * main screen. onCreate starts both tasks, and each completion path sets adDone or bootDone and
 * calls checkStartMain. checkStartMain navigates only when both flags are set and the activity has
 * resumed, and a CountDownTimer forces both gates open if the ad never reports back. Preference
 * keys, partly written from the boot response, cap splash ads per day, and push data from the
 * launching intent is forwarded to the main screen.
 */
package club.zenvotor.yiguan.ui.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.UserLoginRepository
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.BootModel
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.ad.adbright.AdBrightManager
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.library.util.ResourceCompat
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexStateSelector
import club.zenvotor.yiguan.push.PushIntentHandler
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.InitConfigAction
import club.zenvotor.yiguan.redux.actions.InitUserAction
import club.zenvotor.yiguan.services.NewUserGuide
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.account.LoginActivity
import club.zenvotor.yiguan.ui.fragments.StartFragment
import club.zenvotor.yiguan.utils.DebugSettings
import club.zenvotor.yiguan.utils.ImmersiveHelper
import club.zenvotor.yiguan.utils.NotificationHelper
import com.ab.ads.abadinterface.AdSdkFacade
import com.ab.ads.abadinterface.InterstitialAd
import com.ab.ads.abadinterface.callback.SplashAdResultCallback
import com.ab.ads.abadinterface.callback.interaction.AdInteractionListener
import com.ab.ads.abadinterface.entity.AdClickInfo
import com.ab.ads.abadinterface.entity.AdRequestInfo
import com.ab.ads.abadinterface.enums.AdPlatform
import com.ab.ads.entity.AdExtraVo
import com.ralrero.onecan.proto.ContentType
import io.belvinor.android.immersive.immersiveStatusBar
import java.util.concurrent.TimeUnit

/**
 * Navigation needs adDone, bootDone and resumedOnce together. Every path that finishes a task goes
 * through checkStartMain, or navigateToNext directly in the timeout; otherwise the screen stays
 * up.
 */
class SplashActivity : PureBaseActivity() {

    companion object {

        /**
         * Opens the splash screen with the ad disabled. onCreate reads key_is_load_ad with a
         * default of true, so the ad is skipped only when this extra is present and false.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SplashActivity::class.java)
                    .putExtra("key_is_load_ad", false))
        }
    }

    private val permission = "android.permission.WRITE_EXTERNAL_STORAGE"

    private val startTag = "start_tag"

    /**
     * 当 task 非 root 且 action 为 Intent.ACTION_MAIN 且 category 包含
     * Intent.CATEGORY_LAUNCHER 时，直接结束
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ImmersiveHelper.applyImmersiveMode(this, true, false, true, true)
        immersiveStatusBar()

        // A launcher intent reaching a splash that is not the task root means an existing task was
        // brought forward, so the splash closes instead of restarting the flow.
        if (!isTaskRoot) {
            val intent: Intent? = intent
            if (intent != null) {
                val action: String? = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        ChatNavigator.prepare()
        createNotificationChannels()

        // A missing intent or a missing extra both resolve to true, so ads are allowed unless the
        // caller passed false.
        val isLoadAD = intent?.getBooleanExtra("key_is_load_ad", true) ?: true

        // Without agreement the boot request is skipped and its gate counts as done, so a fresh
        // install can go on without the network.
        if (!PrefsHelper.getBoolean(this, "key_login_user_agreement", false)) {
            // 未同意用户协议时不请求 boot 接口
            bootDone = true
            checkStartMain()
        } else {
            fetchBootInfo()
        }

        // Ads are considered only when key_new_user has been cleared, the daily cap allows one and
        // the caller did not disable them.
        if (!PrefsHelper.getBoolean(this, "key_new_user", true) &&
            shouldLoadAd() && isLoadAD
        ) {
            // The first eligible launch after install never shows an ad. It clears
            // key_first_install and opens the ad gate at once.
            if (PrefsHelper.getBoolean(this, "key_first_install", true)) {
                PrefsHelper.putBoolean(this, "key_first_install", false)
                adDone = true
                checkStartMain()
            } else {
                try {
                    loadSplashAd()
                    // The 6 second guard is longer than the 5 second request timeout, so the ad
                    // callbacks normally arrive first. If loadSplashAd throws, the catch opens the
                    // ad gate immediately.
                    startTimeout(6_000)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    logger.i("loadSplashAd exception")
                    adDone = true
                    checkStartMain()
                }
            }
        } else {
            adDone = true
            checkStartMain()
        }
    }

    private var timer: CountDownTimer? = null

    /**
     * Ticks every 100 ms only to stop itself once the activity is finishing. On expiry it sets
     * both gates, including bootDone even if the boot request is still pending. If the screen is
     * resumed it reports code 55555 and navigates directly; otherwise checkStartMain defers to the
     * next onResume.
     */
    private fun startTimeout(time: Long) {
        timer = object : CountDownTimer(time, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing) {
                    cancel()
                }
            }

            override fun onFinish() {
                if (!isFinishing) {
                    adDone = true
                    bootDone = true
                    if (resumed) {
                        uploadErrorInfo(55555, "CountDown 计时到时，仍没有广告回调")
                        navigateToNext()
                    } else {
                        checkStartMain()
                    }
                }
            }
        }
        timer?.start()
    }

    /**
     * resumedOnce works as a handshake: whichever of onResume or checkStartMain runs first sets
     * it, and the other one navigates.
     */
    private var resumedOnce = false
    private var resumed = false

    /**
     * On the first resume the flag is only set. A later resume navigates if both gates finished
     * while the screen was paused.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        if (resumedOnce) {
            checkStartMain()
        }
        resumedOnce = true
    }

    /**
     * Clearing both flags on pause means a gate finishing in the background only arms resumedOnce.
     * An example is after an ad click leaves the screen. The next onResume then performs the
     * navigation.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        resumedOnce = false
    }

    private var adDone = false
    private var bootDone = false

    /**
     * Compares today's shown count with the daily maximum in key_splash_ad_load_max_time, which
     * applyBootModel writes. The boot reply arrives after onCreate, so a new limit applies from
     * the next launch. Example: last ad yesterday and max 1 resets the count to 0 and returns
     * true. Last ad today with count 1 and max 1 returns false. A max of 0 returns false. Debug
     * mode always returns true.
     */
    private fun shouldLoadAd(): Boolean {
        val lastLoadAdTime = PrefsHelper.getLong(this, "key_last_splash_ad_time", 0)
        val maxTime = PrefsHelper.getInt(this, "key_splash_ad_load_max_time", 1)
        var shouldLoad = false
        if (!DateFormatter.isToday(lastLoadAdTime) && maxTime > 0) {
            PrefsHelper.putInt(this, "key_splash_ad_load_time_in_today", 0)
            shouldLoad = true
        } else if (PrefsHelper.getInt(this, "key_splash_ad_load_time_in_today", 0) < maxTime) {
            shouldLoad = true
        }
        return if (DebugSettings.isDebugMode()) {
            true
        } else {
            shouldLoad
        }
    }

    private val logger = Logger("SplashActivityAd")

    /**
     * If the ad SDK is not initialised, error 6666 is reported and the ad gate opens at once.
     * Otherwise the request allows 5 seconds overall, with shorter per-platform timeouts, and
     * renders into adContainer.
     */
    private fun loadSplashAd() {

        logger.i("loadSplashAd")

        // AdBright 未初始化成功
        if (!AdBrightManager.isInitSuccess()) {
            // 销毁 定时器
            this.timer?.cancel()
            uploadErrorInfo(6666, "AdBright 未初始化成功")
            adDone = true
            checkStartMain()
            return
        }

        // 创建请求者
        val splashRequester = AdSdkFacade.createRequester(this)
        // 配置请求参数,请求广告
        val splashRequestInfo = AdRequestInfo.builder()
                .setTimeout(5_000)
                .setAbTimeout(1_000)
                .setGdtTimeout(2_000)
                .setTtTimeout(2_000)
                .setContext(this)
                .setPlacementId("YOUR_PLACEMENT_ID")//填入该广告位对应的 adplacementId
                .setContainer(findViewById(R.id.adContainer))
                .setAutoRefresh(false)
                //填入该广告位需要使用的广告平台 id
                .setPlatformPlacementIds(hashMapOf(Pair(AdPlatform.kGDTPlatform, "YOUR_GDT_PLACEMENT_ID"), Pair(AdPlatform.kTTPlatform, "YOUR_TT_PLACEMENT_ID")))
                //构建请求参数
                .build()

        // onError opens the ad gate straight away, but onSuccess does not. Once an ad shows, the
        // timer is cancelled, so only onAdDismiss completes the gate after that.
        splashRequester.loadAd(splashRequestInfo, object : SplashAdResultCallback {
            override fun onSuccess(ad: InterstitialAd?, adExtraVo: AdExtraVo?) {
                ad?.setListener(object : AdInteractionListener {
                    override fun onAdDismiss() {
                        markAdDone()
                    }

                    override fun onAdClicked(view: View?, info: AdClickInfo?) {
                        Tracker.from(this@SplashActivity).event("splash_ad_click").track()
                    }

                    // Hides the logo images and stops the timeout. It also records one more shown
                    // ad for today plus the current time, which shouldLoadAd reads on the next
                    // launch.
                    override fun onAdShow() {
                        findViewById<ImageView>(R.id.ivTitle).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivBottom).visibility = View.GONE
                        // 销毁 定时器
                        timer?.cancel()
                        Tracker.from(this@SplashActivity).event("splash_ad_view").track()
                        var time = PrefsHelper.getInt(this@SplashActivity, "key_splash_ad_load_time_in_today", 0)
                        PrefsHelper.putInt(this@SplashActivity, "key_splash_ad_load_time_in_today", time + 1)
                        PrefsHelper.putLong(this@SplashActivity, "key_last_splash_ad_time", System.currentTimeMillis())
                    }

                    override fun onAdExposure() {
                    }
                })
                ad?.showAd(findViewById(R.id.adContainer))
            }

            override fun onError(errCode: Int, errMsg: String?, arg0: AdExtraVo?) {
                // 销毁 定时器
                timer?.cancel()
                uploadErrorInfo(errCode, errMsg ?: "")
                adDone = true
                checkStartMain()
            }

        })
    }

    /**
     * Logs the failure and shows it as a toast only in debug mode. It then sends a splash_ad_error
     * event with the code as content id and the message as content text.
     */
    private fun uploadErrorInfo(code: Int, message: String?) {
        logger.i("onAdLoadFailed code:$code\tmessage:$message")
        if (DebugSettings.isDebugMode()) {
            ToastUtils.show("onAdLoadFailed code:$code\tmessage:$message")
        }
        Tracker.from(this).applyEvent {
            setEvent("splash_ad_error")
        }.applyContent {
            setContentId("$code")
            setContentText(message)
        }.track()
    }

    private fun markAdDone() {
        adDone = true
        checkStartMain()
    }

    override fun needsLogin(): Boolean = false

    /**
     * Runs on every start, including returns from the background, whenever Redux is enabled.
     */
    override fun onStart() {
        super.onStart()
        // Redux
        if (AppConfig.isReduxEnabled()) {
            AppStore.dispatch(InitUserAction())
            AppStore.dispatch(InitConfigAction())
            IndexStore.dispatch(IndexStateSelector())
        }
    }

    /**
     * Both gates must be open. If the activity has not resumed yet, the call only arms
     * resumedOnce, so navigation waits for onResume.
     */
    private fun checkStartMain() {
        if (adDone && bootDone) {
            if (resumedOnce) {
                navigateToNext()
            } else {
                resumedOnce = true
            }
        }
    }

    /**
     * Checks run in a fixed order: new-user guide, then blocked, then not logged in, then teenager
     * mode, then the main screen.
     */
    private fun navigateToNext() {

        if (PrefsHelper.getBoolean(this, "key_new_user", true) &&
            NewUserGuide.shouldShowGuide()
        ) {

            // The tag lookup keeps repeated calls from stacking guide fragments.
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            if (supportFragmentManager.findFragmentByTag(startTag) == null) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.start_fade_in, R.anim.keep_origin)
                    .replace(R.id.start_main, StartFragment(), startTag)
                    .commitAllowingStateLoss()
            }
        } else {
            // 启动 Activity
            if (UserLoginRepository.isBlocked()) {
                // This branch does not call finish on the splash.
                BlackActivity.launch(this)
            } else if (UserLoginRepository.isNotLoggedIn()) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else {
                if (AppConfig.isTeenagerMode()) {
                    TeenagerModeActivity.start(this)
                    finish()
                    overridePendingTransition(R.anim.keep_origin, R.anim.fade_out)
                } else {
                    val indexIntent = Intent(this@SplashActivity, IndexActivity::class.java)
                    // Copies push or deep-link data from the launching intent onto the main
                    // screen's intent before it starts.
                    tryDispatchPushEvent(indexIntent)

                    startActivity(indexIntent)
                    finish()
                    overridePendingTransition(R.anim.keep_origin, R.anim.fade_out)
                }
            }
        }
    }

    /**
     * The boot request gives up after 3 seconds. Success and failure both open the boot gate, so a
     * failed request does not block launch. Results are delivered on the main thread and bound to
     * this activity's lifecycle.
     */
    private fun fetchBootInfo() {
        val disposable = Injection.provideAPIService().getBootInfo()
            .timeout(3, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .map(ResponseMapper())
            .subscribe(
                { bootInfo ->
                    applyBootModel(bootInfo)
                },
                { error ->
                    onBootError(error)
                }
            )

        disposable.bindToLifecycle(this)
    }

    /**
     * Copies the boot response into AppConfig and preferences before opening the gate.
     * splashScreenAdDailyTimes becomes the cap that shouldLoadAd reads.
     */
    private fun applyBootModel(bootInfo: BootModel) {

        with(AppConfig) {
            setToken(bootInfo.YGT)
            advertisementVendor = bootInfo.advertisementVendor
            setLiveRoomBeta(bootInfo.isLiveRoomBeta())
        }

        ChatNavigator.start(this@SplashActivity)
        AppConfig.setJumpToLatest(bootInfo.isJumpToLatest())
        AppConfig.setAbtestInfo(bootInfo.abtest?.abtestInfo ?: "")
        AppConfig.setUserIsLiveHost(bootInfo.userIsLiveHost ?: false)
        AppConfig.setDiaryPageAdDisplayInterval(bootInfo.diaryPageAdDisplayInterval)
                AppConfig.setClientIp(bootInfo.clientIp)

        PrefsHelper.putInt(this@SplashActivity,
            "key_splash_ad_load_max_time", bootInfo.splashScreenAdDailyTimes)

        // The clover toast appears only when the response carries a positive cloverNum.
        if (bootInfo.changeUserProp != null && bootInfo.changeUserProp.cloverNum > 0) {
            val text = String.format(ResourceCompat.getString(R.string.get_clover_tip), bootInfo.changeUserProp.cloverNum)
            ToastUtils.show(text)
        }
        bootDone = true
        checkStartMain()
    }

    private fun onBootError(error: Throwable) {
        error.printStackTrace()
        bootDone = true
        checkStartMain()
    }

    /**
     * Channels are created only from API 26 on; below that the method does nothing. chat and
     * no_sound use high importance, while comment and system use default importance.
     */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(this, "chat",
                    ResourceCompat.getString(R.string.notify_chat_string),
                    NotificationManager.IMPORTANCE_HIGH)

            NotificationHelper.createChannel(this, "no_sound",
                    ResourceCompat.getString(R.string.notify_no_sound),
                    NotificationManager.IMPORTANCE_HIGH)

            NotificationHelper.createChannel(this, "comment",
                    ResourceCompat.getString(R.string.notify_comment_string),
                    NotificationManager.IMPORTANCE_DEFAULT)

            NotificationHelper.createChannel(this, "system",
                    ResourceCompat.getString(R.string.notify_system_string),
                    NotificationManager.IMPORTANCE_DEFAULT)
        }
    }

    /**
     * Picks one source in priority order: first a data URI on the launching intent, then
     * notification_* extras, which also send a push_click event. Last comes the pair from
     * PushIntentHandler.extractPushData, used only when its first value is true. Each source sets
     * notification_flag, and notification_extra when a value exists, on the target intent.
     */
    private fun tryDispatchPushEvent(intent: Intent) {
        val notificationFlag = getIntent().getBooleanExtra("notification_flag", false)
        val jpush = PushIntentHandler.extractPushData(this, getIntent())
        logger.i("jpush_receiver tryDispatchPushEvent notificationFlag:$notificationFlag jpush:$jpush")
        val data: Uri? = getIntent().data
        if (data != null) {
            intent.putExtra("notification_flag", true)
            intent.putExtra("notification_extra", data.toString())
        } else if (notificationFlag) {
            val notificationExtra = getIntent().getStringExtra("notification_extra")
            val notificationMessage = getIntent().getStringExtra("notification_message")
            val notificationId = getIntent().getStringExtra("notification_message_id")
            val notificationTitle = getIntent().getStringExtra("notification_message_title")
            intent.putExtra("notification_flag", true)
            if (notificationExtra != null) {
                intent.putExtra("notification_extra", notificationExtra)
            }
            // 上报推送点击埋点
            Tracker.from(this)
                .event("push_click")
                .applyContent {
                    setContentText(notificationMessage ?: "")
                    setContentId(notificationId ?: "")
                    setContentType(ContentType.PUSH)
                    setTitle(notificationTitle ?: "")
                    setUrl(notificationExtra ?: "")
                }
                .track()
        } else {
            if (jpush.first) {
                intent.putExtra("notification_flag", true)
                intent.putExtra("notification_extra", jpush.second)
            }
        }
    }

}
