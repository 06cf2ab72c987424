/*
 * Opens FilterDialog over a bare activity with gender 1, age "95+" and same-city off chosen, then
 * clicks male, the 90 age choice and submit. The callback must get gender still 1, though its chip
 * was clicked, because it is the last one selected, and "90+" added to "95+".
 */
package club.zenvotor.yiguan.ui.flashchat

import android.app.Activity
import android.app.Application
import android.widget.TextView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterDialogTest {

    @Test
    fun theLastGenderCannotBeUnselectedAndSubmitHandsOnTheChoice() {
        AppConfig.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var submitted: Triple<Set<Int>, Set<String>, Boolean?>? = null
        // toSet copies what the callback gets into the triple for the final check; its first
        // argument is ignored.
        val dialog = FilterDialog.FilterDialogBuilder(activity)
            .withSelection(mutableSetOf(1), mutableSetOf("95+"), false)
            .withCallback { _, gender, age, sameCity -> submitted = Triple(gender.toSet(), age.toSet(), sameCity) }
            .create()
        dialog.show()

        dialog.findViewById<TextView>(R.id.male).performClick()
        dialog.findViewById<TextView>(R.id.age90).performClick()
        dialog.findViewById<TextView>(R.id.submit).performClick()

        assertEquals(Triple(setOf(1), setOf("95+", "90+"), false), submitted)
    }
}
