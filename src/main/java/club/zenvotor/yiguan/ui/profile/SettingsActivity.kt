package club.zenvotor.yiguan.ui.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the settings page (SettingsFragment), opened from the login screen and its agreement dialog. */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment.newInstance("type_setting"))
                .commit()
        }
    }
}
