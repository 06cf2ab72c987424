/*
 * Holds display text together with a no-argument callback to run when clicked.
 */
package club.zenvotor.yiguan.ui.widgets.question

class ClickableText(val text: String, val callback: () -> Unit)
