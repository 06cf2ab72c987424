package club.zenvotor.yiguan.plugin.group.exceptions

import club.zenvotor.yiguan.data.exception.StateException

/** The group asked to join has no room for another member. */
class GroupIsFullException(message: String? = null) : StateException(message)
