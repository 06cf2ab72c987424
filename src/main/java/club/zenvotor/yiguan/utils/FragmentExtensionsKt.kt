/*
 * Exposes setFragmentArgument to Java as setArgumentOf by forwarding to the Fragment extension.
 */
package club.zenvotor.yiguan.utils

import androidx.fragment.app.Fragment

fun Fragment.setFragmentArgument(key: String, value: String) {
}

@JvmName("setArgumentOf")
fun setFragmentArgument(fragment: Fragment, key: String, value: String) = fragment.setFragmentArgument(key, value)
