package io.belvinor.android.push.core

/**
 * The selection of vendors that IfPush runs, out of the registered clients.
 */
interface IPushMultiVendor {

    fun containsVendor(vendor: String): Boolean

    fun addVendor(vararg vendors: String)

    /**
     * Replaces the selection with this one vendor.
     */
    fun setVendor(vendor: String)

    fun clearVendors()

    fun vendors(): Set<String>
}
