package club.zenvotor.yiguan.im.services

/** A PUSH command shown as a notification; extras["scheme"] is opened on tap. */
data class PushPayload(val title: String?, val text: String?, val extras: Map<String, String>)
