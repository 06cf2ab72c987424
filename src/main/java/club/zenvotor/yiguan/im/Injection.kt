package club.zenvotor.yiguan.im

import android.content.Context
import android.os.Handler
import android.os.Looper
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ApiClient
import club.zenvotor.yiguan.data.net.ApiService
import club.zenvotor.yiguan.im.db.GDatabase
import club.zenvotor.yiguan.im.repository.MessageRepository
import club.zenvotor.yiguan.im.ui.SessionViewModelFactory
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Hands out the app's shared services.
 */
object Injection {
    private val gson: Gson by lazy { Gson() }

    /** Lives as long as the process; one failed job does not cancel the others. */
    private val appScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun provideGson(): Gson = gson

    /** The REST client, with the interceptors of ApiClient. */
    @JvmStatic
    fun provideAPIService(): ApiService = ApiClient.getInstance().apiService

    @JvmStatic
    fun provideCoroutineScope(): CoroutineScope = appScope

    @JvmStatic
    fun provideHandler(): Handler = mainHandler

    private var database: GDatabase? = null
    private var databaseUid: String? = null

    /** The IM database of the signed-in user; it is reopened when another user signs in. */
    @JvmStatic
    @Synchronized
    fun provideDatabase(): GDatabase {
        val uid = AppConfig.currentUser()?.id ?: ""
        database?.takeIf { databaseUid == uid }?.let { return it }
        database?.close()
        return GDatabase.create(AppConfig.getAppContext(), uid).also {
            database = it
            databaseUid = uid
        }
    }

    fun provideLetterRepo(): MessageRepository = MessageRepository(provideDatabase())

    /** The factory of the session screens' view models. */
    fun provideViewModelFactory(context: Context): SessionViewModelFactory = SessionViewModelFactory()
}
