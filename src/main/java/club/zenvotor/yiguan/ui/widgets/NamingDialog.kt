package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/**
 * The box a comment or a reply is written in. The confirm callback gets the dialog, the text as
 * typed and whether it goes out anonymously (not under the real profile).
 */
class NamingDialog private constructor() {
    class Builder(private val context: Context) {
        private var hint = ""
        private var text = ""
        private var onConfirm: ((DialogInterface, String, Boolean) -> Unit)? = null

        /** The diary written on, whom it replies to (empty for a comment on the diary) and the text to start from. */
        fun setInput(diaryId: String, replyTo: String, text: String): Builder {
            hint = if (replyTo.isEmpty()) "写评论" else "回复 $replyTo"
            this.text = text
            return this
        }

        fun setOnConfirm(onConfirm: (DialogInterface, String, Boolean) -> Unit): Builder {
            this.onConfirm = onConfirm
            return this
        }

        fun show(): AlertDialog {
            val input = EditText(context).apply {
                this.hint = this@Builder.hint
                setText(this@Builder.text)
            }
            val anonymous = CheckBox(context).apply { setText("匿名") }
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(input)
                addView(anonymous)
            }
            return AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("发送") { dialog, _ -> onConfirm?.invoke(dialog, input.text.toString(), anonymous.isChecked) }
                .setNegativeButton("取消", null)
                .show()
        }
    }
}
