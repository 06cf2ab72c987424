package io.belvinor.android.push.core

import android.content.Context

/**
 * One per vendor, listed in META-INF/services for ServiceLoader. IfPush.init runs each; it
 * registers its client when the device can use that vendor.
 */
interface IPushInitializer {

    fun initialize(context: Context)
}
