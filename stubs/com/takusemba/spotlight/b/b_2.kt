// Stand-in for Spotlight 1.x's SimpleTarget and its Builder (obfuscated names).
package com.takusemba.spotlight.b

import android.app.Activity
import android.view.View
import com.takusemba.spotlight.a.a_2 as Circle

class b_2 private constructor(val overlay: View?, val x: Float, val y: Float, val shape: Circle?) {
    class a_2(private val activity: Activity) {
        private var overlay: View? = null
        private var x = 0f
        private var y = 0f
        private var shape: Circle? = null

        fun dr(view: View) = apply { overlay = view }

        /**
         * The point and shape are stored, but unlike Spotlight, no circle is cut out of the
         * overlay at them.
         */
        fun B(x: Float, y: Float) = apply { this.x = x; this.y = y }

        fun a(shape: Circle) = apply { this.shape = shape }

        fun aJj() = b_2(overlay, x, y, shape)
    }
}
