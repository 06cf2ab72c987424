/*
 * IndexActivity hosts the app's main screen: it sets up the navigation host, passes window insets
 * down to its two child containers, and reacts to app-wide EventBus events and to ViewModel
 * LiveData. For logged-in users onCreate starts session sync and binds the messenger service. Only
 * when a stored agreement flag is set does it go on to fetch boot data and apply the result to
 * AppConfig and the stores. Push extras on the intent are handled both at creation and in
 * onNewIntent, leading either to a deep link or to the session screen. Back presses are routed by
 * the current navigation destination.
 */
package club.zenvotor.yiguan.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import b.a.a.a.b_2
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.BootModel
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.events.CutLiveEvent
import club.zenvotor.yiguan.im.events.DismissRoomEvent
import club.zenvotor.yiguan.im.events.IdEvent
import club.zenvotor.yiguan.im.events.JumpToLatestEvent
import club.zenvotor.yiguan.im.events.KeyBoardEvent
import club.zenvotor.yiguan.im.events.NewAudioLiveEvent
import club.zenvotor.yiguan.im.events.StartSessionEvent
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.ad.AdVendorSelector
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.navigation.GNavHostFragment
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.InitEditAction
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.AllowMessageAction
import club.zenvotor.yiguan.redux.GlobalState
import club.zenvotor.yiguan.services.AnalyticsService
import club.zenvotor.yiguan.services.MemoryCache
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.services.UpgradeChecker
import club.zenvotor.yiguan.ui.InvalidTokenEvent
import club.zenvotor.yiguan.ui.MainTabEvent
import club.zenvotor.yiguan.ui.SubscribeEvent
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.index.IndexFragment
import club.zenvotor.yiguan.ui.viewmodels.AppViewModel
import club.zenvotor.yiguan.ui.viewmodels.IndexSystemUIViewModel
import club.zenvotor.yiguan.ui.widgets.UpdateAgreementDialog
import club.zenvotor.yiguan.ui.widgets.hovermessenger.HoverAudioLiveView
import club.zenvotor.yiguan.ui.widgets.hovermessenger.HoverMessengerView
import club.zenvotor.yiguan.utils.AppInitializer
import club.zenvotor.yiguan.utils.DeepLinker
import club.zenvotor.yiguan.utils.ImmersiveHelper
import club.zenvotor.yiguan.utils.SpotlightHelper
import club.zenvotor.yiguan.utils.getLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexActivity : PureBaseActivity(),NavController.OnDestinationChangedListener {
    private val logger by lazy {
        Logger(tag)
    }
    /**
     * Both ViewModels are scoped to this activity through ViewModelProviders.of(this), so they
     * keep their LiveData across configuration changes.
     */
    private val appViewModel by lazy {
        ViewModelProviders.of(this).get(AppViewModel::class.java)
    }
    private val systemUIViewModel by lazy {
        ViewModelProviders.of(this).get(IndexSystemUIViewModel::class.java)
    }
    /**
     * Becomes true after the first back press on the placeholder destination and is reset two
     * seconds later by a posted callback; while it is true, the next press falls through to the
     * default handler.
     */
    private var backPressPending: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out_fast)
        ImmersiveHelper.applyImmersiveMode(this, true, false, false, true)
        AnalyticsService.register()
        // The Boolean handed to this lambda is rebroadcast as a KeyBoardEvent, so other components
        // receive it through EventBus and need no reference to this activity.
        b_2.a(this) {
            postFlagEvent(it)
        }
        EditDiaryStore.dispatch(InitEditAction())
        // Handles the push extras of the launching intent; onNewIntent repeats this for intents
        // that arrive later.
        processPushEvent()
        observeStates()
        // Root insets are redistributed by dispatchInsets, and its return value becomes the
        // listener's result.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById<ConstraintLayout>(R.id.root)) { root, insets ->
            dispatchInsets(root, insets)
        }
        // 如果已经登录
        val logged = AppConfig.isLogin()
        val user = AppConfig.currentUser()
        // Sync and messenger binding need both the login flag and a non-null current user; a login
        // flag without a stored user skips all three calls.
        if (logged && user != null) {
            SessionManager.startSync(this)
            ClientMessenger.bindService(applicationContext)
            ClientMessenger.requestSyncAll()
        }
        // The activity listens for destination changes to reapply immersive mode. The controller
        // is also attached to the content view, so Navigation.findNavController works from any
        // view beneath it.
        this.findNavController(R.id.nav_host_fragment)
            .addOnDestinationChangedListener(this)
        Navigation.setViewNavController(findViewById(android.R.id.content),
            this.findNavController(R.id.nav_host_fragment))
        // The launch counter is incremented on Dispatchers.IO in the scope from Injection, so
        // preference I/O stays off the main thread.
        Injection.provideCoroutineScope().launch(Dispatchers.IO) {
            PrefsHelper.increaseInt(this@IndexActivity, "key_count_active")
        }
        // Until the agreement flag is stored as true, onCreate stops here, and boot data, the
        // upgrade check and AppInitializer are all skipped.
        if (!PrefsHelper.getBoolean(this, "key_login_user_agreement", false)) {
            return
        }
        loadBootData()
        UpgradeChecker.checkUpgrade(this)
        if (logged) {
            PrefsHelper.putBoolean(this, "key_login_user_agreement", true)
            // 登录状态 在Main 线程 执行
            AppInitializer.initialize(application)
        }
    }

    private fun postFlagEvent(flag: Boolean) {
        EventBus.getDefault().post(KeyBoardEvent(flag))
    }

    /**
     * Each container receives the same untouched insets, so one consuming them does not hide them
     * from the other. For example, if indexFragment consumes and nav_host_fragment does not,
     * consumed ends up true and the root returns insets with system window insets consumed.
     */
    private fun dispatchInsets(root: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val ids = arrayOf(
            R.id.indexFragment,
            R.id.nav_host_fragment
        )
        var consumed = false
        for (id in ids) {
            val childView = root.findViewById<View>(id)
            val result = ViewCompat.dispatchApplyWindowInsets(childView, insets)
            if (result.isConsumed) {
                consumed = true
            }
        }
        return if (consumed) {
            insets.consumeSystemWindowInsets()
        } else insets
    }

    /**
     * The boot request is mapped through ResponseMapper, runs on IO and delivers on the main
     * thread, so onNext can safely show a dialog on supportFragmentManager. attachLifeCycle ties
     * the observer to this activity's lifecycle.
     */
    private fun loadBootData() {
        val observer = object : DefaultObserver<BootModel>() {
            override fun onNext(bootModel: BootModel) {
                getLogger().i("$bootModel" + "BootModel")
                /**
                 * 用户协议更新提醒
                 */
                val userAgreementUpdateNotice = bootModel.userAgreementUpdateNotice
                // A null or empty notice shows no dialog.
                if (!userAgreementUpdateNotice.isNullOrEmpty()) {
                    UpdateAgreementDialog().apply {
                        setContent(userAgreementUpdateNotice.toString())
                        this.show(supportFragmentManager)
                    }
                }
                /**
                 * 是否允许开启直播
                 */
                val userIsLiveHost = bootModel.userIsLiveHost
                // A missing userIsLiveHost counts as false for both AppConfig and SelfStore, so
                // the two always receive the same value.
                AppConfig.setUserIsLiveHost(userIsLiveHost ?: false)
                SelfStore.dispatch(AllowMessageAction(userIsLiveHost ?: false))
                AppConfig.setJumpToLatest(bootModel.isJumpToLatest())
                /**
                 * 用于Ab测
                 */
                val abtestInfo = bootModel.abtest?.abtestInfo ?: ""
                AppConfig.setAbtestInfo(abtestInfo)
                AppConfig.setLiveRoomBeta(bootModel.isLiveRoomBeta())
                /**
                 * 跳转到最新的一期
                 */
                if (bootModel.isJumpToLatest()) {
                    EventBus.getDefault().post(JumpToLatestEvent())
                }
            }

            // Failures are only logged and nothing in AppConfig is written, so values from any
            // earlier boot response remain.
            override fun onError(exception: Throwable) {
                getLogger().i("BootModel  error")
            }
        }
        observer.attachLifeCycle(this)
        Injection.provideAPIService()
            .getBootInfo().map(ResponseMapper<BootModel>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(observer)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first, because processPushEvent reads getIntent(); without it the
        // old launch intent would be processed again.
        setIntent(intent)
        processPushEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // isFinishing separates final exit from ordinary pauses, so the ad vendor is destroyed
        // only on exit, and only when selectVendor returns one.
        if (isFinishing) {
            AdVendorSelector.selectVendor()?.destroy()
        }
    }

    override fun onStart() {
        // Registration spans onStart to onStop, so the @Subscribe methods below run only while the
        // activity is started.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Passing null clears every pending callback and message on the shared handler, including
        // the back-press reset posted by handleExitPress.
        Injection.provideHandler().removeCallbacksAndMessages(null)
        AnalyticsService.unregister()
        MemoryCache.clear()
        super.onDestroy()
    }

    /**
     * Both observers use this activity as lifecycle owner, so updates stop once it is destroyed.
     */
    private fun observeStates() {
        appViewModel.gStateLiveData.observe(this, Observer {
            hoverAudioLiveChat(this, it)
        })
        systemUIViewModel.statusBarLightMode.observe(this, Observer {
            updateStatusBarLight(this, it)
        })

    }

    
    /**
     * The hover live view is shown only when bit value 4 is set in hoverState. For example, 5
     * gives 5 and 4 = 4, which is greater than 0, so the view is bound and shown, while 3 gives 0,
     * so it is hidden and released. The messenger view receives the full state and live id in both
     * cases.
     */
    private fun hoverAudioLiveChat(activity: IndexActivity,
                         it: GlobalState) {
        if (it.hoverState.and(4) > 0) {
            activity.findViewById<HoverAudioLiveView>(R.id.audioLiveHover)
                .bindLive(it.audioLiveId, it.userInfo)
            activity.findViewById<HoverAudioLiveView>(R.id.audioLiveHover).setVisibility(View.VISIBLE)
        } else {
            activity.findViewById<HoverAudioLiveView>(R.id.audioLiveHover).setVisibility(View.GONE)
            activity.findViewById<HoverAudioLiveView>(R.id.audioLiveHover).release()
        }
        activity.findViewById<HoverMessengerView>(R.id.messenger).setState(it.hoverState)
        activity.findViewById<HoverMessengerView>(R.id.messenger).setAudioLiveId(it.audioLiveId)
    }

    /**
     * The light flag fills the fourth argument. onDestinationChanged passes true in the same slot,
     * so a navigation change can override what the ViewModel set.
     */
    private fun updateStatusBarLight(activity: IndexActivity,
                                     it: Boolean) {
        ImmersiveHelper.applyImmersiveMode(activity, true, false, it, true)
    }


    
    /**
     * Both dismiss and cut events have the same effect as the hidden branch of hoverAudioLiveChat,
     * and they also report leaving the channel to analytics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun subscribeDismissRoom(
        event: DismissRoomEvent
    ) {
        findViewById<HoverAudioLiveView>(R.id.audioLiveHover).setVisibility(View.GONE)
        findViewById<HoverAudioLiveView>(R.id.audioLiveHover).release()
        AnalyticsService.onLeaveChannel()
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun subscribeCutLive(
            event: CutLiveEvent
    ) {
        findViewById<HoverAudioLiveView>(R.id.audioLiveHover).setVisibility(View.GONE)
        findViewById<HoverAudioLiveView>(R.id.audioLiveHover).release()
        AnalyticsService.onLeaveChannel()
    }


    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeInvalidToken(
        event: InvalidTokenEvent
    ) {
        // Removing the sticky event stops EventBus from delivering the same invalid-token event
        // again to a later registration before re-login starts.
        EventBus.getDefault().removeStickyEvent(event)
        LoginChecker.relogin(this)
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun subscribeStartSession(
        event: StartSessionEvent
    ) {
        findNavController(R.id.nav_host_fragment)
            .navigate(AppDirections.toSession())
    }

    /**
     * Two overloads share this name, and EventBus picks one by parameter type: IdEvent opens a
     * live screen through ChatNavigator, and NewAudioLiveEvent switches the hover view to another
     * live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeStartAudioLive(
            event: IdEvent
    ) {
           ChatNavigator.openAudioLive(this, event.id)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeStartAudioLive(
            event: NewAudioLiveEvent
    ) {
        findViewById<HoverAudioLiveView>(R.id.audioLiveHover).switchLive(event.newAudioLiveId)
    }
    
    
    /**
     * An open spotlight is dismissed first and consumes the press. On the placeholder, the first
     * press only shows a toast, and a second press within two seconds reaches super. The listed
     * editor and apply destinations post SubscribeEvent and never pop themselves, leaving the
     * action to subscribers. Every other destination uses default back handling.
     */
    override fun onBackPressed() {
        if (SpotlightHelper.dismissCurrent()) {
            return
        }
        val destId = findNavController(R.id.nav_host_fragment)
            .currentDestination?.id
        when (destId) {
            R.id.indexPlaceHolderFragment -> {
                if (handleExitPress()) return
            }
            R.id.addDiaryFragment,
            R.id.editDiaryFragment,
            R.id.addFlashCardFragment,
            R.id.editFlashCardFragment,
            R.id.flashCardRandomFragment,
            R.id.applyHostFragment -> {
                EventBus.getDefault().post(SubscribeEvent())
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Returns true when the press was consumed, meaning the toast was shown and the two-second
     * window has started.
     */
    private fun handleExitPress(): Boolean {
        return if (backPressPending) {
            false
        } else {
            backPressPending = true
            ToastUtils.show("再按一次退出应用")
            Injection.provideHandler().postDelayed({
                backPressPending = false
            }, 2000)
            true
        }
    }

    /**
     * Acts only when the user is logged in and the flag is true. The flag is cleared on the intent
     * so a later call with the same intent does nothing. With no extra, the placeholder page gets
     * a sticky MainTabEvent(2), which a subscriber registering later still receives; other pages
     * navigate to the session screen. A non-null extra becomes a deep link tagged "Push". The
     * method returns the original flag even when logged out, and the callers here ignore it.
     */
    private fun processPushEvent(): Boolean {
        val notificationFlag = intent.getBooleanExtra("notification_flag", false)
        val notificationExtra = intent.getStringExtra("notification_extra")
        logger.i("tryProcessPushEvent notificationFlag[" + notificationFlag + "]  [" + notificationExtra + "] ")
        if (AppConfig.isLogin() && notificationFlag) {
            intent.putExtra("notification_flag", false)
            if (null == notificationExtra) {
                val destId = findNavController(R.id.nav_host_fragment)
                    .currentDestination?.id
                if (destId == R.id.indexPlaceHolderFragment) {
                    EventBus.getDefault().postSticky(
                        MainTabEvent(
                            2
                        )
                    )
                } else {
                    findNavController(R.id.nav_host_fragment)
                        .navigate(AppDirections.toSession())
                }
            } else {
                DeepLinker.openDeepLink(this, notificationExtra, "Push")
            }
        }
        return notificationFlag
    }



    /**
     * The three listed destinations keep whatever status bar mode they set themselves. All others
     * reset immersive mode with the light flag true, which overrides the value from
     * systemUIViewModel.
     */
    override fun onDestinationChanged(controller: NavController,
                                      destination: NavDestination,
                                      arguments: Bundle?) {
        when (destination.id) {
            R.id.albumFragment,
            R.id.flashCardRandomFragment,
            R.id.realFragment-> {
                return
            }
            else -> {
                ImmersiveHelper.applyImmersiveMode(this, true, false, true, true)
            }
        }
    }

    /**
     * Later fragments in the list overwrite earlier matches. IndexFragment is returned only when
     * isCurrentPage is true; otherwise the result is the nav host fragment, which is null if none
     * was found.
     */
    override fun getParentPageTrackable(): TrackPage? {
        var indexFragment: IndexFragment? = null
        var gNavHostFragment: GNavHostFragment? = null
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is IndexFragment) {
                indexFragment = fragment
            }
            if (fragment is GNavHostFragment) {
                gNavHostFragment = fragment
            }
        }
        if (indexFragment?.isCurrentPage() == true) {
            return indexFragment
        }
        return gNavHostFragment
    }
}
