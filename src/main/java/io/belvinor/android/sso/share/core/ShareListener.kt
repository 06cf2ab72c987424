/*
 * Receives the outcome of SharePlatform.share: success, or failure with its error.
 */
package io.belvinor.android.sso.share.core

interface ShareListener {

    fun onSuccess()

    fun onFailure(t: Throwable)
}
