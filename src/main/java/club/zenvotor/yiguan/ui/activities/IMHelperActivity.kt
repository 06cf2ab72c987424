package club.zenvotor.yiguan.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens, from the conversation screens outside the main navigation, the pages that live in it:
 * the main screen is started with the page's deep link, as a notification starts it.
 */
class IMHelperActivity {
    companion object {
        fun openDiary(context: Context, diaryId: String) {
            val link = "yiguan://diary/detail?id=" + Uri.encode(diaryId)
            context.startActivity(Intent(context, IndexActivity::class.java)
                .putExtra("notification_flag", true)
                .putExtra("notification_extra", link))
        }
    }
}
