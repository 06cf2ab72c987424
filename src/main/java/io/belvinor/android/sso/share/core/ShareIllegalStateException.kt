/*
 * Share error carrying a caller-supplied message about an invalid state.
 */
package io.belvinor.android.sso.share.core

class ShareIllegalStateException(
    platform: SharePlatform<*>,
    message: String
) : ShareException(platform, message)
