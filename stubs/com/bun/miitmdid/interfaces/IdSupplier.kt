// Stand-in for the MSA OAID SDK's IdSupplier: the device's advertising identifiers.
package com.bun.miitmdid.interfaces

interface IdSupplier {
    fun getOAID(): String?
    fun getAAID(): String?
    fun getVAID(): String?
}
