// Stand-in for the MSA OAID SDK's MdidSdkHelper: no MSA identifier service on this device.
package com.bun.miitmdid.core

import android.content.Context
import com.bun.miitmdid.interfaces.IIdentifierListener

object MdidSdkHelper {

    /** The MSA code for a device that does not support the identifiers. */
    private const val INIT_ERROR_DEVICE_NOSUPPORT = 1008612

    @JvmStatic
    fun InitSdk(context: Context, debug: Boolean, listener: IIdentifierListener): Int {
        listener.OnSupport(false, null)
        return INIT_ERROR_DEVICE_NOSUPPORT
    }
}
