/*
 * Stores and pages the room_msg table through Room. Inserts and updates key rows by message id,
 * while paging, counting and deletion group them by sid and sessionType. pageBySessionType lists
 * the newest createTime first, and Room refreshes it after any write here.
 */
package club.zenvotor.yiguan.im.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity

/**
 * Room, group and live messages (table room_msg), implemented by SessionRecordDao_Impl.
 */
@Dao
interface SessionRecordDao {
    /**
     * REPLACE overwrites a stored message with the same id entirely, whereas insertAllAndGetIds
     * keeps the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<RoomMsgEntity>)

    /** A message whose id is already stored is skipped and gets -1. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllAndGetIds(list: List<RoomMsgEntity>): List<Long>

    @Query("UPDATE room_msg SET status = :status WHERE id = :id")
    fun updateStatus(id: String, status: Int)

    /**
     * Returns the number of rows changed, 0 when the id is not stored.
     */
    @Query("UPDATE room_msg SET status = :status, createTime = :createTime WHERE id = :id")
    fun updateStatusAndTime(id: String, status: Int, createTime: Long): Int

    @Query("UPDATE room_msg SET content = :content WHERE id = :id")
    fun updateContent(id: String, content: String?)

    @Query("UPDATE room_msg SET arg2 = :arg2 WHERE id = :id")
    fun updateArg2(id: String, arg2: Int)

    /**
     * Any row still at status 1 whose createTime is below the cutoff becomes status 3; a row
     * exactly at the cutoff is kept.
     */
    @Query("UPDATE room_msg SET status = 3 WHERE status = 1 AND createTime < :expireTime")
    fun markExpired(expireTime: Long)

    @Query("DELETE FROM room_msg WHERE sid = :sid AND sessionType = :sessionType")
    fun deleteBySessionType(sid: String, sessionType: Int)

    @Query("DELETE FROM room_msg WHERE id = :id")
    fun deleteById(id: String)

    @Query("SELECT * FROM room_msg WHERE sid = :sid AND sessionType = :sessionType ORDER BY createTime DESC")
    fun pageBySessionType(sid: String, sessionType: Int): DataSource.Factory<Int, RoomMsgEntity>

    @Query("SELECT * FROM room_msg WHERE id = :id")
    fun getById(id: String): RoomMsgEntity?

    @Query("SELECT COUNT(id) FROM room_msg WHERE sid = :sid AND sessionType = :sessionType AND type != 21 AND type != 25")
    fun countBySessionType(sid: String, sessionType: Int): Int?
}
