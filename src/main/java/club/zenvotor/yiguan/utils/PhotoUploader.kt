package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.Injection
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

/** Uploads local photos to the image store (Qiniu) under fresh keys; remote photos pass through. */
object PhotoUploader {

    /** With the server setting, uploads go to that host; else to the store's own hosts. */
    internal val uploadManager by lazy {
        AppConfig.localServer()?.let { server ->
            val host = server.substringAfter("://").trimEnd('/')
            UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(host))).useHttps(false).build())
        } ?: UploadManager()
    }

    /** Every photo gets a key; the list keeps its order. */
    fun uploadPhotos(photos: List<Photo>): Observable<List<Photo>> =
        if (photos.isEmpty()) Observable.just(photos) else uploadEditPhotos(photos)

    /** Photos already uploaded keep their key; no token is asked for when none is local. */
    fun uploadEditPhotos(photos: List<Photo>): Observable<List<Photo>> {
        if (photos.none { it.isLocalFilePath() && it.key.isNullOrEmpty() }) return Observable.just(photos)
        return Injection.provideAPIService().getPhotoUploadToken()
            .map(ResponseMapper())
            .map(uploadTokenGetter)
            .subscribeOn(Schedulers.io())
            .flatMap { token ->
                Observable.fromIterable(photos)
                    .concatMap { if (it.isLocalFilePath() && it.key.isNullOrEmpty()) upload(it, token) else Observable.just(it) }
                    .toList()
                    .toObservable()
            }
    }

    private fun upload(photo: Photo, token: String): Observable<Photo> = Observable.create { emitter ->
        val key = UUID.randomUUID().toString()
        uploadManager.put(File(photo.url), key, token, { _, info, _ ->
            if (info?.isOK == true) {
                emitter.onNext(photo.copy(key = key, token = token))
                emitter.onComplete()
            } else if (!emitter.isDisposed) {
                emitter.onError(IllegalStateException(info?.toString() ?: "qi niu upload response info == null"))
            }
        }, null)
    }
}
