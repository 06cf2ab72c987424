/*
 * Glide request listener for an ImageView. On success it calls callback.aIt() and then defers to
 * BaseTarget. On failure it does not retry the image itself. Instead it asks the API service for
 * image info on a rewritten URL, and the result of that request drives the callback: a 403 HTTP
 * error swaps in a local drawable and calls aIt(), while any other error or any emitted item calls
 * aIu(). The subscription is tied to the view context's lifecycle when that context is a
 * LifecycleOwner.
 */
package club.zenvotor.yiguan.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.ImageInfo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.stfalcon.imageviewer.a.d
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ImageLoadTarget(private val imageView: ImageView,
                      private val url: String,
                      private val logFlag: String,
                      private val callback: d) : BaseTarget<Drawable>() {

    override fun onResourceReady(drawable: Drawable?,
                   model: Any?,
                   target: Target<Drawable>?,
                   dataSource: DataSource?,
                   isFirstResource: Boolean): Boolean {
        // The callback fires before BaseTarget's handling, and BaseTarget's Boolean goes back to
        // Glide unchanged.
        callback.aIt()
        return super.onResourceReady(drawable, model, target, dataSource, isFirstResource)
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        e?.printStackTrace()
        loadImageWithFallback(imageView, url, logFlag, callback)
        // Returning false leaves Glide's own failure handling in place while the info lookup below
        // runs asynchronously.
        return false
    }

    private fun loadImageWithFallback(imageView: ImageView, url: String, logFlag: String, callback: d) {
        val fixUrl = ImageUrlHelper.fixUrl(url)
        getLogger().i("loadImage checkStfaIconCANMANIsWatchingYou $logFlag $url $fixUrl")
        // The image key comes from the fixed URL, not the original one. The request runs on
        // Schedulers.io() and its callbacks on the main thread, so the ImageView can be changed
        // inside them.
        val bind = Injection.provideAPIService().getImageInfo(ImageUrlHelper.getImageInfoUrl(ImageUrlHelper.getImageKey(fixUrl)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    if (throwable is HttpException && throwable.code() == 403) {
                        getLogger().i("loadImage $logFlag checkStfaIconCANMANIsWatchingYou onLoadFailed $url R.drawable.ic_canman_is_watching_you")
                        imageView.setImageResource(R.drawable.ic_canman_is_watching_you)
                        callback.aIt()
                    } else {
                        callback.aIu()
                    }
                }.doOnNext { callback.aIu() }
        val defaultObserver = DefaultObserver<ImageInfo>(false)
        val context = imageView.context
        // Only a lifecycle-aware context gets a binding; otherwise nothing here disposes the
        // subscription.
        if (context is LifecycleOwner) {
            LifecycleUtils.bindLifecycle(defaultObserver, context as LifecycleOwner)
        }
        // All outcome handling sits in the doOnError and doOnNext side effects, and nothing runs
        // until this subscribe call.
        bind.subscribe(defaultObserver)
    }
}
