package club.zenvotor.yiguan.im.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import club.zenvotor.yiguan.im.db.entity.SystemEntity

/**
 * System sessions (table system_entity), implemented by SystemDaoImpl.
 */
@Dao
interface SystemDao {
    /** Returns -1 when a row with this id is already stored. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: SystemEntity): Long

    @Delete
    fun delete(entity: SystemEntity)

    @Query("SELECT * from system_entity WHERE id = :id")
    fun findById(id: String): SystemEntity?
}
