/*
 * Lets the user edit their shielded keywords in a dialog and send the result to the server.
 * ShieldDialogBuilder fills a private ShieldDialogState with the inflated views, a working copy of
 * the current user's filter words and the ShieldAdapter that shows them. Adding and deleting edit
 * that copy in place and then refresh the adapter. Submitting writes the copy back to the current
 * user, calls the callback and saves the words through the API service. Every click handler reads
 * views bound inside build, so build must run first.
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.library.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.belvinor.android.sdk.console.R as ConsoleR
import io.reactivex.schedulers.Schedulers

/**
 * Only ShieldDialogBuilder creates it, and it picks the theme before the window is sized.
 */
class ShieldDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Shared by build and the click handlers; bindViews sets the lateinit views inside build.
     */
    private class ShieldDialogState {
        lateinit var mContext: Context
        var callback: ((Dialog, List<String>) -> Unit)? = null
        var filterWords: MutableList<String> = ArrayList()
        lateinit var shieldAdd: TextView
        lateinit var shieldAddInput: EditText
        lateinit var shieldAddSubmit: TextView
        lateinit var recyclerView: RecyclerView
        lateinit var submit: TextView
        lateinit var adapter: ShieldAdapter
        var shadowEnabled: Boolean = true
        /**
         * Used for both outside-touch and back-key cancelling in build.
         */
        val cancelableOnOutside: Boolean = true
    }

    class ShieldDialogBuilder (context: Context) {
        private val state = ShieldDialogState().apply { this.mContext = context }

        fun setCallback(callback : (Dialog, List<String>) -> Unit) : ShieldDialogBuilder {
            state.callback = callback
            return this
        }

        fun build() : ShieldDialog {
            val dialog = ShieldDialog(
                    state.mContext,
                    if (state.shadowEnabled) {
                        R.style.Theme_Light_NoTitle_Dialog
                    } else {
                        R.style.Theme_Light_NoTitle_NoShadow_Dialog
                    }
            )
            // Rounds density to a whole multiplier. For example, 2.75 + 0.5 = 3.25 truncates to 3,
            // which gives 45 px of side padding.
            val scale = (state.mContext.resources.displayMetrics.density + 0.5f).toInt()
            dialog.window?.apply {
                decorView.setPadding(15 * scale, 0, 15 * scale, 0)
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            val view = LayoutInflater.from(state.mContext).inflate(R.layout.dialog_diary_shield, null)
            bindViews(view)
            // toMutableList makes a copy, so edits stay local until submit. If there is no current
            // user, the list starts empty.
            state.filterWords = AppConfig.currentUser()?.filterWords?.toMutableList() ?: ArrayList()
            // The adapter shares this same list object, which is why in-place edits only need
            // notifyDataSetChanged. Deletion goes by position, and the word argument is ignored.
            state.adapter = ShieldAdapter(state.filterWords) { _, pos ->
                state.filterWords.removeAt(pos)
                state.adapter.notifyDataSetChanged()
            }
            state.recyclerView.adapter = state.adapter
            state.shieldAddSubmit.setOnClickListener { view -> onAddClick(view) }
            state.shieldAdd.setOnClickListener { view -> onShowInputClick(view) }
            state.submit.setOnClickListener { view -> onSubmitClick(dialog, view) }

            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(state.cancelableOnOutside)
            dialog.setCancelable(state.cancelableOnOutside)
            return dialog
        }

        private fun onAddClick(view: View) {
            // Empty text is ignored and the input stays open. Otherwise the word goes to the top
            // of the list, the field clears and the add button shows again.
            if (state.shieldAddInput.text.isNotEmpty()) {
                state.filterWords.add(0, state.shieldAddInput.text.toString())
                state.adapter.notifyDataSetChanged()
                state.shieldAddInput.setText("")
                hideKeyboard(state.shieldAddInput)
                state.shieldAdd.visibility = View.VISIBLE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onShowInputClick(view: View) {
            // The 30-word cap is checked here, when the input opens.
            if (state.filterWords.size >= 30) {
                ToastUtils.show("屏蔽关键字最多设置30个")
            } else {
                state.shieldAdd.visibility = View.GONE
                state.shieldAddInput.requestFocus()
                showKeyboard(state.shieldAddInput)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Does not dismiss the dialog; the callback receives the dialog along with the list.
         */
        private fun onSubmitClick(dialog: ShieldDialog, view: View) {
            // Gives the user the same list object that the adapter still shows.
            AppConfig.currentUser()?.filterWords = state.filterWords
            state.callback?.invoke(dialog, state.filterWords)
            saveFilterWords()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun bindViews(view: View) {
            state.shieldAdd = view.findViewById(R.id.shieldAdd)
            state.shieldAddInput = view.findViewById(R.id.shieldAddInput)
            state.shieldAddSubmit = view.findViewById(R.id.shieldAddSubmit)
            state.recyclerView = view.findViewById(ConsoleR.id.recyclerView)
            state.submit = view.findViewById(R.id.submit)
        }

        /**
         * Sends the words as one JSON array string built by Gson; both the subscription and the
         * result handling run on the io scheduler.
         */
        private fun saveFilterWords() {
            Injection.provideAPIService().editUserFilterWords(Injection.provideGson().toJson(state.filterWords))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(ResponseTransformer())
                    .subscribe(FilterWordsSaveObserver())
        }

        private fun hideKeyboard(text: EditText) {
            // as? yields null when the service is not an InputMethodManager, and the call then
            // does nothing.
            val imm: InputMethodManager? = text.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(text.windowToken, 0)
        }

        private fun showKeyboard(text: EditText) {
            val imm: InputMethodManager? = text.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // toggleSoftInput is not tied to this field, so it depends on the focus requested just
            // before in onShowInputClick.
            imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }

        /**
         * Adds nothing to DefaultObserver, so the save result gets only its default handling.
         */
        private class FilterWordsSaveObserver : DefaultObserver<ApiResponse<*>>()
    }
}
