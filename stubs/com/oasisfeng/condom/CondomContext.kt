// Stand-in for Condom's CondomContext: a tagged wrapper around the context handed to an SDK.
package com.oasisfeng.condom

import android.content.Context
import android.content.ContextWrapper

class CondomContext private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(base: Context, tag: String?) = CondomContext(base)
    }
}
