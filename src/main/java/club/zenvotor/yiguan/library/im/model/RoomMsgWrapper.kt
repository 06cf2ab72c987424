package club.zenvotor.yiguan.library.im.model

import club.zenvotor.im.protos.RoomCommand

/** A received room, group or live command with the cmd_id of its CommandMessage. */
data class RoomMsgWrapper(val roomCommand: RoomCommand, val msgId: String)
