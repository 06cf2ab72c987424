package club.zenvotor.yiguan.im

import com.google.gson.Gson

/**
 * Hands out the app's shared services.
 */
object Injection {
    private val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun provideGson(): Gson = gson
}
