/*
 * A chooser dialog for gender and age groups, built only through its Builder, which holds every
 * selection and view reference in a private FilterState. build() inflates the layout, binds the
 * nine option views plus submit, and draws each option's selected or unselected icon from the two
 * sets. Each option click toggles its value in the matching set, then redraws all icons. Submit
 * hands the dialog and both sets to the callback. The sets given to setSelection are changed in
 * place, so the caller's own sets reflect every toggle even if submit is never pressed.
 */
package club.zenvotor.yiguan.plugin.index.ui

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
 * The constructor is private, so instances come only from Builder.build(), which sets the window,
 * content and cancel rules before returning the dialog.
 */
class GenderAgeFilterDialog private constructor(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    private class FilterState {
        lateinit var mContext: Context

        /**
         * Receives the dialog and both sets on submit; the dialog is passed because the submit
         * handler itself never dismisses it.
         */
        var callback: ((Dialog, MutableSet<Int>, MutableSet<String>) -> Unit)? = null

        /**
         * Gender codes as the icons read them: 1 is the male view and 2 is the female view.
         */
        var selectGender: MutableSet<Int> = mutableSetOf()

        /**
         * Age labels "05+", "00+", "95+", "90+", "85+", "80+" and "80-", one per age view.
         */
        var selectAge: MutableSet<String> = mutableSetOf()

        /**
         * Both flags are fixed at true, so build always picks the shadowed theme and the dialog
         * can be cancelled by back or an outside touch.
         */
        val withShadow: Boolean = true

        val cancelable: Boolean = true

        /**
         * These are lateinit and filled by bindViews, so nothing may touch them before build has
         * run bindViews.
         */
        lateinit var male: TextView
        lateinit var female: TextView
        lateinit var age05: TextView
        lateinit var age00: TextView
        lateinit var age95: TextView
        lateinit var age90: TextView
        lateinit var age85: TextView
        lateinit var age80: TextView
        lateinit var age80Before: TextView
        lateinit var submit: TextView
    }

    class Builder(context: Context) {
        private val state = FilterState().apply {
            this.mContext = context
        }

        fun setSelection(
            selectGender: MutableSet<Int>,
            selectAge: MutableSet<String>
        ): Builder {
            // The references are stored, not copied, so later toggles mutate the caller's sets. If
            // both sets start empty, no icon shows as selected until a first click adds a value.
            state.selectGender = selectGender
            state.selectAge = selectAge
            return this
        }

        fun setCallback(callback: (Dialog, MutableSet<Int>, MutableSet<String>) -> Unit): Builder {
            state.callback = callback
            return this
        }

        fun build(): GenderAgeFilterDialog {
            val dialog = GenderAgeFilterDialog(
                state.mContext,
                if (state.withShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            )

            dialog.window?.apply {
                // Density is rounded to the nearest whole number before scaling. For example,
                // density 2.75 gives 3.25, which truncates to 3, times 15 makes 45 px. Density 2.0
                // gives 2.5, which truncates to 2, making 30 px of side padding.
                val padding = (state.mContext.resources.displayMetrics.density + 0.5f).toInt() * 15
                decorView.setPadding(padding, 0, padding, 0)
                val params = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                // The changed params are assigned back because the window applies layout changes
                // through this setter.
                attributes = params
            }

            // With a null root, the layout's own root layout params are ignored. Width comes from
            // the window's MATCH_PARENT set above.
            val view = LayoutInflater.from(state.mContext).inflate(R.layout.dialog_diary_filter, null)
            // Order matters here. bindViews must run before refreshIcons and before the submit
            // listener, or reading the lateinit views throws.
            bindViews(view)
            refreshIcons()

            state.submit.setOnClickListener {
                onSubmitClick(dialog, it)
            }

            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(state.cancelable)
            dialog.setCancelable(state.cancelable)
            return dialog
        }

        private fun bindViews(view: View) {
            state.male = view.findViewById(R.id.male)
            state.female = view.findViewById(R.id.female)
            state.age05 = view.findViewById(R.id.age05)
            state.age00 = view.findViewById(R.id.age00)
            state.age95 = view.findViewById(R.id.age95)
            state.age90 = view.findViewById(R.id.age90)
            state.age85 = view.findViewById(R.id.age85)
            state.age80 = view.findViewById(R.id.age80)
            state.age80Before = view.findViewById(R.id.age80Before)
            state.submit = view.findViewById(R.id.submit)

            state.male.setOnClickListener {
                onMaleClick(it)
            }
            state.female.setOnClickListener {
                onFemaleClick(it)
            }

            state.age05.setOnClickListener {
                onAge05Click(it)
            }
            state.age00.setOnClickListener {
                onAge00Click(it)
            }
            state.age95.setOnClickListener {
                onAge95Click(it)
            }
            state.age90.setOnClickListener {
                onAge90Click(it)
            }
            state.age85.setOnClickListener {
                onAge85Click(it)
            }
            state.age80.setOnClickListener {
                onAge80Click(it)
            }
            state.age80Before.setOnClickListener {
                onAge80BeforeClick(it)
            }
        }

        /**
         * Redraws all nine icons from the current sets on every change, rather than only the
         * clicked one, so the icons always match both sets.
         */
        private fun refreshIcons() {
            updateIcon(state.male, state.selectGender.contains(1))
            updateIcon(state.female, state.selectGender.contains(2))
            updateIcon(state.age05, state.selectAge.contains("05+"))
            updateIcon(state.age00, state.selectAge.contains("00+"))
            updateIcon(state.age95, state.selectAge.contains("95+"))
            updateIcon(state.age90, state.selectAge.contains("90+"))
            updateIcon(state.age85, state.selectAge.contains("85+"))
            updateIcon(state.age80, state.selectAge.contains("80+"))
            updateIcon(state.age80Before, state.selectAge.contains("80-"))
        }

        private fun updateIcon(textView: TextView, selected: Boolean) {
            // setCompoundDrawables uses the drawable's existing bounds instead of intrinsic ones,
            // so the drawable must arrive already bounded to be visible. It sits in the right-hand
            // slot.
            textView.setCompoundDrawables(
                null,
                null,
                DisplayUtils.getBoundedDrawable(
                    if (selected) R.drawable.ic_edit_icon_selected else R.drawable.ic_edit_icon_unselected
                ),
                null
            )
        }

        // Each group keeps at least one option selected: deselecting the last one is ignored.
        private fun onMaleClick(view: View) {
            if (!state.selectGender.contains(1)) {
                state.selectGender.add(1)
            } else if (state.selectGender.size < 2) {
                // The click is still reported to tracking before the early return, so every path
                // records exactly one tracked click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectGender.remove(1)
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onFemaleClick(view: View) {
            if (!state.selectGender.contains(2)) {
                state.selectGender.add(2)
            } else if (state.selectGender.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectGender.remove(2)
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onAge05Click(view: View) {
            if (!state.selectAge.contains("05+")) {
                state.selectAge.add("05+")
            } else if (state.selectAge.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectAge.remove("05+")
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onAge00Click(view: View) {
            if (!state.selectAge.contains("00+")) {
                state.selectAge.add("00+")
            } else if (state.selectAge.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectAge.remove("00+")
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onAge95Click(view: View) {
            if (!state.selectAge.contains("95+")) {
                state.selectAge.add("95+")
            } else if (state.selectAge.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectAge.remove("95+")
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onAge90Click(view: View) {
            if (!state.selectAge.contains("90+")) {
                state.selectAge.add("90+")
            } else if (state.selectAge.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectAge.remove("90+")
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onAge85Click(view: View) {
            if (!state.selectAge.contains("85+")) {
                state.selectAge.add("85+")
            } else if (state.selectAge.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectAge.remove("85+")
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onAge80Click(view: View) {
            if (!state.selectAge.contains("80+")) {
                state.selectAge.add("80+")
            } else if (state.selectAge.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectAge.remove("80+")
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onAge80BeforeClick(view: View) {
            // "80-" is toggled like the other labels and counts toward the same single-option
            // minimum.
            if (!state.selectAge.contains("80-")) {
                state.selectAge.add("80-")
            } else if (state.selectAge.size < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {
                state.selectAge.remove("80-")
            }
            refreshIcons()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onSubmitClick(dialog: GenderAgeFilterDialog, view: View) {
            // A missing callback makes submit do nothing except record the tracked click. The sets
            // passed are the live ones the dialog keeps mutating.
            state.callback?.invoke(dialog, state.selectGender, state.selectAge)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
