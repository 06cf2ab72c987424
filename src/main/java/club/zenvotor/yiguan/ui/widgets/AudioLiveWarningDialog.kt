/*
 * Shows a warning dialog with a title, optional styled content and a confirm button. The back key
 * cannot close it. The setters must run before the view is created, because onViewCreated reads
 * title, content and callback only once. Pressing confirm dismisses the dialog and then runs the
 * callback. The view cache is cleared in onDestroyView, so a recreated view never gets views from
 * the old hierarchy.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.utils.SpannableBuilder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AudioLiveWarningDialog : GDialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Used as the title whenever setTitle is not called.
     */
    private var title: String = "请调整直播内容"
    /**
     * When null, tvContent keeps the text from its layout.
     */
    private var content: SpannableBuilder? = null
    /**
     * Defaults to a no-op, so confirming without a callback only dismisses the dialog.
     */
    private var confirmCallback: () -> Unit = {}
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun setContent(content: SpannableBuilder?) {
        this.content = content
    }

    fun setConfirmCallback(callback: () -> Unit) {
        this.confirmCallback = callback
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_audio_live_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends key events to onKey, which swallows the back key.
        dialog?.setOnKeyListener(this)

        (findViewCached(R.id.tvTitle) as TextView).text = title

        content?.let {
            (findViewCached(R.id.tvContent) as TextView).text = it
        }

        (findViewCached(R.id.tvConfirm) as TextView).setOnClickListener {
            dismiss()
            confirmCallback()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // Fragment.view is null before onCreateView and after the view is destroyed; in that
            // case null is returned and nothing is cached.
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views from the destroyed hierarchy so they are not returned after the view is
        // recreated.
        clearViewCache()
    }

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key for both down and up events, while every other key
        // passes through.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
