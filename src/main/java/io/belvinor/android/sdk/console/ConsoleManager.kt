package io.belvinor.android.sdk.console

/**
 * The console's entry point: an entry is stored for the board and announced in the console's
 * notification.
 */
object ConsoleManager {

    @JvmStatic
    fun log(data: ConsoleData) {
        FloatConsole.saveData(data)
        FloatConsole.postNotification(data)
    }
}
