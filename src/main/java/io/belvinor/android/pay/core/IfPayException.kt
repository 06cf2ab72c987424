package io.belvinor.android.pay.core

/**
 * 各 [PayPlatform] 统一异常
 */
class IfPayException(
    platform: PayPlatform<*>,
    message: String?
) : Exception("[${platform::class.java.simpleName}] $message")
