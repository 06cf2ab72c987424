/*
 * Holds the details of a previous audio live session; the tag and mood lists are nullable, and the
 * strings default to empty.
 */
package club.zenvotor.yiguan.data.net.model

data class AudioLiveLastInfo(
    val name: String = "",
    val coverPicture: String = "",
    val tag: String = "",
    val candidateTags: Array<String>? = null,
    val relatedMoods: List<Mood>? = null,
    val backgroundPicture: String = ""
)
