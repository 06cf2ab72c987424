package club.zenvotor.yiguan.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * Base of the app's dialogs: a subclass picks its DialogFragment style and its window animation,
 * and may cache the views it looks up. A dialog's ButterKnife binding (its _ViewBinding class, when
 * it has one) is joined to its view here.
 */
abstract class GDialogFragment : DialogFragment() {

    private var unbinder: Unbinder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    /** Whether back and a tap outside close it. */
    fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /** Whether a tap outside the window closes it (the dialog exists from onCreateView on). */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    /** One of DialogFragment's STYLE_* values. */
    open fun getStyle(): Int = STYLE_NORMAL

    /** A window animation style, or 0 for the default. */
    open fun getAnimationStyle(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(getStyle(), theme)
    }

    override fun onStart() {
        super.onStart()
        val animation = getAnimationStyle()
        if (animation != 0) dialog?.window?.setWindowAnimations(animation)
    }

    /** Shows this dialog in [manager], tagged by its class; nothing when there is none. */
    open fun showDialog(manager: FragmentManager?) {
        manager?.let { show(it, javaClass.simpleName) }
    }

    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}
}
