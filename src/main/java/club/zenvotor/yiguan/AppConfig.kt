package club.zenvotor.yiguan

import android.app.Application
import android.content.Context
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.services.PrefsHelper

/**
 * The app's settings and signed-in user, kept in preferences (PrefsHelper) and cached here.
 */
object AppConfig {
    private const val KEY_USER = "user"

    private lateinit var application: Application

    @Volatile
    private var user: User? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getAppContext(): Context = application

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

    /** Beta users get the debug watcher and console. */
    @JvmStatic
    fun isBetaUser(): Boolean = currentUser()?.isBeta ?: false
}
