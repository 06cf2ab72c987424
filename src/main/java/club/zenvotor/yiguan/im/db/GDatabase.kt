package club.zenvotor.yiguan.im.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import club.zenvotor.yiguan.im.db.dao.AudioLiveBGMDao
import club.zenvotor.yiguan.im.db.dao.LetterDao
import club.zenvotor.yiguan.im.db.dao.SessionDao
import club.zenvotor.yiguan.im.db.dao.SessionRecordDao
import club.zenvotor.yiguan.im.db.dao.SystemDao

/**
 * The per-user IM database (schema version 21). Room instantiates GDatabase_Impl by name.
 */
abstract class GDatabase : RoomDatabase() {
    abstract fun getLetterDao(): LetterDao

    /** The session_record table (sic: the name is the generated one). */
    abstract fun getRoomMsgDao(): SessionDao

    /** The room_msg table. */
    abstract fun getSessionRecordDao(): SessionRecordDao

    abstract fun getSystemEntityDao(): SystemDao

    abstract fun getAudioLiveBGMDao(): AudioLiveBGMDao

    companion object {
        @JvmStatic
        fun getDbName(uid: String): String = "im_$uid.db"

        /** No migrations are kept: an older schema is dropped and rebuilt. */
        @JvmStatic
        fun create(context: Context, uid: String): GDatabase =
            Room.databaseBuilder(context, GDatabase::class.java, getDbName(uid))
                .fallbackToDestructiveMigration()
                .build()
    }
}
