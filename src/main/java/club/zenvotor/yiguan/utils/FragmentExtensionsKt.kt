package club.zenvotor.yiguan.utils

import androidx.fragment.app.Fragment

fun Fragment.setFragmentArgument(key: String, value: String) {
}
