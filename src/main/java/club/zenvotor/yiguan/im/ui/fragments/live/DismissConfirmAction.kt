/*
 * Runs the given confirm callback when invoked; if the callback is null, nothing happens.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

internal class DismissConfirmAction(
  private val confirmClickCallback: (() -> Unit)?
) : () -> Unit {
  override fun invoke() {
    confirmClickCallback?.invoke()
  }

}
