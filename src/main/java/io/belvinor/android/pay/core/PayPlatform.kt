package io.belvinor.android.pay.core

/**
 * A payment channel taking orders of type [T]. Its failures are reported as [IfPayException].
 */
abstract class PayPlatform<T>
