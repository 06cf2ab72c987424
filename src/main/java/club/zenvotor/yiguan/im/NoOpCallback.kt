/*
 * Holds a file-private lambda of type () -> Unit that does nothing.
 */
package club.zenvotor.yiguan.im

private val NoOpCallback = {}
