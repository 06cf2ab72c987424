package club.zenvotor.yiguan.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import org.json.JSONObject

/**
 * Reads the push that opened the app from its launch intent: the "scheme" of the JPush extras
 * (JSON), as JpushReceiver reads them. first is whether one was found, second the scheme.
 */
object PushIntentHandler {

    fun extractPushData(context: Context, intent: Intent?): Pair<Boolean, String?> {
        val extra = intent?.getStringExtra(JPushInterface.EXTRA_EXTRA) ?: return false to null
        val scheme = try {
            JSONObject(extra).optString("scheme")
        } catch (e: Exception) {
            ""
        }
        return if (scheme.isEmpty()) false to null else true to scheme
    }
}
