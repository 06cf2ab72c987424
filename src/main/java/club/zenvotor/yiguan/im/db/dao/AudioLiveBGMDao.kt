/*
 * Declares the Room queries for saved background music: a paged list read newest first, an insert
 * that replaces by key, and a delete.
 */
package club.zenvotor.yiguan.im.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity

/**
 * Saved background music of audio live rooms (table live_bgm), implemented by AudioLiveBGMDao_Impl.
 */
@Dao
interface AudioLiveBGMDao {
    /**
     * Newest first: a track with addTime 200 lists above one with addTime 100.
     */
    @Query("SELECT * FROM live_bgm ORDER BY addTime DESC")
    fun allAudioLiveBGM(): DataSource.Factory<Int, AudioLiveBGMEntity>

    /**
     * Saving a track whose id is already stored replaces the whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bgm: AudioLiveBGMEntity)

    /**
     * Matched by id alone; the other fields are ignored.
     */
    @Delete
    fun delete(bgm: AudioLiveBGMEntity)
}
