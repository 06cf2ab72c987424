package club.zenvotor.yiguan.push.event

/** A push arrived for the conversation [sid] ("-1" is the feedback conversation). */
class PushEvent(@JvmField val sid: String)
