// Stand-in for vivo push's IPushActionListener: the state a turn-on or turn-off request ended in (0 = success).
package com.vivo.push

fun interface IPushActionListener {
    fun onStateChanged(state: Int)
}
