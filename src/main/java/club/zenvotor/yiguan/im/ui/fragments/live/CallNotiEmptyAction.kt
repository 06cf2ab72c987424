/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

internal object CallNotiEmptyAction : () -> Unit {

  override fun invoke()  = Unit

}
