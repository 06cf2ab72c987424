/*
 * Wraps a single flag telling whether a phone number is already registered.
 */
package club.zenvotor.yiguan.data.net.model

data class PhoneRegister(val hasRegistered: Boolean)
