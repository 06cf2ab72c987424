package io.belvinor.android.sdk.watcher.core.view

/**
 * A debug tool the Watcher shows as one page of its floating board.
 */
interface DebugModule {

    val view: DebugModuleView

    /**
     * Drops what the module recorded so far.
     */
    fun clearData()
}
