/*
 * Declares the queries on the letters table: bulk inserts that replace or skip rows, single-letter
 * updates keyed by uniqueId, a move of a whole session's letters to a new sid, and reads by
 * session.
 */
package club.zenvotor.yiguan.im.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import club.zenvotor.yiguan.im.db.entity.LetterEntity

/**
 * Private letters (table letters), implemented by LetterDao_Impl.
 */
@Dao
interface LetterDao {
    /**
     * A letter whose key is already stored is replaced as a whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(letters: List<LetterEntity>)

    /** A letter whose uniqueId is already stored is skipped and gets -1. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreAndGetIds(letters: List<LetterEntity>): List<Long>

    /**
     * Changes nothing when uniqueId is not stored.
     */
    @Query("UPDATE letters SET status = :status WHERE uniqueId = :uniqueId")
    fun setStatus(uniqueId: String, status: Int)

    /**
     * Returns the rows changed: 0 for an unknown uniqueId.
     */
    @Query("UPDATE letters SET status = :status, createTime = :createTime WHERE uniqueId = :uniqueId")
    fun updateStatusAndCreateTime(uniqueId: String, status: Int, createTime: Long): Int

    @Query("UPDATE letters SET content = :content WHERE uniqueId = :uniqueId")
    fun updateContent(uniqueId: String, content: String?)

    @Query("UPDATE letters SET arg2 = :arg2  WHERE uniqueId = :uniqueId")
    fun setArg2(uniqueId: String, arg2: Int)

    /**
     * Moves every letter of oldSid to newSid in one statement.
     */
    @Query("UPDATE letters SET sid = :newSid WHERE sid = :oldSid")
    fun updateSid(oldSid: String, newSid: String)

    @Query("DELETE FROM letters WHERE uniqueId = :uniqueId")
    fun deleteByUniqueId(uniqueId: String)

    /**
     * Every letter with status 1 created before threshold gets status 3: with threshold 1000,
     * createTime 999 changes and 1000 does not.
     */
    @Query("UPDATE letters SET status = 3 WHERE status = 1 AND createTime < :threshold")
    fun markExpired(threshold: Long)

    /**
     * Sorted by isTop ascending first, then newest first within each isTop value.
     */
    @Query("SELECT * FROM letters WHERE sid = :sid ORDER BY isTop, createTime DESC")
    fun pagingBySid(sid: String): DataSource.Factory<Int, LetterEntity>

    @Query("SELECT COUNT(*) FROM letters WHERE sid = :sid")
    fun countBySid(sid: String): Int

    /**
     * Null when no letter has this uniqueId.
     */
    @Query("SELECT * FROM letters WHERE uniqueId = :uniqueId")
    fun findByUniqueId(uniqueId: String): LetterEntity?
}
