/*
 * Asks for a numeric keyboard, caps the text at six characters, and calls the listener whenever
 * the text reaches exactly that length. The LengthFilter and the check in afterTextChanged both
 * read the length field, so changing it keeps the cap and the trigger in step.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/** The SMS code field: once all its digits are typed it hands the code to its listener. */
class VerificationCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    interface OnCompleteListener {
        fun onComplete(content: String)
    }

    private var listener: OnCompleteListener? = null
    private val length = 6

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(length))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // This runs on every edit that leaves six characters, so deleting the last digit
                // and typing it again reports the code a second time. With no listener set,
                // nothing happens.
                if (s.length == length) listener?.onComplete(s.toString())
            }
        })
    }

    fun setOnCompleteListener(listener: OnCompleteListener) {
        this.listener = listener
    }

    fun clear() {
        text?.clear()
    }

    fun reset() {
        clear()
        requestFocus()
    }
}
