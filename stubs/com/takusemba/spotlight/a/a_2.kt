// Stand-in for Spotlight 1.x's Circle shape (obfuscated name).
package com.takusemba.spotlight.a

class a_2(val radius: Float)
