package club.zenvotor.yiguan.data.net.model

/**
 * Item of GET session/list. type 2 is the interaction notices and 4 the system notices; score is
 * the paging cursor. Fields the server leaves out stay null.
 */
data class SessionListModel(
    val id: String,
    val type: Int = 0,
    val lastMessage: String? = null,
    val lastTime: Long? = null,
    val user: SessionUser? = null,
    val userSelf: SessionUser? = null,
    val isFaved: Boolean? = null,
    val closed: Int? = null,
    val isReported: Boolean? = null,
    val score: String? = null
)
