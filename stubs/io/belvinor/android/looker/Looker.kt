// Stand-in for the maker's remote log (io.belvinor.android.looker, not served): writes to the system log.
package io.belvinor.android.looker

import android.util.Log

object Looker {
    @JvmStatic
    fun log(msg: String) {
        Log.i("Looker", msg)
    }
}
