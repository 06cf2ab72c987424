/*
 * Reads and writes the session_record table through Room. The list queries return paging factories
 * ordered by priority and then lastTime, both descending. Every other method addresses one row by
 * its id and type pair. Writes are single UPDATE or DELETE statements, so they change nothing and
 * raise no error when no row matches; a session must first exist through insertAll before an
 * update takes effect. Room invalidates the paging factories and the LiveData from loadSession
 * after writes to this table, so lists refresh without extra calls.
 */
package club.zenvotor.yiguan.im.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.db.entity.SessionRecord

/**
 * Sessions (table session_record, keyed by id and type), implemented by RoomMsgDao_Impl.
 * Types: 0 private, 1 group, 2 system/interactive, 3 chat room, 5 audio live room.
 */
@Dao
interface SessionDao {
    /** The session list: every session except audio live rooms. */
    @Query("SELECT * FROM session_record WHERE type != 5 ORDER BY priority DESC, lastTime DESC")
    fun allSessions(): DataSource.Factory<Int, SessionRecord>

    /**
     * Only type 1 is listed; a higher priority comes first, and equal priorities put the newer
     * lastTime first, e.g. priority 1 at time 100 precedes priority 0 at time 900.
     */
    @Query("SELECT * FROM session_record WHERE type = 1 ORDER BY priority DESC, lastTime DESC")
    fun groupSessions(): DataSource.Factory<Int, SessionRecord>

    /**
     * Only faved equal to exactly 1 counts, and a faved type 5 row still stays out; updateFaved
     * sets this column.
     */
    @Query("SELECT * FROM session_record WHERE faved = 1 AND type != 5 ORDER BY priority DESC, lastTime DESC")
    fun favedSessions(): DataSource.Factory<Int, SessionRecord>

    /**
     * Counts every row, type 5 included, so the result can exceed the size of the allSessions
     * list.
     */
    @Query("SELECT COUNT(*) FROM session_record")
    fun count(): Int

    /**
     * Returns null when no row matches; the same id under another type is a separate session.
     * getSession runs the identical query.
     */
    @Query("SELECT * FROM session_record WHERE id = :id AND type = :type")
    fun findSession(id: String, type: Int): SessionRecord?

    @Query("SELECT * FROM session_record WHERE id = :id AND type = :type")
    fun getSession(id: String, type: Int): SessionRecord?

    @Query("SELECT * FROM session_record WHERE id = :id AND type = :type")
    fun loadSession(id: String, type: Int): LiveData<SessionRecord>

    @Query("SELECT * FROM session_record WHERE type = :type")
    fun getSessionsByType(type: Int): List<SessionRecord>

    /**
     * REPLACE deletes a stored row with the same id and type and writes the new one whole, so
     * local fields such as unread or faved take the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(sessions: List<SessionRecord>)

    /**
     * Removes only the session row; its messages in room_msg are left as they are.
     */
    @Query("DELETE FROM session_record WHERE id = :id AND type = :type")
    fun deleteSession(id: String, type: Int)

    @Query("DELETE FROM session_record")
    fun deleteAll()

    /** Adds count to the unread number and sets the last message; returns the rows changed. */
    @Query("UPDATE session_record SET unread = unread + :count, lastMessage = :lastMessage, lastTime = :lastTime WHERE id = :sid AND type = :type")
    fun updateSession(sid: String, type: Int, count: Int, lastMessage: String?, lastTime: Long): Int

    /** The group with its members is kept as JSON in extra. */
    @Query("UPDATE session_record SET extra = :membersJson WHERE id = :gid AND type = :type")
    fun updateMembers(gid: String, type: Int, membersJson: String?)

    /**
     * Type is fixed at 1, so an id stored under any other type is not renamed.
     */
    @Query("UPDATE session_record SET room_name = :name WHERE id = :gid AND type = 1")
    fun updateGroupName(gid: String, name: String)

    @Query("UPDATE session_record SET self_isReal = 1 WHERE id = :sid AND type = :type")
    fun unmaskSelf(sid: String, type: Int)

    @Query("UPDATE session_record SET self_avatar = :avatar WHERE id = :sid AND type = :type")
    fun updateAvatar(sid: String, type: Int, avatar: Photo?)

    @Query("UPDATE session_record SET background = :background WHERE id = :sid AND type = :type")
    fun updateBackground(sid: String, type: Int, background: Photo?)

    @Query("UPDATE session_record SET room_badgeFanCount = :fanCount WHERE id = :sid AND type = :type")
    fun updateBadgeFanCount(sid: String, type: Int, fanCount: Int?)

    @Query("UPDATE session_record SET banned = :banned WHERE id = :sid AND type = :type")
    fun updateBanned(sid: String, type: Int, banned: Int)

    @Query("UPDATE session_record SET closed = :closed WHERE id = :sid AND type = :type")
    fun updateClosed(sid: String, type: Int, closed: Int)

    @Query("UPDATE session_record SET dnd = :dnd WHERE id = :sid AND type = :type")
    fun updateDnd(sid: String, type: Int, dnd: Int)

    @Query("UPDATE session_record SET faved = :faved WHERE id = :sid AND type = :type")
    fun updateFaved(sid: String, type: Int, faved: Int)

    /**
     * Room stores the Boolean as 1 or 0.
     */
    @Query("UPDATE session_record SET other_isFollow = :isFollow WHERE id = :sid AND type = :type")
    fun updateFollowed(sid: String, type: Int, isFollow: Boolean)

    @Query("UPDATE session_record SET self_hasBadgeOfThisHost = :hasBadgeOfThisHost WHERE id = :sid AND type = :type")
    fun updateHasBadgeOfThisHost(sid: String, type: Int, hasBadgeOfThisHost: Boolean?)

    @Query("UPDATE session_record SET self_nickname = :nickname WHERE id = :sid AND type = :type")
    fun updateNickname(sid: String, type: Int, nickname: String)

    @Query("UPDATE session_record SET reported = :reported WHERE id = :sid AND type = :type")
    fun updateReported(sid: String, type: Int, reported: Int)

    /**
     * All three columns are written together, so a null argument clears that column.
     */
    @Query("UPDATE session_record SET room_badgeId = :badgeId, room_badgeName = :badgeName, room_badgeColor = :badgeColor WHERE id = :sid AND type = :type")
    fun updateRoomBadge(sid: String, type: Int, badgeId: String?, badgeName: String?, badgeColor: String?)

    @Query("UPDATE session_record SET self_badgeId = :badgeId, self_badgeName = :badgeName, self_badgeColor = :badgeColor, self_badgeLevel = :badgeLevel WHERE id = :sid AND type = :type")
    fun updateSelfBadge(sid: String, type: Int, badgeId: String?, badgeName: String?, badgeColor: String?, badgeLevel: Int?)
}
