/*
 * Holds a badge-setting result, and isPassed checks for the "passed" status.
 */
package club.zenvotor.yiguan.data.net.model

data class SetBadgeResponse(
    val status: String = "",
    val name: String = "",
    val id: String = "",
    val fanCount: Int = 0,
    val color: String = "")

{
    fun isPassed() = status == "passed"
}
