package club.zenvotor.yiguan.library.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Pictures read from files and written as JPEG bytes for upload. */
object BitmapUtil {
    @JvmStatic
    fun decodeFile(path: String): Bitmap =
        BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("not a picture: $path")

    @JvmStatic
    fun compress(bitmap: Bitmap, quality: Int): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
}
