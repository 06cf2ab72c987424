package club.zenvotor.yiguan.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.AppConfig
import com.zhihu.matisse.ResultItem
import java.io.File

/**
 * Picks pictures from the device for a fragment: the system's picture chooser, its answer read
 * back in onActivityResult as files (a content picture is copied into the cache first).
 */
object PhotoPicker {
    const val REQUEST_CODE = 0x70

    fun pick(fragment: Fragment, max: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1)
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }

    /** The picked files, or null when the result is not a completed pick of [pick]. */
    fun parseResult(requestCode: Int, resultCode: Int, data: Intent?): List<ResultItem>? {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return null
        val clips = data.clipData
        val uris = if (clips != null) (0 until clips.itemCount).map { clips.getItemAt(it).uri } else listOfNotNull(data.data)
        return uris.mapNotNull { pathOf(it) }.map { ResultItem(it, false) }
    }

    private fun pathOf(uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val context = AppConfig.getAppContext()
        val file = File(context.cacheDir, "picked_" + System.nanoTime())
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
