package club.zenvotor.yiguan.ui.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.utils.SpannableBuilder

/**
 * The privacy consent shown before anything is sent. The content marks its links as [text|url].
 * Agreeing runs the agree listener; declining closes the host screen.
 */
class UserAgreementDialog : GDialogFragment() {

    private var content: String = ""
    private var onAgree: () -> Unit = {}
    private var onSettings: () -> Unit = {}

    fun setContent(text: String) {
        content = text
    }

    fun setOnAgreeListener(block: () -> Unit) {
        onAgree = block
    }

    fun setOnSettingsClickListener(block: () -> Unit) {
        onSettings = block
    }

    fun show(manager: FragmentManager) {
        show(manager, UserAgreementDialog::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content and listeners are the host's and are not saved: a recreated host shows a
        // new consent, so the restored one goes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val text = SpannableBuilder()
        var last = 0
        for (link in Regex("\\[([^|\\]]*)\\|([^\\]]*)]").findAll(content)) {
            text.append(content.substring(last, link.range.first))
            val start = text.length
            text.append(link.groupValues[1])
            text.setSpan(URLSpan(link.groupValues[2]), start, text.length, 0)
            last = link.range.last + 1
        }
        text.append(content.substring(last))
        val message = TextView(requireContext()).apply {
            this.text = text
            movementMethod = LinkMovementMethod.getInstance()
            setPadding(48, 32, 48, 0)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("用户协议及隐私政策")
            .setView(message)
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .setNegativeButton("不同意") { _, _ -> requireActivity().finish() }
            .setNeutralButton("设置", null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Opening the settings keeps the consent on screen: nothing is agreed to by leaving it.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { onSettings() }
    }
}
