/*
 * Uploads audio attachments through PhotoUploader's upload manager and returns them with storage
 * key, token, file hash and list position filled in. Both public entry points first fetch one
 * upload token. They turn each local entry into upload info carrying that token and its position,
 * then hand the list to uploadByFlow. That flow uploads local files concurrently on the io
 * scheduler and passes remote entries through as they are. It then re-sorts the results by
 * position, because uploads finish in any order.
 */
package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.Logger
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadOptions
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.io.File
import java.util.UUID

@Suppress("MemberVisibilityCanBePrivate")
object AudioUploader {

    private val logger by lazy { Logger(javaClass.simpleName) }
    /**
     * Built once on first use and reused for every file put.
     */
    private val uploadOptions by lazy {
        UploadOptions(
            null, null, false,
            { _, _ -> }, null
        )
    }

    // ========================================================================
    // 公开 API
    // ========================================================================

    /** 为每个音频生成上传信息，然后上传其中的本地文件 */
    fun uploadAudios(localFiles: List<Audio>): Observable<List<Audio>> {
        // An empty list still requests a token and then completes with an empty list. Every file
        // in one call shares the single token, and index records the input position so that
        // sortByIndex can restore it.
        return obtainAudioToken().map { token ->
            localFiles.mapIndexed { index, audio ->
                toUploadInfo(audio, token, index)
            }
        }.flatMap { uploadByFlow(it) }
    }

    /** 上传编辑场景的音频列表（可能混有远端音频），无本地文件时直接返回 */
    fun uploadEditAudios(editAudios: List<Audio>): Observable<List<Audio>> {
        // Without any local entry no token is fetched, and the list is returned as given with its
        // indexes left as they were.
        if (hasLocalFiles(editAudios)) {
            return obtainAudioToken().map { token ->
                editAudios.mapIndexed { index, audio ->
                    when {
                        // Local entries get a new key, token and hash. Remote ones keep every
                        // field and only take their current position as index, so sorting still
                        // puts them back in place.
                        isLocalFile(audio) -> toUploadInfo(audio, token, index)
                        else -> audio.copy(index = index)
                    }
                }
            }.flatMap { uploadByFlow(it) }
        }
        return Observable.just(editAudios)
    }

    // ========================================================================
    // 私有实现
    // ========================================================================

    private fun uploadByFlow(list: List<Audio>): Observable<List<Audio>> {
        // flatMap subscribes to all inner uploads at once, so results can arrive out of order,
        // e.g. inputs 0,1,2 finishing as 2,0,1 are sorted back to 0,1,2. toList waits for every
        // upload and fails as a whole if any one of them errors.
        return Flowable.fromIterable(list)
            .subscribeOn(Schedulers.io())
            .flatMap { uploadIfLocal(it) }
            .toList()
            .toObservable()
            .map { sortByIndex(it) }
    }

    private fun sortByIndex(list: List<Audio>): List<Audio> {
        return list.sortedBy { it.index }
    }

    private fun uploadIfLocal(audio: Audio): Publisher<Audio> {
        return if (isLocalFile(audio)) {
            // Wraps the callback-based put in a Flowable that emits this audio once on success. A
            // failed or null response becomes an IllegalStateException, which is sent only if the
            // subscriber has not cancelled.
            Flowable.create<Audio>({ emitter ->
                PhotoUploader.uploadManager.put(
                    File(audio.url), audio.key, audio.token,
                    { _: String, responseInfo: ResponseInfo?, _ ->
                        logger.i("internalUpload responseInfo[$responseInfo]")
                        if (responseInfo?.isOK == true) {
                            emitter.onNext(audio)
                            emitter.onComplete()
                        } else {
                            emitter.takeUnless { it.isCancelled }?.onError(
                                IllegalStateException(
                                    responseInfo?.toString()
                                        ?: "qi niu upload response info == null"
                                )
                            )
                        }
                    }, uploadOptions
                )
            }, BackpressureStrategy.BUFFER)
        } else {
            Flowable.just(audio)
        }
    }

    /**
     * A random UUID key gives each upload a fresh storage name, even when the same file is
     * uploaded twice. hash is the MD5 of the local file at url.
     */
    private fun toUploadInfo(audio: Audio, token: String, index: Int): Audio {
        return Audio(
            url = audio.url,
            key = UUID.randomUUID().toString(),
            token = token,
            hash = CacheUtils.md5OfFile(audio.url),
            duration = audio.duration,
            index = index
        )
    }

    /**
     * The request runs on the io scheduler. Audio goes to the same image store as photos, under
     * the photo upload token.
     */
    private fun obtainAudioToken(): Observable<String> {
        return Injection.provideAPIService().getPhotoUploadToken()
            .map(ResponseMapper())
            .map { it.token }
            .subscribeOn(Schedulers.io())
    }

    private fun isLocalFile(audio: Audio) = audio.isLocalFilePath()
    private fun hasLocalFiles(list: List<Audio>) = list.any { isLocalFile(it) }
}
