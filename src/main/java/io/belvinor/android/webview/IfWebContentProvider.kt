/*
 * ContentProvider used for its onCreate side effect: on Android P and later it gives each process
 * whose name differs from the package name its own WebView data directory, while its data methods
 * are stubs returning null or -1.
 */
package io.belvinor.android.webview

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.webkit.WebView

internal class IfWebContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Give every process other than the main one its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // setDataDirectorySuffix throws if WebView was already initialized in this process;
            // runCatching stops that from failing provider creation.
            runCatching {
                val processName = Application.getProcessName()
                val packageName = context?.applicationContext?.packageName
                // The main process is named after the package, so only secondary processes get a
                // suffix; if context is null, packageName is null and the suffix is still applied.
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
        // Returns true whether or not the suffix was set.
        return true
    }

    override fun query(p0: Uri, p1: Array<out String>?, p2: String?, p3: Array<out String>?, p4: String?): Cursor? {
        return null
    }

    override fun insert(p0: Uri, p1: ContentValues?): Uri? {
        return null
    }

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?): Int {
        return -1
    }

    override fun delete(p0: Uri, p1: String?, p3: Array<out String>?): Int {
        return -1
    }

    override fun getType(p0: Uri): String? {
        return null
    }
}
