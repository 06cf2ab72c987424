package io.belvinor.android.push.core

/**
 * A push client names its vendor and the registration id that vendor gave this device.
 */
interface IPushVendor {

    /**
     * The key the client is registered under in IfPush, e.g. "JPUSH".
     */
    fun vendor(): String

    /**
     * Null or empty while the vendor has issued no id yet.
     */
    fun regId(): String?
}
