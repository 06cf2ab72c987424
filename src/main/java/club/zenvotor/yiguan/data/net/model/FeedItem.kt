/*
 * Feed entry that carries only a string id.
 */
package club.zenvotor.yiguan.data.net.model

data class FeedItem(val id: String)
