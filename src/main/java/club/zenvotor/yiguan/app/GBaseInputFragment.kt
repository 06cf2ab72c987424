package club.zenvotor.yiguan.app

/**
 * Base of the input screens (phone, code, password): each time the screen comes to the front its
 * first input takes the focus and the keyboard.
 */
abstract class GBaseInputFragment : GBaseFragment() {

    open fun focusPhoneInput() {
    }

    override fun onResume() {
        super.onResume()
        view?.post { if (isResumed) focusPhoneInput() }
    }
}
