package club.zenvotor.yiguan.app

import android.view.WindowManager

/**
 * Base of the writing screens: while the screen is in front the window resizes for the keyboard
 * (so the input stays above it) and the title input takes the focus; the window's mode comes back
 * when it leaves.
 */
abstract class GBaseResizeInputFragment : GBaseFragment() {

    private var lastSoftInputMode: Int? = null

    open fun focusTitleInput() {
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            lastSoftInputMode = it.attributes.softInputMode
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        view?.post { if (isResumed) focusTitleInput() }
    }

    override fun onPause() {
        lastSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        super.onPause()
    }
}
