package club.zenvotor.yiguan.library.storage

import android.os.Environment
import club.zenvotor.yiguan.AppConfig
import java.io.File

/** Where the app writes the files it makes (exported pictures and the like). */
class StorageManager private constructor() {

    /** The path for a file called [name] in the app's pictures folder (its files folder when no external storage). */
    fun getFilePath(name: String): String {
        val context = AppConfig.getAppContext()
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        return File(dir, name).absolutePath
    }

    companion object {
        private val instance = StorageManager()

        @JvmStatic
        fun getInstance(): StorageManager = instance
    }
}
