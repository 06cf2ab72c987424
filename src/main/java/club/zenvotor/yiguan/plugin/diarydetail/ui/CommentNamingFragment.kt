package club.zenvotor.yiguan.plugin.diarydetail.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.applySchedulers

/**
 * Asks for the name the user comments under, the first time they comment: the name is saved on the
 * server and in the signed-in user, then [onConfirm] gets this dialog and the name.
 */
class CommentNamingFragment : DialogFragment() {
    var title = ""
    var onConfirm: ((DialogFragment, String) -> Unit)? = null

    fun show(manager: FragmentManager) = show(manager, "comment_naming")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(input)
            .setPositiveButton("确定") { _, _ -> saveName(input.text.toString().trim()) }
            .create()
    }

    // A blank name is not sent; the dialog closes and nothing follows.
    private fun saveName(name: String) {
        if (name.isEmpty()) return
        val onConfirm = onConfirm
        Injection.provideAPIService().editUserCommentNickname(name)
            .compose(ResponseTransformer<ApiResponse<*>>())
            .applySchedulers()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(t: ApiResponse<*>) {
                    AppConfig.currentUser()?.let { AppConfig.saveUser(it.apply { commentNickname = name }) }
                    onConfirm?.invoke(this@CommentNamingFragment, name)
                }
            })
    }
}
