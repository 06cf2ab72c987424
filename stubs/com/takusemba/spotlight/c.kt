// Stand-in for Spotlight 1.x's OnSpotlightStateChangedListener (obfuscated names).
package com.takusemba.spotlight

interface c {
    fun onStarted()

    /** The spotlight ended. */
    fun St()
}
