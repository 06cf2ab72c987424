/*
 * Handles a page's file input by adding a headless PickerFragment to the WebView's
 * FragmentActivity. The fragment launches the intent the WebView built from the chooser params and
 * passes the parsed pick back to the page's callback. The callback and intent are set on the
 * fragment before the add transaction is committed, so onCreate finds them. After it delivers, or
 * when it has nothing to deliver to, the fragment removes itself.
 */
package io.belvinor.android.webview.chrome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Answers a page's <input type="file"> with the system picker. The pick comes back through a
 * headless fragment of the WebView's activity; pages in other contexts get no file.
 */
open class FileChooserWebChromeClient : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning false here means this client will not invoke filePathCallback, which leaves
        // the page's request to WebView's default handling.
        val activity = webView.context as? FragmentActivity ?: return false
        val fragment = PickerFragment()
        fragment.callback = filePathCallback
        fragment.pickIntent = fileChooserParams.createIntent()
        // The fragment has no view, so it is added by tag only.
        activity.supportFragmentManager.beginTransaction().add(fragment, PickerFragment.TAG).commitAllowingStateLoss()
        // Returning true commits this client to answering filePathCallback, which deliver does.
        return true
    }

    class PickerFragment : Fragment() {
        /**
         * Both fields are set in memory only and are not saved in the fragment's state, so a
         * recreated fragment has both null.
         */
        internal var callback: ValueCallback<Array<Uri>>? = null
        internal var pickIntent: Intent? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = pickIntent
            // Recreated without its callback (process death): nothing is waiting for the file.
            if (intent == null || callback == null) {
                finish()
                return
            }
            try {
                // If the launch throws, the page is still answered with null, so its input is not
                // left waiting.
                startActivityForResult(intent, REQUEST_PICK)
            } catch (e: Exception) {
                deliver(null)
            }
        }

        @Suppress("DEPRECATION")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_PICK) {
                // A null data intent counts as cancelled, so parseResult gives null rather than a
                // pick; results with other request codes are ignored.
                deliver(FileChooserParams.parseResult(if (data == null) Activity.RESULT_CANCELED else resultCode, data))
            }
        }

        private fun deliver(uris: Array<Uri>?) {
            callback?.onReceiveValue(uris)
            // Clearing the callback keeps a second deliver from answering the page twice.
            callback = null
            finish()
        }

        private fun finish() {
            // Allowing state loss lets the removal commit even while the activity is stopped.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "ifweb_file_chooser"
            private const val REQUEST_PICK = 0x1f1e
        }
    }
}
