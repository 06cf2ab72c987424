/*
 * Share error whose message names the field that failed validation.
 */
package io.belvinor.android.sso.share.core

class ShareIllegalArgumentException(
    platform: SharePlatform<*>,
    field: String
) : ShareException(platform, "$field 字段不合法")
