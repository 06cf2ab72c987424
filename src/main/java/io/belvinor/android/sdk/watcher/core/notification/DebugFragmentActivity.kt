/*
 * Hosts any fragment named by class in its intent, so a notification can open a module's list
 * without one activity per module. intent() writes the fragment's class name and a new-task flag,
 * and onCreate reads the name back and instantiates the fragment through the fragment factory.
 */
package io.belvinor.android.sdk.watcher.core.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows the fragment a debug notification names, full screen.
 */
class DebugFragmentActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra there is nothing to show, so the activity closes at once.
        val name = intent.getStringExtra(EXTRA_FRAGMENT)
        if (name == null) {
            finish()
            return
        }
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // The default factory builds the class from its name through a no-argument
            // constructor, so the named fragment needs one.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT = "fragment"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a notification's pending
         * intent, start it.
         */
        fun intent(context: Context, fragment: Class<out Fragment>): Intent =
            Intent(context, DebugFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
