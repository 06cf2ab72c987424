/*
 * Data access for the `system_entity` table, built on the Room runtime: it inserts rows, deletes
 * them by `id`, and looks one up by `id`. The constructor builds an insert adapter and a delete
 * adapter on the one shared `RoomDatabase`. `insert` and `delete` each wrap a single adapter call
 * in their own transaction. `findById` runs a pooled one-argument query and maps the first row, if
 * there is one, into a `SystemEntity`.
 */
package club.zenvotor.yiguan.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.zenvotor.yiguan.im.db.entity.SystemEntity;

import java.util.Collections;
import java.util.List;

public final class SystemDaoImpl implements SystemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemEntity> __insertionAdapterOfSystemEntity;

  private final EntityDeletionOrUpdateAdapter<SystemEntity> __deletionAdapterOfSystemEntity;

  public SystemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemEntity = new EntityInsertionAdapter<SystemEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that conflicts with a key or unique constraint is skipped and the
        // stored row stays as it was; it is not replaced.
        return "INSERT OR IGNORE INTO `system_entity` (`id`,`type`,`lastMessage`,`lastTime`,`arg1`,`arg2`,`extra`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemEntity value) {
        // Placeholders are 1-based and follow the column order of the INSERT. A null id is bound
        // as SQL NULL rather than being handed to `bindString`.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // `type` and `lastTime` come from primitive getters, so they are always bound as numbers;
        // `arg1` and `arg2` are boxed and may be NULL.
        stmt.bindLong(2, value.getType());
        if (value.getLastMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastMessage());
        }
        stmt.bindLong(4, value.getLastTime());
        if (value.getArg1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getArg1());
        }
        if (value.getArg2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getArg2());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtra());
        }
      }
    };
    this.__deletionAdapterOfSystemEntity = new EntityDeletionOrUpdateAdapter<SystemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in the match, so the passed entity's other fields have no effect
        // on which row goes.
        return "DELETE FROM `system_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final SystemEntity entity) {
    // Room forbids this blocking call inside a suspending transaction, so the assertion fails fast
    // instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSystemEntity.insertAndReturnId(entity);
      // Marking success before `endTransaction` commits the insert. If the adapter throws, the
      // finally block ends the transaction unmarked and it is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SystemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds the id and runs the DELETE. An entity with no matching row changes nothing
      // and raises no error.
      __deletionAdapterOfSystemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SystemEntity findById(final String id) {
    final String _sql = "SELECT * from system_entity WHERE id = ?";
    // The statement is taken from Room's pool sized for one argument and must be returned by
    // `release()` in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL `id = NULL` is never true, so the lookup then always
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // `false` asks for the live cursor rather than a copied one, and `null` passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once, before any row is read. A missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfArg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg1");
      final int _cursorIndexOfArg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg2");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final SystemEntity _result;
      // Only the first row is mapped and any further rows are ignored; an empty result gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final long _tmpLastTime;
        _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
        final Integer _tmpArg1;
        if (_cursor.isNull(_cursorIndexOfArg1)) {
          _tmpArg1 = null;
        } else {
          // `getInt` is autoboxed into the nullable `Integer`, so NULL and 0 stay distinct.
          _tmpArg1 = _cursor.getInt(_cursorIndexOfArg1);
        }
        final Integer _tmpArg2;
        if (_cursor.isNull(_cursorIndexOfArg2)) {
          _tmpArg2 = null;
        } else {
          _tmpArg2 = _cursor.getInt(_cursorIndexOfArg2);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new SystemEntity(_tmpId,_tmpType,_tmpLastMessage,_tmpLastTime,_tmpArg1,_tmpArg2,_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and this runs even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty list: this DAO declares no other classes as dependencies.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
