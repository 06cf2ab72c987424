package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.im.db.entity.SessionRecord

/** What follows a change of the user's sessions. */
object SessionEvents {
    /** A session created on the first letter of a chat is stored, so that the list shows it. */
    fun onSessionCreated(session: SessionRecord) = SessionManager.saveSession(session)
}
