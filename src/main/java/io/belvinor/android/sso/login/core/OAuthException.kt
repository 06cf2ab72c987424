package io.belvinor.android.sso.login.core

/**
 * The message is prefixed with the platform's class name, e.g. "[WxLogin] APP未安装".
 */
open class OAuthException(
    platform: LoginPlatform<*>,
    message: String?
) : Exception("[${platform::class.java.simpleName}] $message")
