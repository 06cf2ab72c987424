/*
 * Builds its content in code as a vertical list of padded text rows: the title first if one was
 * set, then each option. The title, options and listener must be set before the view is created,
 * because onCreateView reads them only once.
 */
package club.zenvotor.yiguan.ui.widgets.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.utils.DisplayUtils

/** A sheet of options under a title; a tapped option is handed to the listener, then the sheet closes. */
class GSheetDialogFragment : GDialogFragment() {

    private var title: String? = null
    private var options: List<String> = emptyList()
    private var listener: ((GSheetDialogFragment, String?) -> Unit)? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setOptions(options: List<String>) {
        this.options = options
    }

    fun setOnOptionClickListener(listener: (GSheetDialogFragment, String?) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = DisplayUtils.dp2px(16)
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        (listOfNotNull(title) + options).forEachIndexed { i, text ->
            rows.addView(TextView(requireContext()).apply {
                this.text = text
                setPadding(padding, padding, padding, padding)
                // Index 0 is the title only when a title was set, so only the title row gets no
                // click; with no title, every row is an option. A tap passes the row text to the
                // listener and then dismisses, and dismissAllowingStateLoss lets the sheet close
                // even after state is saved.
                if (i > 0 || title == null) setOnClickListener {
                    listener?.invoke(this@GSheetDialogFragment, text)
                    dismissAllowingStateLoss()
                }
            })
        }
        return rows
    }
}
