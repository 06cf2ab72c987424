/*
 * Runs the floating board as a started service that adds one view to the window manager.
 * onStartCommand checks the floating-window permission through OS.detect. show inflates the board,
 * adds it as an overlay along the bottom edge and hands it to CellPager, and onDestroy undoes
 * these steps in reverse order. board also keeps a repeated start from adding a second overlay.
 */
package io.belvinor.android.sdk.watcher.core

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import io.belvinor.android.permission.ops.OS

/**
 * Floats the Watcher's board over the app: a title and one page per registered cell. Without the
 * floating-window permission it asks for it and stops.
 */
class FloatBoardService : Service() {

    /**
     * Non-null while the overlay is in the window manager; onStartCommand and onDestroy both test
     * it.
     */
    private var board: View? = null
    private var cellPager: CellPager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start while the board is up does nothing, so at most one overlay exists.
        if (board == null) {
            val os = OS.detect()
            if (os.isFloatingWindowGranted(this)) {
                show()
            } else {
                // Nothing can be shown yet, so the service only sends the user to the permission
                // request and stops; the board appears only on a start made after the permission
                // is granted.
                os.requestFloatingWindow(this)
                stopSelf()
            }
        }
        // Not sticky: if the process is killed, the system does not recreate the service, so the
        // board does not come back by itself.
        return START_NOT_STICKY
    }

    private fun show() {
        val root = LayoutInflater.from(this).inflate(R.layout.watcher_float_board, null)
        // Close stops the service, and its onDestroy removes the overlay.
        root.findViewById<View>(R.id.tvClose).setOnClickListener { stopSelf() }
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; earlier releases use
        // TYPE_PHONE, which is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // Full width and as tall as its content, anchored to the bottom; FLAG_NOT_FOCUSABLE leaves
        // key input and the soft keyboard with the app underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.BOTTOM }
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(root, params)
        board = root
        // CellPager gets the board only after it is in the window.
        cellPager = CellPager(root).also { it.setup() }
    }

    override fun onDestroy() {
        // The pager is torn down before its view leaves the window.
        cellPager?.onDestroy()
        board?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        board = null
        super.onDestroy()
    }
}
