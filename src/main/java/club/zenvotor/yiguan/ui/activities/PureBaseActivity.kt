/*
 * Base activity that applies the day or dark theme on creation, records whichever theme id reaches
 * setTheme, and runs checks on every resume. On resume it sends the user to SplashActivity when
 * needsLogin() is true and AppConfig reports no login. It then tracks a page view when pageName()
 * is non-null. Page name and source come from getParentPageTrackable(), which returns null here,
 * so subclasses must override one of them to get tracking. A sticky KickOffEvent, when delivered,
 * is consumed and handed to UserLoginRepository.
 */
package club.zenvotor.yiguan.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.UserLoginRepository
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.library.im.events.KickOffEvent
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import com.ralrero.onecan.proto.PageName
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通用Activity基类, 负责设置主题, 提供Tag
 */
abstract class PureBaseActivity : AppCompatActivity(), TrackPage {

    /**
     * Last resource id passed to setTheme; stays 0 until applyTheme runs from onCreate.
     */
    private var themeResId = 0
    override fun getThemeResId(): Int = themeResId

    /**
     * Computed from localClassName on first access and cached after that.
     */
    val tag: String by lazy {
        localClassName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastUtils.reset()
        // Runs right after super.onCreate, so a subclass that calls super.onCreate before
        // setContentView inflates its layout with this theme already set.
        applyTheme()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    override fun onResume() {
        super.onResume()
        if (needsLogin() && !AppConfig.isLogin()) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
        // With the default null parent, pageName() is null, so the base class alone never tracks.
        if (pageName() != null) {
            Tracker.of(this).trackPageView()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun finish() {
        // Runs on every finish, including the login redirect above, before the framework finishes
        // the activity.
        RxUtils.onActivityFinish(this)
        super.finish()
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        // Recording the id here covers both applyTheme and any direct setTheme call by a subclass.
        themeResId = resId
    }

    open fun applyTheme() {
        setTheme(if (AppConfig.isDarkMode()) R.style.AppTheme_Dark else R.style.AppTheme)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            // In dark mode the light-status-bar bit is cleared, giving light icons; otherwise it
            // is OR-ed in, giving dark icons, and all other visibility bits are kept.
            window.decorView.systemUiVisibility = if (AppConfig.isDarkMode()) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun subscribeKickOff(event: KickOffEvent) {
        // Sticky delivery still reaches subscribers that register after posting; removing the
        // event stops later subscribers from running kickOff again.
        EventBus.getDefault().removeStickyEvent(event::class.java)
        UserLoginRepository.kickOff(this)
    }

    /**
     * Delegates to pageName(), so overriding pageName changes both.
     */
    override fun getPageName(): PageName? = pageName()

    override fun getPageTitle(): String? = null

    override fun pageName(): PageName? {
        return getParentPageTrackable()?.pageName()
    }

    override fun pageSource(): String? {
        return getParentPageTrackable()?.pageSource()
    }

    /**
     * Subclasses return false to skip the login redirect in onResume.
     */
    open fun needsLogin(): Boolean {
        return true
    }

    protected open fun getParentPageTrackable(): TrackPage? {
        return null
    }
}
