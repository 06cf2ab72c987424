/*
 * Handles a notification tap: it reads the payload from the launching intent, reports it to IfPush
 * as a click, then closes itself.
 */
package io.belvinor.android.push.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PushLandActivity: AppCompatActivity(){

    private lateinit var action: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For a package named com.example, this gives "com.example.action.NOTIFICATION_CLICKED".
        action = "${application.packageName}.action.NOTIFICATION_CLICKED"
    }

    override fun onResume() {
        super.onResume()
        try {
            val intent = intent
            val data = intent.data
            // The intent is rejected only when it has no data URI and its action also differs.
            if (data == null && action != intent.action) {
                throw IllegalArgumentException("push data null or action is not valid")
            }
            PushLog.d("intent extras: ${intent.extras?.keySet()?.joinToString(",").orEmpty()}")
            PushLog.d("data uri: $data")
            var payload = intent.getStringExtra("payload").orEmpty()
            // A non-empty "payload" extra wins; otherwise the URI query parameter is used.
            payload = payload.ifEmpty { data?.getQueryParameter("payload").orEmpty() }
            // The intent carries no notification id, so 0 is passed.
            IfPush.onNotificationClicked(applicationContext, payload, 0, true)
        } catch (e: Exception) {
            PushLog.e(e = e)
        } finally {
            // finish runs even after an error, so the activity never stays on screen.
            finish()
        }
    }
}
