package io.belvinor.android.sso.share.core

import android.app.Activity
import android.content.Context

/**
 * A share target taking messages of type [T].
 */
abstract class SharePlatform<T> {

    /**
     * Whether the target's app is installed and can take a share.
     */
    abstract fun isAvailable(context: Context): Boolean

    /**
     * Checks the message against the target's limits and returns the copy to send.
     */
    abstract fun prepare(context: Context, shareMessage: T): T

    abstract fun share(activity: Activity, shareMessage: T, listener: ShareListener)
}
