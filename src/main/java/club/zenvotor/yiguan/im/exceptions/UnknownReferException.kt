/*
 * An exception that carries only the message its caller supplies.
 */
package club.zenvotor.yiguan.im.exceptions

class UnknownReferException(msg: String) : Exception(msg)
