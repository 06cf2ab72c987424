/*
 * Measures, clears and hashes files on disk. Cache sizes for Glide images and Tiny compression
 * output come from one recursive directory walk. Clearing is handed to Glide and FileKit, and
 * formatSize turns byte counts into readable text.
 */
package club.zenvotor.yiguan.utils

import android.content.Context
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.library.io.copyTo2File
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.ln
import kotlin.math.pow
import okio.source

object CacheUtils {
  @Throws(FileNotFoundException::class)
  fun copyFileTo(sourceFile: File, targetFilePath: String): File {
    return sourceFile.source().copyTo2File(targetFilePath)
  }

  /**
   * 获取图片缓存大小
   * @param context 上下文
   * @return 缓存大小（字节）
   */
  fun getImageCacheSize(context: Context): Long {
    // This is Glide's default disk cache folder name under the app cache directory, so the size is
    // read here while clearing still goes through Glide.
    val cacheDir = File("" + context.cacheDir + File.separator + "image_manager_disk_cache")
    return getDirectorySize(cacheDir)
  }

  /**
   * 清除图片缓存
   */
  fun clearImageCache() {
    // Glide requires clearDiskCache to run off the main thread.
    Glide.get(AppConfig.getAppContext()).clearDiskCache()
  }

  /**
   * 获取Tiny缓存大小
   * @return 缓存大小（字节）
   */
  fun getTinyCacheSize(): Long {
    val cacheDir = com.zxy.tiny.core.FileKit.getDefaultFileCompressDirectory()
    return getDirectorySize(cacheDir)
  }

  /**
   * 清除Tiny缓存
   */
  fun clearTinyCache() {
    com.zxy.tiny.core.FileKit.deleteDir(com.zxy.tiny.core.FileKit.getDefaultFileCompressDirectory())
  }

  /**
   * 获取目录大小
   * @param dir 目录
   * @return 目录大小（字节）
   */
  private fun getDirectorySize(dir: File): Long {
    var size: Long = 0
    try {
      // listFiles returns null for a missing or non-directory path, which leaves the size at 0.
      // Any exception stops the walk and returns the sum counted so far.
      val files = dir.listFiles()
      if (files != null) {
        for (file in files) {
          size += if (file.isDirectory) {
            getDirectorySize(file)
          } else {
            file.length()
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return size
  }

  fun formatSize(bytes: Long, si: Double = 1024.0): String {
    if (bytes < si) {
      return "$bytes B"
    }
    // exp is the whole power of si that fits in bytes: 1536 with si 1024 gives ln ratio 1.058, so
    // exp is 1, size is 1.5 and the result is "1.5 KB".
    val exp = (ln(bytes.toDouble()) / ln(si)).toInt()
    val size = bytes / si.pow(exp.toDouble())
    // exp - 1 indexes the unit letters from K, and even Long.MAX_VALUE only reaches exp 6, which
    // is E.
    val unit = "KMGTPE"[exp - 1]
    // String.format uses the default locale, so the decimal separator can be a comma.
    return String.format("%.1f %sB", size, unit)
  }

  /**
   * 计算文件的MD5哈希值
   * @param uri 文件的Uri
   * @return 文件的MD5哈希值（十六进制字符串）
   */
  fun md5OfFile(uri: String): String {
    // The whole file is buffered in memory before hashing, and any read failure yields an empty
    // result instead of throwing.
    return try {
      val source = File(uri).source()
      source.use {
        val buffer = okio.Buffer()
        buffer.writeAll(it)
        buffer.md5().hex()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }
  }
}
