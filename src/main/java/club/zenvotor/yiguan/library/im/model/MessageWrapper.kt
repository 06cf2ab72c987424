package club.zenvotor.yiguan.library.im.model

import club.zenvotor.im.protos.MsgCommand

/** A received letter command with the cmd_id of its CommandMessage. */
data class MessageWrapper(val msgCommand: MsgCommand, val msgId: String)
