package club.zenvotor.yiguan.services

import club.zenvotor.yiguan.AppConfig
import com.bumptech.glide.Glide

/** What the app keeps in memory for the home screen's lifetime: the decoded images. Main thread. */
object MemoryCache {
    fun clear() = Glide.get(AppConfig.getAppContext()).clearMemory()
}
