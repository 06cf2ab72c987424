/*
 * Pairs a channel name with its token as one data value.
 */
package club.zenvotor.yiguan.data.net.model

data class AudioChannelToken(
        val channelName: String,
        val token: String
)
