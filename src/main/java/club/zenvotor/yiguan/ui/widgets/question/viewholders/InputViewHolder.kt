/*
 * Backs a list row with an input field. The submit icon and the keyboard's done action both pass
 * the field's text to submitCallback, and the field takes focus with the soft keyboard shown once
 * the row's view is posted. configure fills in the icon, the title and the starting text.
 */
package club.zenvotor.yiguan.ui.widgets.question.viewholders

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.RxUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class InputViewHolder(override val containerView: View, private val
submitCallback: (answer: String) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  init {
    containerView.findViewById<ImageView>(R.id.submit).setOnClickListener { submit: View ->
      onSubmitClicked(submit)
    }
    containerView.findViewById<EditText>(R.id.input).setOnEditorActionListener { _, actionId, _ ->
      return@setOnEditorActionListener onEditorAction(actionId)
    }

    // Deferred with post so that focus and the keyboard are requested after the view is attached,
    // not during construction.
    containerView.findViewById<EditText>(R.id.input).post {
      focusInput()
    }
  }

  private fun onSubmitClicked(view: View) {
    submitCallback(containerView.findViewById<EditText>(R.id.input).text.toString())
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  private fun onEditorAction(actionId: Int): Boolean {
    // 6 is EditorInfo.IME_ACTION_DONE
    if (actionId == 6) {
      val answer = containerView.findViewById<EditText>(R.id.input).text
      // Surrounding whitespace is trimmed here, so "  hi " is sent as "hi".
      submitCallback(answer.trim().toString())
      return true
    }
    // Returning false leaves every other action to the default handling.
    return false
  }


  private fun focusInput() {
    containerView.findViewById<EditText>(R.id.input)?.requestFocus()
    containerView.findViewById<EditText>(R.id.input)?.let {
      RxUtils.showSoftKeyboard(containerView.findViewById(R.id.input))
    }
  }

  fun configure(placeHolderText: String, titleText: String, iconRes: Int) {
    containerView.findViewById<ImageView>(R.id.popIcon).setImageResource(iconRes)
    containerView.findViewById<TextView>(R.id.title).text = titleText
    containerView.findViewById<EditText>(R.id.input).run{
      // The value is real text, not a hint, so submitting without editing sends it.
      setText(placeHolderText)
      // Puts the cursor after the last character, for example at 3 for "abc".
      setSelection(containerView.findViewById<EditText>(R.id.input).text.length)
    }
  }
}
