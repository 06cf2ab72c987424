/*
 * A Glide load listener that checks why an image failed to load. After a failure it asks the
 * server for that image's info, and shows a placeholder drawable if that request is refused with
 * HTTP 403. onLoadFailed starts the check, checkCanmanWatching sends the request, and onCheckError
 * decides whether to show the placeholder. The failed load itself is left to Glide.
 */
package club.zenvotor.yiguan.utils

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.ImageInfo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImageLoadForbiddenHandler<T>(
    private val imageView: ImageView,
    private val url: String,
    private val logFlag: String,
    private val placeholderRes: Int = R.drawable.ic_canman_is_watching_you_small
) : BaseTarget<T>() {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>?,
        isFirstResource: Boolean
    ): Boolean {
        e?.printStackTrace()
        checkCanmanWatching(imageView, url, logFlag)
        // Returning false lets Glide go on with its normal failure handling, while the info check
        // runs in the background.
        return false
    }

    // 加载失败后查询图片信息，若返回 403 则显示占位图
    private fun checkCanmanWatching(view: ImageView, imageUrl: String, flag: String) {
        val imageKey = ImageUrlHelper.getImageKey(imageUrl)
        getLogger().i("loadImage checkCanmanIsWatchingYou $flag $imageUrl $imageKey")
        // observeOn comes before doOnError, so onCheckError runs on the main thread, where the
        // ImageView may be changed. The observer is bound to a lifecycle only when the view's
        // context is a LifecycleOwner.
        Injection.provideAPIService().getImageInfo(ImageUrlHelper.getImageInfoUrl(imageKey))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onCheckError(flag, imageUrl, view, this, it) }
            .subscribe(DefaultObserver<ImageInfo>(false).apply {
                (view.context as? LifecycleOwner)?.let { LifecycleUtils.bindToLifecycle(this, it) }
            })
    }

    private fun onCheckError(
        logFlag: String,
        url: String,
        imageView: ImageView,
        handler: ImageLoadForbiddenHandler<*>,
        e: Throwable
    ) {
        // Any other error, or a status other than 403, leaves the view as Glide left it.
        if (e is HttpException && e.code() == 403) {
            getLogger().i("loadImage $logFlag CanmanIsWatchingYou onLoadFailed $url R.drawable.ic_canman_is_watching_you_small")
            imageView.setImageResource(handler.placeholderRes)
        }
    }
}
