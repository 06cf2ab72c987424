/*
 * Shows a fixed layout with no other behavior. launch starts it from the given context, with no
 * extras or flags.
 */
package club.zenvotor.yiguan.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.R

/** The screen a blocked user sees instead of the app. */
class BlackActivity : AppCompatActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BlackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black)
    }
}
