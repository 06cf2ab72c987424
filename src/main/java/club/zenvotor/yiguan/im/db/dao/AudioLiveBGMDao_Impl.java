/*
 * Stores and reads live_bgm rows through Room. The constructor prepares an insertion adapter and a
 * deletion adapter over the same database. insert and delete each run one adapter inside their own
 * transaction. allAudioLiveBGM returns a paging factory whose data sources read the table newest
 * first and turn each row into an AudioLiveBGMEntity. Those sources watch live_bgm, so an insert
 * or delete made here invalidates them and the paged list reloads.
 */
package club.zenvotor.yiguan.im.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the live_bgm table: the saved background music of an audio live room, keyed by
 * id. Saving a track again replaces its row.
 */
public final class AudioLiveBGMDao_Impl implements AudioLiveBGMDao {
  /**
   * The database both adapters and the paged query run against; its transaction calls wrap each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Binds all seven columns of one entity into the INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<AudioLiveBGMEntity> __insertionAdapterOfAudioLiveBGMEntity;

  /**
   * Binds only the id into the DELETE statement.
   */
  private final EntityDeletionOrUpdateAdapter<AudioLiveBGMEntity> __deletionAdapterOfAudioLiveBGMEntity;

  public AudioLiveBGMDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioLiveBGMEntity = new EntityInsertionAdapter<AudioLiveBGMEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same id before inserting, so every column comes from
        // the new entity.
        return "INSERT OR REPLACE INTO `live_bgm` (`id`,`title`,`duration`,`path`,`fileName`,`extra`,`addTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioLiveBGMEntity value) {
        // Placeholders are 1-based and follow the column list: a null string binds NULL
        // explicitly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // duration and addTime are primitives, so they bind directly with no NULL case.
        stmt.bindLong(3, value.getDuration());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtra());
        }
        stmt.bindLong(7, value.getAddTime());
      }
    };
    this.__deletionAdapterOfAudioLiveBGMEntity = new EntityDeletionOrUpdateAdapter<AudioLiveBGMEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `live_bgm` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioLiveBGMEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final AudioLiveBGMEntity bgm) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioLiveBGMEntity.insert(bgm);
      // Without this call, endTransaction rolls the insert back; an exception from the insert
      // skips it and so undoes the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AudioLiveBGMEntity bgm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped: deleting an entity that is
      // not stored is silent.
      __deletionAdapterOfAudioLiveBGMEntity.handle(bgm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, AudioLiveBGMEntity> allAudioLiveBGM() {
    final String _sql = "SELECT * FROM live_bgm ORDER BY addTime DESC";
    // Acquired once per factory and shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AudioLiveBGMEntity>() {
      @Override
      public LimitOffsetDataSource<AudioLiveBGMEntity> create() {
        // false: pages are not read inside a transaction; true: the source observes live_bgm and
        // is invalidated when that table changes.
        return new LimitOffsetDataSource<AudioLiveBGMEntity>(__db, _statement, false, true, "live_bgm") {
          @Override
          protected List<AudioLiveBGMEntity> convertRows(final Cursor cursor) {
            // Columns are found by name, so their order in the table does not matter, but a
            // missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(cursor, "addTime");
            // The cursor holds one page, so getCount sizes the list for that page only.
            final List<AudioLiveBGMEntity> _result = new ArrayList<AudioLiveBGMEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AudioLiveBGMEntity _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final long _tmpDuration;
              // Read with no NULL check, like addTime below, because the entity takes them as
              // primitives.
              _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
              final String _tmpPath;
              if (cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath);
              }
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              final long _tmpAddTime;
              _tmpAddTime = cursor.getLong(_cursorIndexOfAddTime);
              // Positional: a change to the entity's constructor needs the same order here.
              _item = new AudioLiveBGMEntity(_tmpId,_tmpTitle,_tmpDuration,_tmpPath,_tmpFileName,_tmpExtra,_tmpAddTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Empty: this DAO lists no other classes that it needs.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
