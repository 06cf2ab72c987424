package io.belvinor.android.sdk.console.room

/**
 * The console entries of this process, kept in memory like the captured requests.
 */
class FloatConsoleDatabase private constructor() {

    private val dao = FloatConsoleDao()

    fun floatConsoleDao(): FloatConsoleDao = dao

    companion object {
        private val instance = FloatConsoleDatabase()

        @JvmStatic
        fun get(): FloatConsoleDatabase = instance
    }
}
