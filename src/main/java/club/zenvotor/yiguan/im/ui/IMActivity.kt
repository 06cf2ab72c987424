package club.zenvotor.yiguan.im.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.R

/**
 * Host of the IM screens: shows the session screen that its extras name (the arguments of
 * SessionMsgFragment: extra_type, extra_session_record, extra_name…).
 */
class IMActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.im_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.im_container,
                    Class.forName(SESSION_SCREEN).asSubclass(Fragment::class.java), intent.extras)
                .commit()
        }
    }

    companion object {
        // By name, so that the host builds before its screens do.
        private const val SESSION_SCREEN = "club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment"

        fun start(context: Context, intent: Intent) {
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent.setClass(context, IMActivity::class.java))
        }
    }
}
