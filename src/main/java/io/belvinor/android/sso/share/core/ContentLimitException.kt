package io.belvinor.android.sso.share.core

/**
 * The named field is over the platform's size limit.
 */
class ContentLimitException(
    platform: SharePlatform<*>,
    field: String
) : ShareException(platform, "$field 超出限制")
