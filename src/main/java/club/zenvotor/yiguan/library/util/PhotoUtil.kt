package club.zenvotor.yiguan.library.util

import club.zenvotor.yiguan.utils.PhotoUploader
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions

/** Uploads picture bytes to the image store under [key], through the app's upload manager. */
object PhotoUtil {
    @JvmStatic
    fun upload(data: ByteArray, key: String, token: String, handler: UpCompletionHandler, options: UploadOptions?) =
        PhotoUploader.uploadManager.put(data, key, token, handler, options)
}
