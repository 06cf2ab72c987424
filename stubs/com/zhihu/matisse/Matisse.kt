// Stand-in for the Matisse picture picker (the fork is not served): the system's picture chooser, with the builder names its callers use.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

class Matisse private constructor(private val activity: Activity) {

    /** A pick of up to [max] pictures, started by [oh] (forResult). */
    inner class Selection {
        private var max = 1

        fun et(countable: Boolean) = this
        fun eu(capture: Boolean) = this
        fun captureStrategy(strategy: CaptureStrategy) = this
        fun od(maxSelectable: Int) = apply { max = maxSelectable }
        fun og(gridExpectedSize: Int) = this
        fun oe(orientation: Int) = this
        fun thumbnailScale(scale: Float) = this

        fun oh(requestCode: Int) {
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1), requestCode)
        }
    }

    fun choose(types: Set<MimeType>, mediaTypeExclusive: Boolean) = Selection()

    companion object {
        /** The app, for reading picked content; set by the last [from]. */
        @Volatile
        private var app: android.content.Context? = null

        @JvmStatic
        fun from(activity: Activity) = Matisse(activity).also { app = activity.applicationContext }

        /** The files picked, a content picture copied into the cache first. */
        @JvmStatic
        fun obtainPathResult(data: Intent?): List<String> {
            val clips = data?.clipData
            val uris = if (clips != null) (0 until clips.itemCount).map { clips.getItemAt(it).uri } else listOfNotNull(data?.data)
            return uris.mapNotNull { pathOf(it) }
        }

        private fun pathOf(uri: Uri): String? {
            if (uri.scheme == null || uri.scheme == "file") return uri.path
            val context = app ?: return null
            val file = File(context.cacheDir, "picked_" + System.nanoTime())
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            return file.path
        }
    }
}
