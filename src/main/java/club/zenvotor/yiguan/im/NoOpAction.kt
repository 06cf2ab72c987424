/*
 * Holds a file-private lambda that takes no arguments and does nothing.
 */
package club.zenvotor.yiguan.im

private val NoOpAction: () -> Unit = {}
