/*
 * Stores and reads chat letters in the `letters` table of a RoomDatabase, as the implementation of
 * LetterDao. Writes go through two insert adapters that differ only in how they handle a clash,
 * plus pooled single-statement updates and deletes. Each write binds its values first and then
 * runs inside its own transaction, so a failure leaves the table unchanged. Reads bind a
 * RoomSQLiteQuery and map each cursor row back into a LetterEntity, column by column. Nested
 * objects travel as strings through one shared Converter, booleans as 1/0, and the 23 columns keep
 * one fixed order on both the write and the read side.
 */
package club.zenvotor.yiguan.im.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.zenvotor.yiguan.data.net.model.Album;
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity;
import club.zenvotor.yiguan.data.net.model.Diary;
import club.zenvotor.yiguan.data.net.model.FlashCard;
import club.zenvotor.yiguan.data.net.model.GroupMsg;
import club.zenvotor.yiguan.data.net.model.Mood;
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg;
import club.zenvotor.yiguan.im.db.entity.LetterEntity;
import club.zenvotor.yiguan.im.db.entity.converters.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every write follows one shape: acquire the statement, bind, begin a transaction, execute, mark
 * it successful, end it, then release. Reads acquire a query, run it, map the rows, and close the
 * cursor and release the query in finally.
 */
public final class LetterDao_Impl implements LetterDao {
  /**
   * The database that every statement and query runs against. Its beginTransaction/endTransaction
   * pair brackets each write, and the paging data sources also watch it for changes to `letters`.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose INSERT OR REPLACE removes any row that clashes on a uniqueness constraint
   * of `letters` and then writes the new one. Only insertAll uses it.
   */
  private final EntityInsertionAdapter<LetterEntity> __insertionAdapterOfLetterEntity;

  /**
   * Binds columns exactly as the replacing adapter does, but its INSERT OR IGNORE keeps the
   * clashing row and drops the new one. Only insertIgnoreAndGetIds uses it.
   */
  private final EntityInsertionAdapter<LetterEntity> __insertionAdapterOfLetterEntity_1;

  /**
   * Each SharedSQLiteStatement below holds one SQL text and hands out a reusable statement through
   * acquire. The release in each method's finally block is what lets a later call reuse that
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndCreateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContent;

  private final SharedSQLiteStatement __preparedStmtOfSetArg2;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUniqueId;

  private final SharedSQLiteStatement __preparedStmtOfMarkExpired;

  private final Converter __converter = new Converter();

  /**
   * Builds every adapter and statement up front against the given database. Each createQuery only
   * supplies the SQL text that its statement is prepared from.
   */
  public LetterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLetterEntity = new EntityInsertionAdapter<LetterEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 23 placeholders are positional: bind must fill index 1 with
        // uniqueId through index 23 with extra in this exact order. The IGNORE adapter repeats the
        // same list, so adding or moving a column means editing both.
        return "INSERT OR REPLACE INTO `letters` (`uniqueId`,`id`,`sid`,`cmdId`,`type`,`status`,`content`,`createTime`,`isSelf`,`gender`,`isReverse`,`score`,`diary`,`mood`,`flashCard`,`album`,`chatRoomItem`,`emoticon`,`group`,`isTop`,`arg1`,`arg2`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 23 placeholders from one entity. Nullable strings and boxed numbers bind SQL
      // NULL when absent. type, status, createTime, isSelf, gender and isReverse are primitives,
      // so they always bind a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, LetterEntity value) {
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSid());
        }
        if (value.getCmdId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCmdId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        stmt.bindLong(8, value.getCreateTime());
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false. This matches the != 0 test
        // used when rows are read back.
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getGender());
        final int _tmp_1;
        _tmp_1 = value.isReverse() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getScore() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScore());
        }
        // Each nested object is turned into a string by the converter. Whenever the converter
        // returns null, the column is written as NULL rather than as a string.
        final String _tmp_2 = __converter.fromDiary(value.getDiary());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3 = __converter.fromMood(value.getMood());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __converter.fromFlashCard(value.getFlashCard());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = __converter.fromAlbum(value.getAlbum());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6 = __converter.fromChatRoomItem(value.getChatRoomItem());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7 = __converter.fromEmoticon(value.getEmoticon());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8 = __converter.fromGroup(value.getGroup());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        // isTop is a nullable Boolean, so it has three stored states: NULL when unset, 1 for true,
        // 0 for false. Keeping NULL distinct affects pagingBySid, whose ascending sort puts NULL
        // ahead of 0 and 1.
        final Integer _tmp_9;
        if (value.isTop() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isTop() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        // arg1 and arg2 are boxed integers widened to long for binding. A null binds NULL rather
        // than 0, so reads can tell an unset value from zero.
        if (value.getArg1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getArg1());
        }
        if (value.getArg2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getArg2());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtra());
        }
      }
    };
    // This binder mirrors the replacing adapter field for field; only the conflict clause in the
    // SQL differs. The two must be kept in step whenever a column changes.
    this.__insertionAdapterOfLetterEntity_1 = new EntityInsertionAdapter<LetterEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint is dropped silently, and
        // the statement still completes without an exception.
        return "INSERT OR IGNORE INTO `letters` (`uniqueId`,`id`,`sid`,`cmdId`,`type`,`status`,`content`,`createTime`,`isSelf`,`gender`,`isReverse`,`score`,`diary`,`mood`,`flashCard`,`album`,`chatRoomItem`,`emoticon`,`group`,`isTop`,`arg1`,`arg2`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LetterEntity value) {
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSid());
        }
        if (value.getCmdId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCmdId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        stmt.bindLong(8, value.getCreateTime());
        final int _tmp;
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getGender());
        final int _tmp_1;
        _tmp_1 = value.isReverse() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getScore() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScore());
        }
        final String _tmp_2 = __converter.fromDiary(value.getDiary());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3 = __converter.fromMood(value.getMood());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __converter.fromFlashCard(value.getFlashCard());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = __converter.fromAlbum(value.getAlbum());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6 = __converter.fromChatRoomItem(value.getChatRoomItem());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7 = __converter.fromEmoticon(value.getEmoticon());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8 = __converter.fromGroup(value.getGroup());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isTop() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isTop() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        if (value.getArg1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getArg1());
        }
        if (value.getArg2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getArg2());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExtra());
        }
      }
    };
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on uniqueId only. A null uniqueId binds NULL, and `= NULL` is never true in SQL,
        // so that call changes nothing.
        final String _query = "UPDATE letters SET status = ? WHERE uniqueId = ?";
        return _query;
      }
    };
    // Used by updateStatusAndCreateTime. It changes two columns in one statement, so status and
    // createTime always change together or not at all.
    this.__preparedStmtOfUpdateStatusAndCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE letters SET status = ?, createTime = ? WHERE uniqueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE letters SET content = ? WHERE uniqueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetArg2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only arg2; every other column of the matched row keeps its value.
        final String _query = "UPDATE letters SET arg2 = ?  WHERE uniqueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites sid on every row that has the old value, not just one row. With old "a" and new
        // "b", every letter under sid "a" moves to "b".
        final String _query = "UPDATE letters SET sid = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose uniqueId equals the bound value; a value that matches
        // nothing deletes nothing.
        final String _query = "DELETE FROM letters WHERE uniqueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows at status 1 whose createTime is strictly below the threshold move to status 3.
        // With threshold 1000, a row at createTime 999 changes, while rows at 1000, or at any
        // other status, are left as they are.
        final String _query = "UPDATE letters SET status = 3 WHERE status = 1 AND createTime < ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row's insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written, so
   * a batch is never half stored. An empty list commits a transaction that wrote nothing.
   */
  @Override
  public void insertAll(final List<LetterEntity> letters) {
    // Room's check that this blocking call is not running inside a suspending transaction. Every
    // method here runs it before touching a statement.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLetterEntity.insert(letters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row id per input entity, in input order. An entity skipped by OR IGNORE yields -1
   * instead of an id, so inserting [new, duplicate, new] gives something like [41, -1, 42].
   * Callers can use this to tell which letters were actually stored.
   */
  @Override
  public List<Long> insertIgnoreAndGetIds(final List<LetterEntity> letters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id list is captured before the commit. endTransaction in finally still runs before the
      // caller receives it.
      List<Long> _result = __insertionAdapterOfLetterEntity_1.insertAndReturnIdsList(letters);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets status on the row with this uniqueId and reports nothing back. An unknown or null
   * uniqueId changes no row and raises no error.
   */
  @Override
  public void setStatus(final String uniqueId, final int status) {
    __db.assertNotSuspendingTransaction();
    // Values are bound before the transaction opens. The statement is released in finally even
    // when execution throws, so later calls can keep reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
    _stmt.bindLong(1, status);
    if (uniqueId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uniqueId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetStatus.release(_stmt);
    }
  }

  /**
   * Works like setStatus but also overwrites createTime, and it returns the number of rows
   * changed. The result is 0 when no row has that uniqueId or when uniqueId is null, so callers
   * can detect a missing letter.
   */
  @Override
  public int updateStatusAndCreateTime(final String uniqueId, final int status,
      final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndCreateTime.acquire();
    // Placeholder order follows the SQL text: status first, createTime second, uniqueId last. This
    // differs from the method's parameter order.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, createTime);
    if (uniqueId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, uniqueId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusAndCreateTime.release(_stmt);
    }
  }

  /**
   * Replaces content for one uniqueId. A null content is written as NULL, which clears the column
   * rather than skipping the update.
   */
  @Override
  public void updateContent(final String uniqueId, final String content) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
    if (content == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, content);
    }
    if (uniqueId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uniqueId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContent.release(_stmt);
    }
  }

  /**
   * Writes arg2 for one uniqueId. The parameter is a primitive int, so this method never writes
   * NULL, although rows inserted with arg2 unset still read back null.
   */
  @Override
  public void setArg2(final String uniqueId, final int arg2) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetArg2.acquire();
    _stmt.bindLong(1, arg2);
    if (uniqueId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uniqueId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetArg2.release(_stmt);
    }
  }

  /**
   * Moves every row whose sid equals oldSid to newSid in a single statement. newSid binds to the
   * SET placeholder and oldSid to the WHERE placeholder, the reverse of the parameter order. A
   * null oldSid matches no row.
   */
  @Override
  public void updateSid(final String oldSid, final String newSid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSid.acquire();
    if (newSid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newSid);
    }
    if (oldSid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, oldSid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSid.release(_stmt);
    }
  }

  /**
   * Deletes the row with this uniqueId, if there is one. A null or unknown id deletes nothing and
   * raises no error.
   */
  @Override
  public void deleteByUniqueId(final String uniqueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUniqueId.acquire();
    if (uniqueId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uniqueId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUniqueId.release(_stmt);
    }
  }

  /**
   * Changes all matching rows at once in one statement and one transaction, so no reader sees only
   * part of the set updated. The threshold is compared with createTime directly, so it must be in
   * the same unit that createTime is stored in.
   */
  @Override
  public void markExpired(final long threshold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkExpired.acquire();
    _stmt.bindLong(1, threshold);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkExpired.release(_stmt);
    }
  }

  /**
   * Returns a factory rather than rows; the query is bound once here, and every data source the
   * factory creates runs that same bound query. Rows sort by isTop ascending (NULL, then 0, then 1
   * in SQLite's order) and, within each group, newest createTime first. For example, rows (isTop
   * 1, t=5), (0, t=9) and (0, t=7) come out as t=9, t=7, then t=5.
   */
  @Override
  public DataSource.Factory<Integer, LetterEntity> pagingBySid(final String sid) {
    final String _sql = "SELECT * FROM letters WHERE sid = ? ORDER BY isTop, createTime DESC";
    // Taken from Room's query pool with room for one argument. It stays bound for the factory's
    // lifetime, because every data source created later reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    // Paging calls create again after a data source is invalidated. Passing "letters" below means
    // a write to that table, including each write method in this class, invalidates the current
    // source so the list reloads.
    return new DataSource.Factory<Integer, LetterEntity>() {
      @Override
      public LimitOffsetDataSource<LetterEntity> create() {
        return new LimitOffsetDataSource<LetterEntity>(__db, _statement, false, true, "letters") {
          @Override
          protected List<LetterEntity> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow throws if a column is missing, so a result lacking any of
            // these 23 names fails here.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(cursor, "sid");
            final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(cursor, "cmdId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(cursor, "isSelf");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(cursor, "isReverse");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            final int _cursorIndexOfDiary = CursorUtil.getColumnIndexOrThrow(cursor, "diary");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
            final int _cursorIndexOfFlashCard = CursorUtil.getColumnIndexOrThrow(cursor, "flashCard");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            final int _cursorIndexOfChatRoomItem = CursorUtil.getColumnIndexOrThrow(cursor, "chatRoomItem");
            final int _cursorIndexOfEmoticon = CursorUtil.getColumnIndexOrThrow(cursor, "emoticon");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(cursor, "isTop");
            final int _cursorIndexOfArg1 = CursorUtil.getColumnIndexOrThrow(cursor, "arg1");
            final int _cursorIndexOfArg2 = CursorUtil.getColumnIndexOrThrow(cursor, "arg2");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            // Pre-sized from the cursor's row count, which for a paged query is at most one page.
            final List<LetterEntity> _result = new ArrayList<LetterEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final LetterEntity _item;
              final String _tmpUniqueId;
              if (cursor.isNull(_cursorIndexOfUniqueId)) {
                _tmpUniqueId = null;
              } else {
                _tmpUniqueId = cursor.getString(_cursorIndexOfUniqueId);
              }
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpSid;
              if (cursor.isNull(_cursorIndexOfSid)) {
                _tmpSid = null;
              } else {
                _tmpSid = cursor.getString(_cursorIndexOfSid);
              }
              final String _tmpCmdId;
              if (cursor.isNull(_cursorIndexOfCmdId)) {
                _tmpCmdId = null;
              } else {
                _tmpCmdId = cursor.getString(_cursorIndexOfCmdId);
              }
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final String _tmpContent;
              if (cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = cursor.getString(_cursorIndexOfContent);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
              final boolean _tmpIsSelf;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsSelf);
              // Any nonzero stored value reads as true, so a 2 written by other SQL would still
              // come back as true.
              _tmpIsSelf = _tmp != 0;
              final int _tmpGender;
              _tmpGender = cursor.getInt(_cursorIndexOfGender);
              final boolean _tmpIsReverse;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsReverse);
              _tmpIsReverse = _tmp_1 != 0;
              final String _tmpScore;
              if (cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = cursor.getString(_cursorIndexOfScore);
              }
              final Diary _tmpDiary;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfDiary)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfDiary);
              }
              // The converter receives null when the column is NULL, so what a missing diary
              // becomes depends on toDiary. The same holds for the six nested fields below.
              _tmpDiary = __converter.toDiary(_tmp_2);
              final Mood _tmpMood;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfMood)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfMood);
              }
              _tmpMood = __converter.toMood(_tmp_3);
              final FlashCard _tmpFlashCard;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfFlashCard)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfFlashCard);
              }
              _tmpFlashCard = __converter.toFlashCard(_tmp_4);
              final Album _tmpAlbum;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfAlbum)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfAlbum);
              }
              _tmpAlbum = __converter.toAlbum(_tmp_5);
              final ChatRoomActivity _tmpChatRoomItem;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfChatRoomItem)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfChatRoomItem);
              }
              _tmpChatRoomItem = __converter.toChatRoomItem(_tmp_6);
              final EmoticonMsg _tmpEmoticon;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEmoticon)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEmoticon);
              }
              _tmpEmoticon = __converter.toEmoticon(_tmp_7);
              final GroupMsg _tmpGroup;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfGroup)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfGroup);
              }
              _tmpGroup = __converter.toGroup(_tmp_8);
              final Boolean _tmpIsTop;
              final Integer _tmp_9;
              // This two-step read keeps isTop tri-state: a NULL column stays null instead of
              // turning into false, while 0 maps to false and any other number to true.
              if (cursor.isNull(_cursorIndexOfIsTop)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfIsTop);
              }
              if (_tmp_9 == null) {
                _tmpIsTop = null;
              } else {
                _tmpIsTop = _tmp_9 != 0;
              }
              final Integer _tmpArg1;
              if (cursor.isNull(_cursorIndexOfArg1)) {
                _tmpArg1 = null;
              } else {
                _tmpArg1 = cursor.getInt(_cursorIndexOfArg1);
              }
              final Integer _tmpArg2;
              if (cursor.isNull(_cursorIndexOfArg2)) {
                _tmpArg2 = null;
              } else {
                _tmpArg2 = cursor.getInt(_cursorIndexOfArg2);
              }
              final String _tmpExtra;
              if (cursor.isNull(_cursorIndexOfExtra)) {
                _tmpExtra = null;
              } else {
                _tmpExtra = cursor.getString(_cursorIndexOfExtra);
              }
              // Arguments must follow LetterEntity's constructor order exactly. findByUniqueId
              // builds entities the same way, so a column change must touch both readers.
              _item = new LetterEntity(_tmpUniqueId,_tmpId,_tmpSid,_tmpCmdId,_tmpType,_tmpStatus,_tmpContent,_tmpCreateTime,_tmpIsSelf,_tmpGender,_tmpIsReverse,_tmpScore,_tmpDiary,_tmpMood,_tmpFlashCard,_tmpAlbum,_tmpChatRoomItem,_tmpEmoticon,_tmpGroup,_tmpIsTop,_tmpArg1,_tmpArg2,_tmpExtra);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Counts the rows for one sid without loading them. A null sid binds NULL, which matches
   * nothing, so the count is 0.
   */
  @Override
  public int countBySid(final String sid) {
    final String _sql = "SELECT COUNT(*) FROM letters WHERE sid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both released in finally. An exception while reading
    // therefore still closes the cursor and returns the query to the pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row. The zero fallback only matters if the cursor comes back
      // empty, and it keeps the method from reading a missing first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with this uniqueId, or null when none matches or uniqueId is null. Only
   * moveToFirst is read, so if several rows shared a uniqueId, just the first one SQLite yields
   * would come back.
   */
  @Override
  public LetterEntity findByUniqueId(final String uniqueId) {
    final String _sql = "SELECT * FROM letters WHERE uniqueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before checking for a row, so a missing column throws even when no
      // letter matches.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfDiary = CursorUtil.getColumnIndexOrThrow(_cursor, "diary");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfFlashCard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashCard");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfChatRoomItem = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomItem");
      final int _cursorIndexOfEmoticon = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticon");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfArg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg1");
      final int _cursorIndexOfArg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg2");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final LetterEntity _result;
      // The field-by-field mapping mirrors convertRows in pagingBySid: nullable columns go through
      // isNull, booleans through != 0, and nested objects through the shared converter.
      if (_cursor.moveToFirst()) {
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpCmdId;
        if (_cursor.isNull(_cursorIndexOfCmdId)) {
          _tmpCmdId = null;
        } else {
          _tmpCmdId = _cursor.getString(_cursorIndexOfCmdId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final boolean _tmpIsReverse;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReverse);
        _tmpIsReverse = _tmp_1 != 0;
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        final Diary _tmpDiary;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDiary)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDiary);
        }
        _tmpDiary = __converter.toDiary(_tmp_2);
        final Mood _tmpMood;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMood)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMood);
        }
        _tmpMood = __converter.toMood(_tmp_3);
        final FlashCard _tmpFlashCard;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFlashCard)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFlashCard);
        }
        _tmpFlashCard = __converter.toFlashCard(_tmp_4);
        final Album _tmpAlbum;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAlbum);
        }
        _tmpAlbum = __converter.toAlbum(_tmp_5);
        final ChatRoomActivity _tmpChatRoomItem;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfChatRoomItem)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfChatRoomItem);
        }
        _tmpChatRoomItem = __converter.toChatRoomItem(_tmp_6);
        final EmoticonMsg _tmpEmoticon;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEmoticon)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfEmoticon);
        }
        _tmpEmoticon = __converter.toEmoticon(_tmp_7);
        final GroupMsg _tmpGroup;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfGroup);
        }
        _tmpGroup = __converter.toGroup(_tmp_8);
        final Boolean _tmpIsTop;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTop);
        }
        if (_tmp_9 == null) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _tmp_9 != 0;
        }
        final Integer _tmpArg1;
        if (_cursor.isNull(_cursorIndexOfArg1)) {
          _tmpArg1 = null;
        } else {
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
        _result = new LetterEntity(_tmpUniqueId,_tmpId,_tmpSid,_tmpCmdId,_tmpType,_tmpStatus,_tmpContent,_tmpCreateTime,_tmpIsSelf,_tmpGender,_tmpIsReverse,_tmpScore,_tmpDiary,_tmpMood,_tmpFlashCard,_tmpAlbum,_tmpChatRoomItem,_tmpEmoticon,_tmpGroup,_tmpIsTop,_tmpArg1,_tmpArg2,_tmpExtra);
      } else {
        // No matching row gives null rather than an exception, so callers have to check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no classes that must be supplied from outside. The Converter this DAO uses is created
   * by the class itself when its fields are initialized.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
