package club.zenvotor.yiguan.im.events

/** A tap on a live room's action message of code 1 (the first action it offers). */
class ActionMsgPrimaryEvent

/** A tap on a live room's action message of code 2 (the second action it offers). */
class ActionMsgSecondaryEvent
