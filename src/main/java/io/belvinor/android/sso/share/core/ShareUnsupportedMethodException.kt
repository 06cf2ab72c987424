/*
 * Share error whose message names the method not yet supported.
 */
package io.belvinor.android.sso.share.core

class ShareUnsupportedMethodException(
    platform: SharePlatform<*>,
    method: String
) : ShareException(platform, "暂不支持 $method")
