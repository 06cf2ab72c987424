// Stand-in for the MSA OAID SDK's IIdentifierListener: told whether the identifiers are supported, and by whom.
package com.bun.miitmdid.interfaces

fun interface IIdentifierListener {
    fun OnSupport(isSupported: Boolean, supplier: IdSupplier?)
}
