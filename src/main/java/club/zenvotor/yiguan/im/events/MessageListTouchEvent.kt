package club.zenvotor.yiguan.im.events

/** The message list of a chat was touched (the input panels close on it). */
class MessageListTouchEvent
