/*
 * Shared callback that does nothing, for any place needing a () -> Unit.
 */
package club.zenvotor.yiguan.im

object NoOpCallback2: () -> Unit {
    override fun invoke() = Unit
}
