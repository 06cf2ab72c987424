/*
 * Checks image files for QR codes and saves bitmaps as JPEG files. containsQrCode loads each path
 * through decodeFile, which downsamples the image to about screen size using calcSampleSize and
 * computeSampleRatio. decodeQr then reads the pixels with ZXing, trying a hybrid binarizer first
 * and a global histogram binarizer second. saveBitmapToFile is separate and writes a bitmap to a
 * timestamped path taken from StorageManager.
 */
package club.zenvotor.yiguan.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import club.zenvotor.yiguan.library.storage.StorageManager
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import io.reactivex.Observable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.EnumMap
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

/**
 * 扫描图片文件中的二维码
 */
object QrImageScanner {

    /**
     * Stays empty, so every decode call passes no hints.
     */
    private val hintMap = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)

    /**
     * Stops at the first file that holds a code. An exception while reading or decoding one file
     * counts as no code, and the scan goes on to the next path.
     */
    fun containsQrCode(localFilePaths: List<String>): Boolean {
        return localFilePaths.any {
            try {
                decodeQr(decodeFile(it))
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private fun decodeQr(bitmap: Bitmap): Boolean {
        if (bitmap.isRecycled) return false
        var source: RGBLuminanceSource? = null

        try {
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)

            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            source = RGBLuminanceSource(width, height, pixels)

            val binaryBitmap = BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))
            // decode throws when it finds no code, which sends control to the fallback below.
            if (MultiFormatReader().decode(binaryBitmap, hintMap) != null) return true
        } catch (e: Exception) {
            e.printStackTrace()
            // 第一种二值化失败时换另一种再试一次
            if (source != null) {
                try {
                    val binaryBitmap = BinaryBitmap(com.google.zxing.common.GlobalHistogramBinarizer(source))
                    if (MultiFormatReader().decode(binaryBitmap, hintMap) != null) return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return false
    }

    fun saveBitmapToFile(bitmap: Bitmap): Observable<File> {
        // Nothing is written until subscription, and the error is sent only while the subscriber
        // is still attached.
        return Observable.create<File> { emitter ->
            try {
                val path = StorageManager.getInstance().getFilePath("Pic_${System.currentTimeMillis()}.jpeg")
                BufferedOutputStream(FileOutputStream(path)).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                }
                emitter.onNext(File(path))
                emitter.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.takeUnless { it.isDisposed }?.onError(e)
            }
        }
    }

    private fun decodeFile(localFilePath: String): Bitmap {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(localFilePath, options)

        // Each side is capped at the screen size, e.g. a 4000x3000 file on a 1080x1920 screen
        // gives maxW 1080 and maxH 1920.
        val maxW = DisplayUtils.getScreenWidth().let { if (options.outWidth > it) it else options.outWidth }
        val maxH = DisplayUtils.getScreenHeight().let { if (options.outHeight > it) it else options.outHeight }

        options.apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inJustDecodeBounds = false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                inPurgeable = true
                inInputShareable = true
            }
            // Continuing that example, sideLength 1920 and maxPixels 2073600 yield a sample size
            // of 4, so the bitmap is decoded at 1000x750.
            inSampleSize = calcSampleSize(this, maxOf(maxW, maxH), maxW * maxH)
        }

        return BitmapFactory.decodeFile(localFilePath, options)
    }

    private fun calcSampleSize(options: BitmapFactory.Options, sideLength: Int, maxPixels: Int): Int {
        val initialRatio = computeSampleRatio(options, sideLength, maxPixels)
        // A ratio up to 8 is rounded up to a power of two (3 becomes 4). Above 8 it is rounded up
        // to a multiple of 8 (10 becomes 16).
        return if (initialRatio <= 8) {
            var inSampleSize = 1
            while (inSampleSize < initialRatio) inSampleSize = inSampleSize shl 1
            inSampleSize
        } else {
            (initialRatio + 7) / 8 * 8
        }
    }

    private fun computeSampleRatio(options: BitmapFactory.Options, sideLength: Int, maxPixels: Int): Int {
        val width = options.outWidth.toDouble()
        val height = options.outHeight.toDouble()
        // lowerBound is the smallest ratio that keeps the pixel count within maxPixels. For
        // 4000x3000 and 2073600, sqrt(5.79) rounds up to 3.
        val lowerBound = if (maxPixels == -1) 1 else ceil(sqrt(width * height / maxPixels)).toInt()
        val upperBound = if (sideLength == -1) 128 else min(
            floor(width / sideLength),
            floor(height / sideLength)
        ).toInt()

        // upperBound is min(floor(4000/1920), floor(3000/1920)) = 1 there. That is below 3, so the
        // larger bound, 3, is returned.
        return when {
            upperBound < lowerBound -> lowerBound
            sideLength == -1 && maxPixels == -1 -> 1
            sideLength == -1 -> lowerBound
            else -> upperBound
        }
    }
}
