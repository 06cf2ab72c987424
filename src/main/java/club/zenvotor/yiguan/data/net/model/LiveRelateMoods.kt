/*
 * Named group of Mood items; the list is null, not empty, when omitted.
 */
package club.zenvotor.yiguan.data.net.model

data class LiveRelateMoods(val name: String, val list: List<Mood>? = null)
