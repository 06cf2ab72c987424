package club.zenvotor.yiguan

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.services.PrefsHelper

/**
 * The app's settings and signed-in user, kept in preferences (PrefsHelper) and cached here.
 */
object AppConfig {
    private const val KEY_USER = "user"
    private const val KEY_TOKEN = "key_token"
    private const val KEY_PRIVACY = "key_login_user_agreement"
    private const val KEY_ENVIRONMENT = "key_environment"
    private const val KEY_TEENAGER = "key_teenager_mode"
    private const val KEY_ABTEST = "key_abtest_info"
    private const val KEY_AD_VENDOR = "key_ad_vendor"
    private const val KEY_LIVE_HOST = "key_user_is_live_host"
    private const val KEY_LIVE_BETA = "key_live_room_beta"
    private const val KEY_JUMP_LATEST = "key_jump_to_latest"
    private const val KEY_AD_INTERVAL = "key_diary_page_ad_interval"
    private const val KEY_CLIENT_IP = "key_client_ip"
    private const val KEY_REAL = "key_tab4_real"
    private const val KEY_ALLOW_MESSAGE = "key_allow_message"

    /**
     * The one setting that points the API host, the IM HTTP host and (through the address list the
     * server hands out) the IM socket at a stand-in server, e.g. -Dyiguan.server=http://127.0.0.1:8080/
     */
    const val SERVER_PROPERTY = "yiguan.server"

    private lateinit var application: Application

    @Volatile
    private var user: User? = null

    /** Session id of the chat on screen; "" when none is open. */
    @JvmField
    var currentSid: String = ""

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getAppContext(): Context = application

    /** Base URL of the stand-in server, or null to use the app's own hosts. */
    @JvmStatic
    fun localServer(): String? = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() }
        ?.let { if (it.endsWith("/")) it else "$it/" }

    @JvmStatic
    fun debug(): Boolean = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Test builds may switch among the test environments (see ApiClient). */
    @JvmStatic
    fun isTestMode(): Boolean = debug()

    @JvmStatic
    fun getEnvironment(): Int = PrefsHelper.getInt(application, KEY_ENVIRONMENT, 0)

    @JvmStatic
    fun setEnvironment(environment: Int) = PrefsHelper.putInt(application, KEY_ENVIRONMENT, environment, true)

    /** The signed-in user, or null when nobody is signed in. */
    @JvmStatic
    fun currentUser(): User? = user ?: PrefsHelper.getString(application, KEY_USER)
        .takeIf { it.isNotEmpty() }
        ?.let { Injection.provideGson().fromJson(it, User::class.java) }
        ?.also { user = it }

    @JvmStatic
    fun saveUser(newUser: User?) {
        user = newUser
        PrefsHelper.putString(application, KEY_USER, newUser?.let { Injection.provideGson().toJson(it) } ?: "")
    }

    @JvmStatic
    fun getToken(): String? = PrefsHelper.getString(application, KEY_TOKEN).takeIf { it.isNotEmpty() }

    @JvmStatic
    fun setToken(token: String?) = PrefsHelper.putString(application, KEY_TOKEN, token ?: "", true)

    @JvmStatic
    fun isLogin(): Boolean = !getToken().isNullOrEmpty() && currentUser() != null

    /** Signing out: token and user go. */
    @JvmStatic
    fun resetSession() {
        setToken("")
        saveUser(null)
    }

    /** Drops what the last boot call handed out, so another environment starts clean. */
    @JvmStatic
    fun resetCache() {
        val editor = PrefsHelper.obtainPrefs(application).edit()
        listOf(KEY_ABTEST, KEY_AD_VENDOR, KEY_LIVE_HOST, KEY_LIVE_BETA, KEY_JUMP_LATEST, KEY_AD_INTERVAL, KEY_CLIENT_IP)
            .forEach { editor.remove(it) }
        editor.commit()
        PrefsHelper.clearLegacyKeys(application)
    }

    /** Device ids go out only once the user agreed to the privacy terms. */
    @JvmStatic
    fun isPrivacyAgreed(): Boolean = PrefsHelper.getBoolean(application, KEY_PRIVACY, false)

    /** Beta users get the debug watcher and console. */
    @JvmStatic
    fun isBetaUser(): Boolean = currentUser()?.isBeta ?: false

    @JvmStatic
    fun isTeenagerMode(): Boolean = PrefsHelper.getBoolean(application, KEY_TEENAGER, false)

    @JvmStatic
    fun isDarkMode(): Boolean =
        application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** The dark tint over pictures shows in dark mode. */
    @JvmStatic
    fun isTintEnabled(): Boolean = isDarkMode()

    @JvmStatic
    fun isReduxEnabled(): Boolean = true

    /** The main package; another package id takes the second ad placement. */
    @JvmStatic
    fun isPrimaryApp(): Boolean = application.packageName == "club.zenvotor.yiguan"

    @JvmStatic
    fun getAbtestInfo(): String = PrefsHelper.getString(application, KEY_ABTEST)

    @JvmStatic
    fun setAbtestInfo(info: String) = PrefsHelper.putString(application, KEY_ABTEST, info)

    /** "Tencent" or "AdBright" (AdvertisementVendor), null for no ads. */
    @JvmStatic
    var advertisementVendor: String?
        get() = PrefsHelper.getString(application, KEY_AD_VENDOR).takeIf { it.isNotEmpty() }
        set(value) = PrefsHelper.putString(application, KEY_AD_VENDOR, value ?: "")

    @JvmStatic
    fun userIsLiveHost(): Boolean = PrefsHelper.getBoolean(application, KEY_LIVE_HOST, false)

    @JvmStatic
    fun setUserIsLiveHost(isHost: Boolean) = PrefsHelper.putBoolean(application, KEY_LIVE_HOST, isHost)

    @JvmStatic
    fun getLiveRoomBetaPermissions(): Boolean = PrefsHelper.getBoolean(application, KEY_LIVE_BETA, false)

    @JvmStatic
    fun setLiveRoomBeta(beta: Boolean) = PrefsHelper.putBoolean(application, KEY_LIVE_BETA, beta)

    /** The "jumpToLatest" abtest turns on the index router. */
    @JvmStatic
    fun isIndexRouterEnabled(): Boolean = PrefsHelper.getBoolean(application, KEY_JUMP_LATEST, false)

    @JvmStatic
    fun setJumpToLatest(jump: Boolean) = PrefsHelper.putBoolean(application, KEY_JUMP_LATEST, jump)

    @JvmStatic
    fun getDiaryPageAdDisplayInterval(): Int = PrefsHelper.getInt(application, KEY_AD_INTERVAL, 5)

    @JvmStatic
    fun setDiaryPageAdDisplayInterval(interval: Int) = PrefsHelper.putInt(application, KEY_AD_INTERVAL, interval)

    @JvmStatic
    fun getClientIp(): String = PrefsHelper.getString(application, KEY_CLIENT_IP)

    @JvmStatic
    fun setClientIp(ip: String) = PrefsHelper.putString(application, KEY_CLIENT_IP, ip)

    /** Whether the fourth tab shows the real-name profile. */
    @JvmStatic
    fun tab4IsShowReal(): Boolean = PrefsHelper.getBoolean(application, KEY_REAL, false)

    @JvmStatic
    fun setReal(isReal: Boolean) = PrefsHelper.putBoolean(application, KEY_REAL, isReal)

    @JvmStatic
    fun isAllowMessage(): Boolean = PrefsHelper.getBoolean(application, KEY_ALLOW_MESSAGE, true)

    @JvmStatic
    fun setAllowMessage(allow: Boolean) = PrefsHelper.putBoolean(application, KEY_ALLOW_MESSAGE, allow)
}
