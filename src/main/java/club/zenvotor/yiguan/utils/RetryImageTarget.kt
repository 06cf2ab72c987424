/*
 * A Glide listener that retries a failed image load up to two times through the supplied retry
 * callback before letting the failure through.
 */
package club.zenvotor.yiguan.utils

import android.graphics.drawable.Drawable
import android.os.Handler
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

internal class RetryImageTarget(
    private val url: String,
    private val retry: (RetryImageTarget) -> Unit
) : BaseTarget<Drawable>() {

    private var retryCount = 0

    // 加载失败时最多自动重试 2 次
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // retryCount belongs to this instance. The first and second failures schedule a retry and
        // return true to mark the failure as handled, and the third returns false.
        if (retryCount < 2) {
            retryCount++
            Handler().post { retryLoad(this) }
            return true
        }
        return false
    }

    private fun retryLoad(target: RetryImageTarget) {
        retry(target)
        getLogger().i("loadImage AutoRetry onLoadFailed ${target.retryCount}  ${target.url}")
    }

    companion object
}
