package io.belvinor.android.permission.ops

object SystemProperties {

    /**
     * Detection spawns getprop processes, so it runs once, on first access, and is then cached.
     */
    private val detectedOs: OS by lazy {
        OS.detect()
    }

    // Reads a property via the getprop command; returns "" on any failure
    @JvmStatic
    fun getSystemProperty(propName: String): String {
        return try {
            Runtime.getRuntime().exec("getprop $propName").inputStream.bufferedReader().use {
                it.readText().trim()
            }
        } catch (e: Throwable) {
            ""
        }
    }

}
