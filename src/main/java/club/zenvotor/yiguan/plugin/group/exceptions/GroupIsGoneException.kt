package club.zenvotor.yiguan.plugin.group.exceptions

import club.zenvotor.yiguan.data.exception.StateException

/** The group asked to join no longer exists. */
class GroupIsGoneException(message: String? = null) : StateException(message)
