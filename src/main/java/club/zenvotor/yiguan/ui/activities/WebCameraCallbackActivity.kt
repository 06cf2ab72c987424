/*
 * Bridges a WebView file-chooser request to the system camera. A caller stores the WebView
 * ValueCallback in the static pendingCallback, usually through launch, and the activity then asks
 * for the CAMERA permission. It creates an output Uri, through MediaStore on API 29+ or a file on
 * older releases, and starts the capture. The callback is answered with either a one-element array
 * holding that Uri or an empty array. photoUri and photoPath are saved across recreation so that a
 * restored instance waits for the camera result instead of starting over. The callback reference
 * is dropped once the activity is finishing.
 */
package club.zenvotor.yiguan.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import club.zenvotor.yiguan.library.util.ToastUtils
import io.belvinor.android.permission.PermissionHelper
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * WebView相机回调Activity
 *
 * 作用：请求相机权限→拍照→将图片回传给WebView
 */
class WebCameraCallbackActivity : AppCompatActivity() {

    /**
     * Output target handed to the camera; non-null means a capture was started, either in this
     * instance or before recreation.
     */
    private var photoUri: Uri? = null
    /**
     * Set only on the pre-Q file branch of openCamera.
     */
    private var photoPath: String? = null
    /**
     * Fixed once per instance; picks MediaStore insertion on API 29 and up.
     */
    private val usesMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    companion object {
        private const val REQUEST_CAPTURE = 1
        private const val KEY_PHOTO_URI = "photo_uri"
        private const val KEY_PHOTO_PATH = "photo_path"

        /**
         * Static, so it survives activity recreation and is shared by all instances; a second
         * store before the first is answered replaces it.
         */
        private var pendingCallback: ValueCallback<Array<Uri>>? = null

        fun storeCallback(callback: ValueCallback<Array<Uri>>) {
            pendingCallback = callback
        }

        /**
         * 储存回调并启动Activity
         *
         * @param context 上下文
         * @param callback 相机回调
         */
        fun launch(context: Context, callback: ValueCallback<Array<Uri>>) {
            storeCallback(callback)
            context.startActivity(Intent(context, WebCameraCallbackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both reads give null on a fresh start because savedInstanceState is null.
        photoUri = savedInstanceState?.getParcelable<Uri>(KEY_PHOTO_URI)
        photoPath = savedInstanceState?.getString(KEY_PHOTO_PATH)
        // A restored photoUri means the camera is already open.
        if (photoUri != null) return

        // 请求相机权限
        PermissionHelper.with(this)
            .request(Manifest.permission.CAMERA)
            .subscribe { result ->
                if (result.isGranted) {
                    openCamera()
                } else {
                    // On denial the WebView still gets an answer, an empty array, before the toast
                    // and finish.
                    pendingCallback?.onReceiveValue(emptyArray())
                    ToastUtils.show("\u8bf7\u6388\u6743\u76f8\u673a\u6743\u9650")
                    finish()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without photoUri no capture was started, and the method returns early. The URI is sent
        // back only on RESULT_OK. Any other outcome answers with an empty
        // array.
        val results = photoUri?.let { uri ->
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK gives a one-element array with the output Uri; RESULT_CANCELED or any
                // other code gives an empty array.
                arrayOf(uri)
            } else {
                emptyArray()
            }
        } ?: return

        // Answered once, then finish leads to onDestroy, which clears the static reference.
        pendingCallback?.onReceiveValue(results)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static reference so the WebView callback is not kept after this activity
        // finishes.
        if (isFinishing) pendingCallback = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated instance can find the pending capture target when the camera result
        // arrives.
        outState.putParcelable(KEY_PHOTO_URI, photoUri)
        outState.putString(KEY_PHOTO_PATH, photoPath)
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no camera app to handle the intent, the code falls through to the empty-array
        // answer at the end.
        if (intent.resolveActivity(packageManager) != null) {
            val photoFile: File? = if (usesMediaStore) {
                // On API 29+ only the MediaStore row is created and photoFile stays null, so the
                // file branch below is skipped.
                photoUri = createMediaStoreUri()
                null
            } else {
                photoUri = null
                try {
                    // A null file or an IOException also leaves photoUri null and leads to the
                    // empty-array answer.
                    createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
            }

            // API 29 以下通过文件构造 URI
            if (photoFile != null) {
                photoPath = photoFile.absolutePath
                photoUri = Build.VERSION.SDK_INT.let { sdk ->
                    if (sdk >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            this,
                            "${packageName}.fileprovider",
                            photoFile
                        )
                    } else {
                        Uri.fromFile(photoFile)
                    }
                }
            }

            photoUri?.let { uri ->
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Lets the camera app read and write the content Uri it was given.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
                startActivityForResult(intent, REQUEST_CAPTURE)
                // Returning here skips the fallback answer below; the result arrives in
                // onActivityResult.
                return
            }
        }
        // Nothing was launched, so the WebView gets an empty array.
        pendingCallback?.onReceiveValue(emptyArray())
        finish()
    }

    private fun createMediaStoreUri(): Uri? {
        val state = Environment.getExternalStorageState()
        // Picks the external images collection when storage is mounted and the internal one
        // otherwise. The row is inserted with empty values, and a null insert result leads to the
        // empty-array fallback.
        return if (Environment.MEDIA_MOUNTED == state) {
            val values = ContentValues()
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            val values = ContentValues()
            contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Names the file by the capture time, as eight date digits, an underscore and six time
        // digits with no extension. Two captures in the same second get the same name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // getExternalFilesDir returns null when that storage is not available.
        if (dir == null) return null
        // mkdir creates only the last directory level.
        if (!dir.exists()) dir.mkdir()
        val photo = File(dir, timeStamp)
        // Only a path on mounted storage is returned; the file itself is not created here, since
        // the camera writes to it.
        return if (Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(photo)) {
            photo
        } else {
            null
        }
    }
}
