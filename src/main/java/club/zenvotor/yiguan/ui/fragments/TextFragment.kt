/*
 * Read-only text screen. create stores a title and a value in the arguments, and onViewCreated
 * shows them in topTitle and input. The back button hands off to the activity.
 */
package club.zenvotor.yiguan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseInputFragment

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.fragment_text.*

class TextFragment : GBaseInputFragment() {

    // Lazy, so the arguments are read on first use in onViewCreated; requireArguments throws if
    // the fragment has no arguments.
    private val title by lazy { requireArguments().getString(extra_title) }
    private val value by lazy { requireArguments().getString(extra_value) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topTitle.setBackClickListener { v ->
            activity?.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        topTitle.title = title
        input.text = value
    }

    override fun onDestroyView() {
        // topTitle is released before the base teardown runs.
        topTitle.release()
        super.onDestroyView()
    }

    companion object {
        fun create(title: String, value: String): TextFragment {
            val fragment = TextFragment()
            fragment.arguments = Bundle().apply {
                putString(extra_title, title)
                putString(extra_value, value)
            }
            return fragment
        }
    }
}

/**
 * These keys are private to this file, so TextInputFragment can declare its own constants with the
 * same names.
 */
private const val extra_title = "extra_title"
private const val extra_value = "extra_value"
