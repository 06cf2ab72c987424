/*
 * Loads Photo images into image-viewer views with Glide, and routes the viewer's interface
 * overrides to the named loaders by casting each incoming image to Photo. loadImage and
 * loadTransitionImage put the picture straight into an ImageView. loadSubsamplingScaleImage
 * downloads the whole file on an IO thread and hands its file Uri to the callback on the main
 * thread. shouldUseSubsampling answers with isLongPicture, and the logger is the only shared
 * state.
 */
package club.zenvotor.yiguan.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.ui.activities.bindToLifecycle
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.a.d
import com.stfalcon.imageviewer.a.e
import com.stfalcon.imageviewer.b.a_2
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ImagePreviewLoader : a_2 {

    private val logger: club.zenvotor.yiguan.im.utils.Logger = Logger(this::class.java.simpleName)

    /**
     * Each override casts without checking, so an image that is not a Photo throws
     * ClassCastException here.
     */
    override fun U(image: Any): Boolean {
        return shouldUseSubsampling(image as Photo)
    }

    override fun a(view: View, image: Any?, onCallback: e) {
        loadSubsamplingScaleImage(view, image as Photo, onCallback)
    }

    override fun a(view: ImageView, image: Any?) {
        loadTransitionImage(view, image as Photo)
    }

    override fun a(view: ImageView, image: Any, onCallback: d) {
        loadImage(view, image as Photo, onCallback)
    }


    fun loadTransitionImage(imageView: ImageView, image: Photo) {
        logger.i("loadImage trans animation ${image.url}")

        (imageView.context as? Activity)?.let {
            // Because let is inline, this return leaves loadTransitionImage itself; a context that
            // is not an Activity skips the check.
            if (it.isFinishing) return
        }

        Glide.with(imageView)
            .load(image.url)
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, image: Photo, onCallback: d) {
        logger.i("loadImage ${image.url} ${image.thumbnailUrl}")

        // The callback hears of the load before the Glide request is built.
        onCallback.aIs()

        val requestBuilder = Glide.with(imageView)
            .load(image.url)

        // A local file gets a half-size copy of itself as its preview. A remote photo gets a
        // separate thumbnail request only when thumbnailUrl is non-empty. Otherwise there is no
        // preview.
        if (image.isLocalFilePath()) {
            requestBuilder.thumbnail(0.5f)
        } else if (!image.thumbnailUrl.isNullOrEmpty()) {
            val thumbnailRequest = Glide.with(imageView.context)
                .load(image.thumbnailUrl)
                .dontAnimate()

            requestBuilder.thumbnail(thumbnailRequest)
        }

        // The listener has to be attached before into, which starts the request.
        requestBuilder.listener(ImageLoadTarget(imageView, image.url, "stfalcon", onCallback))
            .into(imageView)
    }

    fun shouldUseSubsampling(image: Photo): Boolean {
        logger.i("isSubsamplingScaleImage [image]$image")

        return image.isLongPicture()
    }

    fun loadSubsamplingScaleImage(subsamplingScaleImageView: View, image: Photo, onCallback: e) {
        logger.i("loadSubsamplingScaleImage [subsamplingScaleImageView]$subsamplingScaleImageView [image]$image")

        onCallback.aIs()

        // Observable.create defers the download until subscribe. subscribeOn moves the blocking
        // Glide call onto the IO pool, and observeOn brings onNext and onError back to the main
        // thread.
        val fileObservable = Observable.create(ObservableOnSubscribe<Any> { emitter ->
            loadSubsamplingInBackground(subsamplingScaleImageView, image, emitter)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val fileObserver = object : DefaultObserver<Any>() {

            override fun onNext(resource: Any) {
                handleFile(resource as File)
            }

            private fun handleFile(resource: File) {
                logger.i("loadSubsamplingScaleImage [onNext]$resource")

                onCallback.x(Uri.fromFile(resource))
            }

            override fun onError(e: Throwable) {
                logger.i("loadSubsamplingScaleImage [onError]$e")
                onCallback.aIu()
            }
        }

        // add to lifecycle if possible.
        (subsamplingScaleImageView.context as? LifecycleOwner)?.let {
            logger.i("loadSubsamplingScaleImage addTo lifecycle $image")
            fileObserver.bindToLifecycle(it)
        }

        // Subscribing here is what starts the download.
        fileObservable.subscribe(fileObserver as Observer<Any>)
    }

    private fun downloadImageFile(context: Context, url: String): File {
        // The application context keeps the download off the view's lifecycle. submit().get()
        // blocks, so this is only reached from the IO scheduler.
        val file = Glide.with(context.applicationContext)
            .downloadOnly()
            .load(url)
            .submit()
            .get()
        return file as File
    }

    private fun loadSubsamplingInBackground(
        subsamplingScaleImageView: View,
        image: Photo,
        emitter: ObservableEmitter<Any>) {
        try {
            val context = subsamplingScaleImageView.context
            val resource = downloadImageFile(context, image.url)
            emitter.onNext(resource)
            emitter.onComplete()
        } catch (e: Exception) {
            // Once the emitter is disposed, for example after the lifecycle binding ends, the
            // error is dropped instead of being emitted to an observer that no longer listens.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
