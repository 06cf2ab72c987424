/*
 * Single-line text editor screen. create packs a title, the previous value, a maximum length and a
 * tip into the arguments, and onViewCreated fills the views and wires a done menu item in
 * topTitle. Every text change updates a used/max counter, and done is enabled only for non-empty
 * text within maxLength. Pressing done pops the back stack through the entry tagged tag_text_input
 * and posts an InputEvent with the text on the default EventBus.
 */
package club.zenvotor.yiguan.ui.fragments

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.FragmentManager

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseInputFragment
import club.zenvotor.yiguan.ui.InputEvent
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.fragment_text_input.*

import org.greenrobot.eventbus.EventBus

class TextInputFragment : GBaseInputFragment() {

    /**
     * This is the done menu view returned by setMenuClickListener. updateCounter uses it, so it
     * must be assigned before the first counter update.
     */
    private var doneButton: TextView? = null

    private val title by lazy { requireArguments().getString(extra_title) }
    private val lastValue by lazy { requireArguments().getString(extra_last_value) }
    private val tip by lazy { requireArguments().getString(extra_tip) }
    /**
     * getInt yields 0 when the argument is missing.
     */
    private val maxLength by lazy { requireArguments().getInt(extra_max_length) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_text_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topTitle.setBackClickListener { v ->
            activity?.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        topTitle.setMenus("完成")
        doneButton = topTitle.setMenuClickListener("完成") { v ->
            fragmentManager?.popBackStack("tag_text_input", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            EventBus.getDefault().post(InputEvent(input.text.toString()))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        topTitle.title = title
        input.setText(lastValue)
        input.setSelection(input.text.length)
        // The counter and done state are set once for the restored value, because the listener
        // added next fires only on later edits.
        updateCounter(input.text)
        input.doOnTextChanged { text, _, _, _ -> onInputChanged(text) }
        inputTip.text = tip
    }

    override fun onDestroyView() {
        topTitle.release()
        super.onDestroyView()
    }

    fun onInputChanged(s: CharSequence?) {
        if (s == null) {
            return
        }
        updateCounter(s)
    }

    private fun updateCounter(s: CharSequence) {
        // With maxLength 0 the counter is hidden, and because the length must also be at most 0,
        // no non-empty text can enable done.
        limit.visibility = if (maxLength > 0) View.VISIBLE else View.INVISIBLE
        limit.text = SpannableBuilder().apply {
            appendSpan(s.length.toString(), ForegroundColorSpan(
                    DisplayUtils.getColor(
                            if (s.length > maxLength) R.color.red
                            else R.color.gray333
                    )
            ))
            append("/")
            append(maxLength.toString())
        }

        // For maxLength 10, 12 characters show a red 12/10 and disable done, while 8 characters
        // show 8/10 in gray333 and enable it.
        setDoneEnabled(s.isNotEmpty() && s.length <= maxLength)
    }

    private fun setDoneEnabled(b: Boolean) {
        doneButton?.isEnabled = b
        doneButton?.setTextColor(DisplayUtils.getColor(if (b) R.color.blue else R.color.gray999))
    }

    companion object {
        fun create(
                title: String,
                lastValue: String,
                maxLength: Int,
                tip: String
        ): TextInputFragment {
            val fragment = TextInputFragment()
            fragment.arguments = Bundle().apply {
                putString(extra_title, title)
                putString(extra_last_value, lastValue)
                putInt(extra_max_length, maxLength)
                putString(extra_tip, tip)
            }
            return fragment
        }
    }
}

private const val extra_title = "extra_title"
private const val extra_last_value = "extra_last_value"
private const val extra_max_length = "extra_max_length"
private const val extra_tip = "extra_tip"
