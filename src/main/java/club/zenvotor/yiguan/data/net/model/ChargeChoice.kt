/*
 * Pairs an rmb amount with a shell amount for one charge option.
 */
package club.zenvotor.yiguan.data.net.model

data class ChargeChoice(
    val rmb: Int,
    val shell: Int
) {
    fun rmbToYuan(): Int {
        // Divides by 100 and truncates, so 1999 gives 19.
        return (rmb / 100f).toInt()
    }
}
