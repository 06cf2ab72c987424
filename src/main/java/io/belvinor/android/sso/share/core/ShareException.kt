package io.belvinor.android.sso.share.core

/**
 * The message is prefixed with the platform's class name, e.g. "[WxExtendedShare] APP未安装".
 */
open class ShareException(
    platform: SharePlatform<*>,
    message: String?
) : Exception("[${platform::class.java.simpleName}] $message")
