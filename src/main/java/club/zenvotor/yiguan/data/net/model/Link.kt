/*
 * Pairs nullable text with a nullable scheme as one immutable value.
 */
package club.zenvotor.yiguan.data.net.model

data class Link(val text: String?, val scheme: String?)
