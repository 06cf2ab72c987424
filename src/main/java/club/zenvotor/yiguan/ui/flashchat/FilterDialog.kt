/*
 * Builds a dialog that filters by gender, by age range and by same city, and hands the final
 * choice to a callback when the submit view is tapped. The nested builder keeps one FilterState
 * that holds both the selection sets and the bound views. withSelection and withCallback fill that
 * state, and create inflates the layout, binds the views, paints the icons and wires up submit.
 * Each option tap changes the shared sets in place, then refreshSelection repaints every icon from
 * those sets.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The constructor is private, so the dialog can only be made through FilterDialogBuilder.create,
 * which picks the theme and sets up the content.
 */
class FilterDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Holds the user's choice and the views that show it. The views are lateinit, so they must be
     * bound by bindViews before refreshSelection or any click handler touches them.
     */
    private class FilterState {
        lateinit var context: Context
        /**
         * This is a val fixed at true, so create always lets both the back key and a touch outside
         * the dialog cancel it.
         */
        val cancelable = true
        /**
         * Nothing in the builder changes this, so create always picks the shadowed theme.
         */
        var withShadow = true
        /**
         * Gender codes are 1 for male and 2 for female, as used by the click handlers and
         * refreshSelection. The set starts empty, and the keep-one rule only blocks removing the
         * last entry, never adding one.
         */
        var selectGender: MutableSet<Int> = mutableSetOf()
        /**
         * The keys are the literal strings "05+", "00+", "95+", "90+", "85+", "80+" and "80-".
         * Each handler and refreshSelection must use the same spelling, or a tap will never show
         * as selected.
         */
        var selectAge: MutableSet<String> = mutableSetOf()
        var isSameCity = true

        /**
         * The last argument is null when the same-city row is hidden. Otherwise it is the current
         * toggle.
         */
        var callback: ((dialog: Dialog, selectGender: MutableSet<Int>, selectAge:MutableSet<String>, isSameCity: Boolean?) -> Unit)? = null

        lateinit var male: TextView
        lateinit var female: TextView
        lateinit var age05: TextView
        lateinit var age00: TextView
        lateinit var age95: TextView
        lateinit var age90: TextView
        lateinit var age85: TextView
        lateinit var age80: TextView
        lateinit var age80Before: TextView
        /**
         * Only the visibility of this row decides whether the same-city flag is reported. The
         * builder never changes that visibility itself.
         */
        lateinit var laySameCity: View
        lateinit var sameCity: TextView
        lateinit var submit: TextView
    }

    class FilterDialogBuilder(context: Context) {
        private val state = FilterState()

        init {
            state.context = context
        }

        /**
         * The sets are stored by reference, not copied, so the callback gets back the same objects
         * with the user's edits applied. A null isSameCity is stored as false.
         */
        fun withSelection(selectGender: MutableSet<Int>, selectAge: MutableSet<String>, isSameCity: Boolean?): FilterDialogBuilder {
            state.selectGender = selectGender
            state.selectAge = selectAge
            state.isSameCity = isSameCity ?: false
            return this
        }

        /**
         * Without a callback, tapping submit only records the click. Nothing here dismisses the
         * dialog, so the callback gets the dialog to close it.
         */
        fun withCallback(callback: (dialog: Dialog, selectGender: MutableSet<Int>, selectAge: MutableSet<String>, isSameCity: Boolean?)->Unit): FilterDialogBuilder {
            state.callback = callback
            return this
        }

        /**
         * Order matters here. The theme is fixed in the constructor, then the window is sized,
         * then the views are bound before refreshSelection reads them, and only then is the root
         * set as content.
         */
        fun create(): FilterDialog {
            val dialog = FilterDialog(state.context, if (state.withShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)

            val density = state.context.resources.displayMetrics.density
            // Rounds density to the nearest whole pixel count per dp. For example, a density of
            // 2.75 gives 3.25, which becomes 3, so the side padding below is 45 px.
            val dialogPaddingDp = (density + 0.5f).toInt()

            val window = dialog.window
            if (window != null) {
                // Side padding on the decor view keeps the full-width dialog off the screen edges.
                window.decorView.setPadding(15 * dialogPaddingDp, 0, 15 * dialogPaddingDp, 0)
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }

            // Inflated with no parent, so the root's layout params come from setContentView
            // instead.
            val root = LayoutInflater.from(state.context).inflate(R.layout.dialog_flash_card_filter, null)
            bindViews(root)

            refreshSelection()

            state.submit.setOnClickListener { view ->
                // The same-city choice is only reported while its row is shown
                val laySameCityVisibility = state.laySameCity.visibility == View.GONE
                state.callback?.invoke(dialog, state.selectGender, state.selectAge, if (laySameCityVisibility) null else state.isSameCity)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            dialog.setContentView(root)
            dialog.setCanceledOnTouchOutside(state.cancelable)
            dialog.setCancelable(state.cancelable)
            return dialog
        }

        /**
         * Looks up every option view from the inflated root, then routes each tap to its own
         * handler.
         */
        private fun bindViews(root: View) {
            state.male = root.findViewById<TextView>(R.id.male)
            state.female = root.findViewById<TextView>(R.id.female)
            state.age05 = root.findViewById<TextView>(R.id.age05)
            state.age00 = root.findViewById<TextView>(R.id.age00)
            state.age95 = root.findViewById<TextView>(R.id.age95)
            state.age90 = root.findViewById<TextView>(R.id.age90)
            state.age85 = root.findViewById<TextView>(R.id.age85)
            state.age80 = root.findViewById<TextView>(R.id.age80)
            state.age80Before = root.findViewById<TextView>(R.id.age80Before)
            state.laySameCity = root.findViewById<View>(R.id.laySameCity)
            state.sameCity = root.findViewById<TextView>(R.id.sameCity)
            state.submit = root.findViewById<TextView>(R.id.submit)

            state.male.setOnClickListener { onMaleClick(it) }
            state.female.setOnClickListener { onFemaleClick(it) }
            state.age05.setOnClickListener { onAge05Click(it) }
            state.age00.setOnClickListener { onAge00Click(it) }
            state.age95.setOnClickListener { onAge95Click(it) }
            state.age90.setOnClickListener { onAge90Click(it) }
            state.age85.setOnClickListener { onAge85Click(it) }
            state.age80.setOnClickListener { onAge80Click(it) }
            state.age80Before.setOnClickListener { onAge80BeforeClick(it) }
            state.sameCity.setOnClickListener { onSameCityClick(it)
            }
        }

        /**
         * Toggles code 1 in the gender set, but never removes the last gender. For example, {1, 2}
         * becomes {2} on a tap, while a tap on {1} leaves it unchanged.
         */
        private fun onMaleClick(view: View) {
            val genderMale = 1
            if (state.selectGender.contains(genderMale)) {
                // Keep at least one gender selected
                if (state.selectGender.size < 2) {
                    // The early return skips the repaint but still records the click for tracking.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectGender.remove(genderMale)
            } else {
                state.selectGender.add(genderMale)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same toggle rule as onMaleClick, applied to code 2.
         */
        private fun onFemaleClick(view: View) {
            val genderFemale = 2
            if (state.selectGender.contains(genderFemale)) {
                if (state.selectGender.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectGender.remove(genderFemale)
            } else {
                state.selectGender.add(genderFemale)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Toggles "05+" and never empties the age set. For example, {"05+", "00+"} becomes {"00+"}
         * on a tap, but {"05+"} stays as it is.
         */
        private fun onAge05Click(view: View) {
            val age = "05+"
            if (state.selectAge.contains(age)) {
                // Keep at least one age range selected
                if (state.selectAge.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectAge.remove(age)
            } else {
                state.selectAge.add(age)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same keep-one toggle, for the "00+" key.
         */
        private fun onAge00Click(view: View) {
            val age = "00+"
            if (state.selectAge.contains(age)) {
                if (state.selectAge.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectAge.remove(age)
            } else {
                state.selectAge.add(age)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same keep-one toggle, for the "95+" key.
         */
        private fun onAge95Click(view: View) {
            val age = "95+"
            if (state.selectAge.contains(age)) {
                if (state.selectAge.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectAge.remove(age)
            } else {
                state.selectAge.add(age)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same keep-one toggle, for the "90+" key.
         */
        private fun onAge90Click(view: View) {
            val age = "90+"
            if (state.selectAge.contains(age)) {
                if (state.selectAge.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectAge.remove(age)
            } else {
                state.selectAge.add(age)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same keep-one toggle, for the "85+" key.
         */
        private fun onAge85Click(view: View) {
            val age = "85+"
            if (state.selectAge.contains(age)) {
                if (state.selectAge.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectAge.remove(age)
            } else {
                state.selectAge.add(age)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same keep-one toggle, for the "80+" key.
         */
        private fun onAge80Click(view: View) {
            val age = "80+"
            if (state.selectAge.contains(age)) {
                if (state.selectAge.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectAge.remove(age)
            } else {
                state.selectAge.add(age)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same keep-one toggle, for the "80-" key.
         */
        private fun onAge80BeforeClick(view: View) {
            val age = "80-"
            if (state.selectAge.contains(age)) {
                if (state.selectAge.size < 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                state.selectAge.remove(age)
            } else {
                state.selectAge.add(age)
            }
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Same city is a plain on and off flip with no minimum rule, unlike gender and age.
         */
        private fun onSameCityClick(view: View) {
            state.isSameCity = !state.isSameCity
            refreshSelection()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Repaints all ten option icons from the state, not just the one tapped, so the icons
         * always match the sets after any change.
         */
        private fun refreshSelection() {
            applyIcon(state.male, state.selectGender.contains(1))
            applyIcon(state.female, state.selectGender.contains(2))
            applyIcon(state.age05, state.selectAge.contains("05+"))
            applyIcon(state.age00, state.selectAge.contains("00+"))
            applyIcon(state.age95, state.selectAge.contains("95+"))
            applyIcon(state.age90, state.selectAge.contains("90+"))
            applyIcon(state.age85, state.selectAge.contains("85+"))
            applyIcon(state.age80, state.selectAge.contains("80+"))
            applyIcon(state.age80Before, state.selectAge.contains("80-"))
            applyIcon(state.sameCity, state.isSameCity)
        }

        /**
         * Puts the selected or unselected icon in the end (right) drawable slot and clears the
         * other three slots.
         */
        private fun applyIcon(view: TextView, isSelected: Boolean) {
            view.setCompoundDrawables(
                null, null,
                DisplayUtils.getDrawable(
                    if (isSelected) R.drawable.ic_edit_icon_selected else R.drawable.ic_edit_icon_unselected
                ),
                null
            )
        }
    }
}
