/*
 * Stores message rows in the SQLite table room_msg and reads them back as RoomMsgEntity objects
 * through a RoomDatabase. Writes use two insertion adapters and seven reusable single-statement
 * updates and deletes, all built once in the constructor, and every write method wraps its
 * statement in its own transaction. Both adapters bind the same 32 columns in the same order and
 * differ only in how they treat a row that conflicts with an existing one. Reads turn each cursor
 * row back into an entity field by field, using one shared Converter for the object-valued
 * columns. They rebuild the sender, action-message and channel-action groups from their prefixed
 * flat columns. Paged reads return a DataSource factory whose sources are told about changes to
 * room_msg.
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
import club.zenvotor.yiguan.data.net.model.Diary;
import club.zenvotor.yiguan.data.net.model.Mood;
import club.zenvotor.yiguan.data.net.model.Photo;
import club.zenvotor.yiguan.im.db.entity.EmbeddedActionMsg;
import club.zenvotor.yiguan.im.db.entity.EmbeddedChannelAction;
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender;
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg;
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity;
import club.zenvotor.yiguan.im.db.entity.converters.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method runs its SQL on the calling thread and blocks until it finishes. None of
 * them may be called from inside a suspending Room transaction, because each one first calls
 * assertNotSuspendingTransaction on the database.
 */
public final class SessionRecordDao_Impl implements SessionRecordDao {
  /**
   * The database that owns the table. It opens and closes every transaction, runs the read
   * queries, and is passed to each adapter and shared statement so they can compile their SQL
   * against it.
   */
  private final RoomDatabase __db;
  
  /**
   * Insertion adapter using INSERT OR REPLACE. It serves insertAll, so a row that conflicts with
   * an existing one is replaced by the new values rather than skipped.
   */
  private final EntityInsertionAdapter<RoomMsgEntity> __insertionAdapterOfRoomMsgEntity;
  
  /**
   * Insertion adapter using INSERT OR IGNORE. It serves insertAllAndGetIds, so a conflicting row
   * leaves the stored row untouched and the incoming values are dropped.
   */
  private final EntityInsertionAdapter<RoomMsgEntity> __insertionAdapterOfRoomMsgEntity_1;
  
  /**
   * One Converter instance shared by both adapters and by every read path. It turns Diary, Mood,
   * EmoticonMsg, Album and Photo values into the text stored in their columns, and turns that text
   * back into objects.
   */
  private final Converter __converter = new Converter();
  
  /**
   * Each SharedSQLiteStatement below holds one fixed SQL string. The statement is compiled on
   * first acquire and is reused as long as callers release it. Concurrent callers that find it
   * busy are given a separate statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndTime;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdateContent;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdateArg2;
  
  /**
   * Backs markExpired. Its SQL carries the status values 1 and 3 as literals, so only the cutoff
   * time is bound per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkExpired;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySessionType;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  
  public SessionRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters and statements are created here, but their SQL is compiled only when first
    // used, so building the DAO does not touch the database file.
    this.__insertionAdapterOfRoomMsgEntity = new EntityInsertionAdapter<RoomMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the 1-based placeholder indexes used in bind below.
        // Adding, removing or moving a column means renumbering every bind call after it, and
        // making the same change in the IGNORE adapter.
        return "INSERT OR REPLACE INTO `room_msg` (`id`,`sid`,`type`,`status`,`content`,`lvStr`,`diary`,`mood`,`isReverse`,`createTime`,`emoticon`,`sessionType`,`album`,`arg1`,`arg2`,`extra`,`subContent`,`sender_uid`,`sender_nickname`,`sender_gender`,`sender_avatar`,`sender_isReal`,`sender_badgeName`,`sender_badgeId`,`sender_badgeColor`,`sender_badgeLevel`,`action_msg_uid`,`action_msg_type`,`action_msg_toast`,`channel_action_uid`,`channel_action_type`,`channel_action_notice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMsgEntity value) {
        // A nullable string goes in as SQL NULL instead of a string. The same null test repeats
        // for every nullable reference field below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSid());
        }
        // type and status are primitives, so they are always bound as numbers and can never be
        // stored as NULL through this adapter.
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getLvStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLvStr());
        }
        // The Converter's text form of the Diary is stored. If the Converter returns null, the
        // column is set to NULL. Mood, emoticon, album and avatar follow the same pattern.
        final String _tmp = __converter.fromDiary(value.getDiary());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __converter.fromMood(value.getMood());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // SQLite has no boolean type, so isReverse is stored as 1 for true and 0 for false. The
        // readers map any nonzero value back to true.
        final int _tmp_2 = value.isReverse() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // createTime is a primitive long and is always stored. markExpired and pageBySessionType
        // both depend on it, for filtering and for ordering.
        stmt.bindLong(10, value.getCreateTime());
        final String _tmp_3 = __converter.fromEmoticon(value.getEmoticon());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        stmt.bindLong(12, value.getSessionType());
        final String _tmp_4 = __converter.fromAlbum(value.getAlbum());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        // arg1 and arg2 are compared with null, so they are boxed numbers. A null value is stored
        // as SQL NULL, and a present value is widened to long for binding.
        if (value.getArg1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getArg1());
        }
        if (value.getArg2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getArg2());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra());
        }
        if (value.getSubContent() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSubContent());
        }
        // The sender is flattened into columns 18 to 26 with the sender_ prefix. A present sender
        // binds each field in turn, and an absent one binds NULL to all nine.
        final EmbeddedSender _tmpSender = value.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getUid() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSender.getUid());
          }
          if (_tmpSender.getNickname() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSender.getNickname());
          }
          // Gender is a primitive, so any non-null sender writes a number at index 20. That alone
          // makes the row read back with a non-null sender, even when every other sender field is
          // null.
          stmt.bindLong(20, _tmpSender.getGender());
          final String _tmp_5 = __converter.fromPhoto(_tmpSender.getAvatar());
          if (_tmp_5 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_5);
          }
          // isReal is a tri-state Boolean. null is stored as NULL, true as 1 and false as 0, so on
          // read "unknown" stays distinct from false.
          final Integer _tmp_6;
          final Boolean _tmp_7 = _tmpSender.isReal();
          if (_tmp_7 == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmp_7 ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_6);
          }
          if (_tmpSender.getBadgeName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSender.getBadgeName());
          }
          if (_tmpSender.getBadgeId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSender.getBadgeId());
          }
          if (_tmpSender.getBadgeColor() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSender.getBadgeColor());
          }
          if (_tmpSender.getBadgeLevel() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpSender.getBadgeLevel());
          }
        } else {
          // With no sender, all nine sender columns become NULL. That is exactly the condition
          // under which the readers rebuild the sender as null, so a null sender survives a round
          // trip.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The action message fills columns 27 to 29. Its type is a primitive and is always numeric
        // when the group is present. A missing group nulls all three columns.
        final EmbeddedActionMsg _tmpActionMsg = value.getActionMsg();
        if (_tmpActionMsg != null) {
          if (_tmpActionMsg.getUid() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpActionMsg.getUid());
          }
          stmt.bindLong(28, _tmpActionMsg.getType());
          if (_tmpActionMsg.getToast() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpActionMsg.getToast());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The channel action fills columns 30 to 32 under the same rule as the action message. A
        // present object always writes a numeric type, and a missing one nulls all three columns.
        final EmbeddedChannelAction _tmpChannelAction = value.getChannelAction();
        if (_tmpChannelAction != null) {
          if (_tmpChannelAction.getUid() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpChannelAction.getUid());
          }
          stmt.bindLong(31, _tmpChannelAction.getType());
          if (_tmpChannelAction.getNotice() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpChannelAction.getNotice());
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // This adapter's bind body is identical to the REPLACE adapter's, index for index. Any schema
    // change has to be applied to both bodies, or the two insert paths will write different
    // columns.
    this.__insertionAdapterOfRoomMsgEntity_1 = new EntityInsertionAdapter<RoomMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder count as the REPLACE adapter. Only the conflict clause
        // differs: a conflicting row is skipped instead of overwriting the stored row.
        return "INSERT OR IGNORE INTO `room_msg` (`id`,`sid`,`type`,`status`,`content`,`lvStr`,`diary`,`mood`,`isReverse`,`createTime`,`emoticon`,`sessionType`,`album`,`arg1`,`arg2`,`extra`,`subContent`,`sender_uid`,`sender_nickname`,`sender_gender`,`sender_avatar`,`sender_isReal`,`sender_badgeName`,`sender_badgeId`,`sender_badgeColor`,`sender_badgeLevel`,`action_msg_uid`,`action_msg_type`,`action_msg_toast`,`channel_action_uid`,`channel_action_type`,`channel_action_notice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMsgEntity value) {
        // Binding from here down mirrors the REPLACE adapter. A null id is stored as NULL, and
        // primitives are always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSid());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getLvStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLvStr());
        }
        final String _tmp = __converter.fromDiary(value.getDiary());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __converter.fromMood(value.getMood());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final int _tmp_2 = value.isReverse() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getCreateTime());
        final String _tmp_3 = __converter.fromEmoticon(value.getEmoticon());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        stmt.bindLong(12, value.getSessionType());
        final String _tmp_4 = __converter.fromAlbum(value.getAlbum());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getArg1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getArg1());
        }
        if (value.getArg2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getArg2());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra());
        }
        if (value.getSubContent() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSubContent());
        }
        // The sender flattening matches indexes 18 to 26 of the REPLACE adapter, and a missing
        // sender nulls all nine columns.
        final EmbeddedSender _tmpSender = value.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getUid() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSender.getUid());
          }
          if (_tmpSender.getNickname() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSender.getNickname());
          }
          stmt.bindLong(20, _tmpSender.getGender());
          final String _tmp_5 = __converter.fromPhoto(_tmpSender.getAvatar());
          if (_tmp_5 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_5);
          }
          final Integer _tmp_6;
          final Boolean _tmp_7 = _tmpSender.isReal();
          if (_tmp_7 == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmp_7 ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_6);
          }
          if (_tmpSender.getBadgeName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSender.getBadgeName());
          }
          if (_tmpSender.getBadgeId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSender.getBadgeId());
          }
          if (_tmpSender.getBadgeColor() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSender.getBadgeColor());
          }
          if (_tmpSender.getBadgeLevel() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpSender.getBadgeLevel());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The action-message group matches indexes 27 to 29 of the REPLACE adapter.
        final EmbeddedActionMsg _tmpActionMsg = value.getActionMsg();
        if (_tmpActionMsg != null) {
          if (_tmpActionMsg.getUid() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpActionMsg.getUid());
          }
          stmt.bindLong(28, _tmpActionMsg.getType());
          if (_tmpActionMsg.getToast() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpActionMsg.getToast());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The channel-action group matches indexes 30 to 32 of the REPLACE adapter.
        final EmbeddedChannelAction _tmpChannelAction = value.getChannelAction();
        if (_tmpChannelAction != null) {
          if (_tmpChannelAction.getUid() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpChannelAction.getUid());
          }
          stmt.bindLong(31, _tmpChannelAction.getType());
          if (_tmpChannelAction.getNotice() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpChannelAction.getNotice());
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Placeholder 1 is the new status and placeholder 2 is the id. updateStatus binds them in that
    // order.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_msg SET status = ? WHERE id = ?";
        return _query;
      }
    };
    // Placeholders are status, then createTime, then id. updateStatusAndTime binds them in exactly
    // this order.
    this.__preparedStmtOfUpdateStatusAndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_msg SET status = ?, createTime = ? WHERE id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new content and placeholder 2 is the id.
    this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_msg SET content = ? WHERE id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new arg2 and placeholder 2 is the id.
    this.__preparedStmtOfUpdateArg2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_msg SET arg2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose status is exactly 1 and whose createTime is strictly below the bound
        // value are changed, to 3. Rows with any other status are left alone.
        final String _query = "UPDATE room_msg SET status = 3 WHERE status = 1 AND createTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySessionType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose sid and sessionType both match. Other session types sharing the
        // same sid are kept.
        final String _query = "DELETE FROM room_msg WHERE sid = ? AND sessionType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows by id alone, whatever their sid or session type.
        final String _query = "DELETE FROM room_msg WHERE id = ?";
        return _query;
      }
    };
  }
  
  @Override
  public void insertAll(final List<RoomMsgEntity> list) {
    // Throws if the caller is inside a suspending transaction, before any transaction or statement
    // is opened, so nothing needs undoing.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any single insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call. An
    // empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      // The REPLACE adapter binds and runs its statement once per element, in list order. When two
      // elements conflict with each other, the later one wins.
      __insertionAdapterOfRoomMsgEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public List<Long> insertAllAndGetIds(final List<RoomMsgEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in list order. Through Android's executeInsert, an element
      // skipped by OR IGNORE yields -1 in its slot, so callers can tell which messages were new.
      List<Long> _result = __insertionAdapterOfRoomMsgEntity_1.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void updateStatus(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if another caller holds it. It must be
    // released in the finally block below so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Indexes follow the placeholders in the SQL: status at 1, then id at 2.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null id is bound as NULL. In SQL, "id = NULL" is never true, so the update then changes no
    // rows rather than failing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The update runs in its own transaction. If executeUpdateDelete throws, endTransaction rolls
    // it back without marking success.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction in the same finally block, so the statement is
      // returned to the pool even when the update throws.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }
  
  @Override
  public int updateStatusAndTime(final String id, final int status, final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // createTime is bound at placeholder 2, between status and id, to match the SQL order.
    _stmt.bindLong(_argIndex, createTime);
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE touched. That count is returned only
      // after the transaction has been marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusAndTime.release(_stmt);
    }
  }
  
  @Override
  public void updateContent(final String id, final String content) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
    int _argIndex = 1;
    // A null content is stored as NULL, which clears the column instead of being skipped.
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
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
  
  @Override
  public void updateArg2(final String id, final int arg2) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateArg2.acquire();
    int _argIndex = 1;
    // arg2 is bound as a number here, so this method cannot set the column to NULL even though the
    // entity allows a null arg2.
    _stmt.bindLong(_argIndex, arg2);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateArg2.release(_stmt);
    }
  }
  
  @Override
  public void markExpired(final long expireTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkExpired.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expireTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkExpired.release(_stmt);
    }
  }
  
  @Override
  public void deleteBySessionType(final String sid, final int sessionType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySessionType.acquire();
    int _argIndex = 1;
    // A null sid matches no rows, because sid = NULL is never true, so nothing is deleted.
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 2;
    // sessionType is a primitive and is always bound, so the delete is always limited to one
    // session type.
    _stmt.bindLong(_argIndex, sessionType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySessionType.release(_stmt);
    }
  }
  
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id deletes nothing, for the same NULL-comparison reason as in the update methods.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
  
  @Override
  public DataSource.Factory<Integer, RoomMsgEntity> pageBySessionType(final String sid,
      final int sessionType) {
    // Rows come newest first, by createTime. Rows with equal createTime have no guaranteed
    // relative order, so a page boundary can fall between them in either order.
    final String _sql = "SELECT * FROM room_msg WHERE sid = ? AND sessionType = ? ORDER BY createTime DESC";
    // The query and its two arguments are bound once, here. Every DataSource the factory creates
    // reuses this same statement, so all of them page over the same sid and sessionType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionType);
    return new DataSource.Factory<Integer, RoomMsgEntity>() {
      @Override
      public LimitOffsetDataSource<RoomMsgEntity> create() {
        // LimitOffsetDataSource pages by wrapping the query with LIMIT and OFFSET. The false
        // argument means a page is not loaded inside a transaction, and the true argument
        // registers an observer on room_msg, so any write to that table invalidates the source and
        // the factory has to create a new one.
        return new LimitOffsetDataSource<RoomMsgEntity>(__db, _statement, false, true, "room_msg") {
          @Override
          protected List<RoomMsgEntity> convertRows(final Cursor cursor) {
            // Column positions are looked up once per page, before the row loop.
            // getColumnIndexOrThrow throws if a column is missing from SELECT *, which catches a
            // table schema that no longer matches these names.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(cursor, "sid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfLvStr = CursorUtil.getColumnIndexOrThrow(cursor, "lvStr");
            final int _cursorIndexOfDiary = CursorUtil.getColumnIndexOrThrow(cursor, "diary");
            final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
            final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(cursor, "isReverse");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfEmoticon = CursorUtil.getColumnIndexOrThrow(cursor, "emoticon");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            final int _cursorIndexOfArg1 = CursorUtil.getColumnIndexOrThrow(cursor, "arg1");
            final int _cursorIndexOfArg2 = CursorUtil.getColumnIndexOrThrow(cursor, "arg2");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfSubContent = CursorUtil.getColumnIndexOrThrow(cursor, "subContent");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "sender_uid");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "sender_nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "sender_gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "sender_avatar");
            final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(cursor, "sender_isReal");
            final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(cursor, "sender_badgeName");
            final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(cursor, "sender_badgeId");
            final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "sender_badgeColor");
            final int _cursorIndexOfBadgeLevel = CursorUtil.getColumnIndexOrThrow(cursor, "sender_badgeLevel");
            final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(cursor, "action_msg_uid");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "action_msg_type");
            final int _cursorIndexOfToast = CursorUtil.getColumnIndexOrThrow(cursor, "action_msg_toast");
            final int _cursorIndexOfUid_2 = CursorUtil.getColumnIndexOrThrow(cursor, "channel_action_uid");
            final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(cursor, "channel_action_type");
            final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(cursor, "channel_action_notice");
            // The list is presized to the cursor's row count, which for one page is at most the
            // page's LIMIT.
            final List<RoomMsgEntity> _result = new ArrayList<RoomMsgEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final RoomMsgEntity _item;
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
              final int _tmpType;
              // type and status are read with getInt with no null check, which matches the
              // adapters always binding them.
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              final String _tmpContent;
              if (cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpLvStr;
              if (cursor.isNull(_cursorIndexOfLvStr)) {
                _tmpLvStr = null;
              } else {
                _tmpLvStr = cursor.getString(_cursorIndexOfLvStr);
              }
              final Diary _tmpDiary;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfDiary)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfDiary);
              }
              // The Converter receives null for a NULL column, so toDiary decides what a missing
              // diary becomes. Mood, emoticon, album and avatar are handled the same way.
              _tmpDiary = __converter.toDiary(_tmp);
              final Mood _tmpMood;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfMood)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfMood);
              }
              _tmpMood = __converter.toMood(_tmp_1);
              final boolean _tmpIsReverse;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsReverse);
              // Any nonzero stored value reads as true, so a 1 written by the adapters comes back
              // as true.
              _tmpIsReverse = _tmp_2 != 0;
              final long _tmpCreateTime;
              // createTime is read as a long to keep the full range that was bound with bindLong.
              _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
              final EmoticonMsg _tmpEmoticon;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfEmoticon)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfEmoticon);
              }
              _tmpEmoticon = __converter.toEmoticon(_tmp_3);
              final int _tmpSessionType;
              _tmpSessionType = cursor.getInt(_cursorIndexOfSessionType);
              final Album _tmpAlbum;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfAlbum)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfAlbum);
              }
              _tmpAlbum = __converter.toAlbum(_tmp_4);
              final Integer _tmpArg1;
              if (cursor.isNull(_cursorIndexOfArg1)) {
                _tmpArg1 = null;
              } else {
                // arg1 and arg2 stay null when their columns are NULL. Otherwise they are read as
                // int, which holds every value written from an Integer.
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
              final String _tmpSubContent;
              if (cursor.isNull(_cursorIndexOfSubContent)) {
                _tmpSubContent = null;
              } else {
                _tmpSubContent = cursor.getString(_cursorIndexOfSubContent);
              }
              final EmbeddedSender _tmpSender;
              // The sender is rebuilt as null only when all nine sender columns are NULL. For
              // example, a row written with a sender whose fields are all null except gender 0
              // still has gender 0 stored, so it reads back as a non-null sender with null fields.
              if (cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfNickname) && cursor.isNull(_cursorIndexOfGender) && cursor.isNull(_cursorIndexOfAvatar) && cursor.isNull(_cursorIndexOfIsReal) && cursor.isNull(_cursorIndexOfBadgeName) && cursor.isNull(_cursorIndexOfBadgeId) && cursor.isNull(_cursorIndexOfBadgeColor) && cursor.isNull(_cursorIndexOfBadgeLevel)) {
                _tmpSender = null;
              } else {
                final String _tmpUid;
                if (cursor.isNull(_cursorIndexOfUid)) {
                  _tmpUid = null;
                } else {
                  _tmpUid = cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpNickname;
                if (cursor.isNull(_cursorIndexOfNickname)) {
                  _tmpNickname = null;
                } else {
                  _tmpNickname = cursor.getString(_cursorIndexOfNickname);
                }
                final int _tmpGender;
                // Gender is read without a null check. If the group is present but gender is NULL,
                // getInt on a NULL column yields 0.
                _tmpGender = cursor.getInt(_cursorIndexOfGender);
                final Photo _tmpAvatar;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfAvatar)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getString(_cursorIndexOfAvatar);
                }
                _tmpAvatar = __converter.toPhoto(_tmp_5);
                final Boolean _tmpIsReal;
                final Integer _tmp_6;
                // NULL stays null, so unknown stays distinct from false. A stored value maps to
                // true when nonzero.
                if (cursor.isNull(_cursorIndexOfIsReal)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = cursor.getInt(_cursorIndexOfIsReal);
                }
                if (_tmp_6 == null) {
                  _tmpIsReal = null;
                } else {
                  _tmpIsReal = _tmp_6 != 0;
                }
                final String _tmpBadgeName;
                if (cursor.isNull(_cursorIndexOfBadgeName)) {
                  _tmpBadgeName = null;
                } else {
                  _tmpBadgeName = cursor.getString(_cursorIndexOfBadgeName);
                }
                final String _tmpBadgeId;
                if (cursor.isNull(_cursorIndexOfBadgeId)) {
                  _tmpBadgeId = null;
                } else {
                  _tmpBadgeId = cursor.getString(_cursorIndexOfBadgeId);
                }
                final String _tmpBadgeColor;
                if (cursor.isNull(_cursorIndexOfBadgeColor)) {
                  _tmpBadgeColor = null;
                } else {
                  _tmpBadgeColor = cursor.getString(_cursorIndexOfBadgeColor);
                }
                final Integer _tmpBadgeLevel;
                if (cursor.isNull(_cursorIndexOfBadgeLevel)) {
                  _tmpBadgeLevel = null;
                } else {
                  _tmpBadgeLevel = cursor.getInt(_cursorIndexOfBadgeLevel);
                }
                // Arguments are passed in the order the EmbeddedSender constructor takes them,
                // which is the same order as the columns.
                _tmpSender = new EmbeddedSender(_tmpUid,_tmpNickname,_tmpGender,_tmpAvatar,_tmpIsReal,_tmpBadgeName,_tmpBadgeId,_tmpBadgeColor,_tmpBadgeLevel);
              }
              final EmbeddedActionMsg _tmpActionMsg;
              // The action message is null only when uid, type and toast are all NULL. Otherwise
              // it is rebuilt, with a NULL type read as 0.
              if (cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfToast)) {
                _tmpActionMsg = null;
              } else {
                final String _tmpUid_1;
                if (cursor.isNull(_cursorIndexOfUid_1)) {
                  _tmpUid_1 = null;
                } else {
                  _tmpUid_1 = cursor.getString(_cursorIndexOfUid_1);
                }
                final int _tmpType_1;
                _tmpType_1 = cursor.getInt(_cursorIndexOfType_1);
                final String _tmpToast;
                if (cursor.isNull(_cursorIndexOfToast)) {
                  _tmpToast = null;
                } else {
                  _tmpToast = cursor.getString(_cursorIndexOfToast);
                }
                _tmpActionMsg = new EmbeddedActionMsg(_tmpUid_1,_tmpType_1,_tmpToast);
              }
              final EmbeddedChannelAction _tmpChannelAction;
              // The channel action follows the same all-NULL rule as the action message, over its
              // three channel_action_ columns.
              if (cursor.isNull(_cursorIndexOfUid_2) && cursor.isNull(_cursorIndexOfType_2) && cursor.isNull(_cursorIndexOfNotice)) {
                _tmpChannelAction = null;
              } else {
                final String _tmpUid_2;
                if (cursor.isNull(_cursorIndexOfUid_2)) {
                  _tmpUid_2 = null;
                } else {
                  _tmpUid_2 = cursor.getString(_cursorIndexOfUid_2);
                }
                final int _tmpType_2;
                _tmpType_2 = cursor.getInt(_cursorIndexOfType_2);
                final String _tmpNotice;
                if (cursor.isNull(_cursorIndexOfNotice)) {
                  _tmpNotice = null;
                } else {
                  _tmpNotice = cursor.getString(_cursorIndexOfNotice);
                }
                _tmpChannelAction = new EmbeddedChannelAction(_tmpUid_2,_tmpType_2,_tmpNotice);
              }
              // The constructor order differs from the column order: the three embedded groups
              // come right after createTime, and emoticon follows them. Keep this in mind when
              // adding fields.
              _item = new RoomMsgEntity(_tmpId,_tmpSid,_tmpType,_tmpStatus,_tmpContent,_tmpLvStr,_tmpDiary,_tmpMood,_tmpIsReverse,_tmpCreateTime,_tmpSender,_tmpActionMsg,_tmpChannelAction,_tmpEmoticon,_tmpSessionType,_tmpAlbum,_tmpArg1,_tmpArg2,_tmpExtra,_tmpSubContent);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
  
  @Override
  public RoomMsgEntity getById(final String id) {
    final String _sql = "SELECT * FROM room_msg WHERE id = ?";
    // A pooled query object with one argument slot. It is given back through release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row under SQL equality, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, with no cancellation signal. The cursor must be
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLvStr = CursorUtil.getColumnIndexOrThrow(_cursor, "lvStr");
      final int _cursorIndexOfDiary = CursorUtil.getColumnIndexOrThrow(_cursor, "diary");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfEmoticon = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticon");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg1");
      final int _cursorIndexOfArg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg2");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfSubContent = CursorUtil.getColumnIndexOrThrow(_cursor, "subContent");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_uid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatar");
      final int _cursorIndexOfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_isReal");
      final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_badgeName");
      final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_badgeId");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_badgeColor");
      final int _cursorIndexOfBadgeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_badgeLevel");
      final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action_msg_uid");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action_msg_type");
      final int _cursorIndexOfToast = CursorUtil.getColumnIndexOrThrow(_cursor, "action_msg_toast");
      final int _cursorIndexOfUid_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_action_uid");
      final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_action_type");
      final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_action_notice");
      final RoomMsgEntity _result;
      // Only the first matching row is mapped. Any further rows the cursor holds are ignored.
      if(_cursor.moveToFirst()) {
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
        final String _tmpLvStr;
        if (_cursor.isNull(_cursorIndexOfLvStr)) {
          _tmpLvStr = null;
        } else {
          _tmpLvStr = _cursor.getString(_cursorIndexOfLvStr);
        }
        final Diary _tmpDiary;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDiary)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDiary);
        }
        _tmpDiary = __converter.toDiary(_tmp);
        final Mood _tmpMood;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMood)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMood);
        }
        _tmpMood = __converter.toMood(_tmp_1);
        final boolean _tmpIsReverse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReverse);
        _tmpIsReverse = _tmp_2 != 0;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final EmoticonMsg _tmpEmoticon;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEmoticon)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEmoticon);
        }
        _tmpEmoticon = __converter.toEmoticon(_tmp_3);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
        final Album _tmpAlbum;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAlbum);
        }
        _tmpAlbum = __converter.toAlbum(_tmp_4);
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
        final String _tmpSubContent;
        if (_cursor.isNull(_cursorIndexOfSubContent)) {
          _tmpSubContent = null;
        } else {
          _tmpSubContent = _cursor.getString(_cursorIndexOfSubContent);
        }
        final EmbeddedSender _tmpSender;
        // Same all-columns-NULL test as the paging reader. A null sender written by either adapter
        // reads back as null here too.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfNickname) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfIsReal) && _cursor.isNull(_cursorIndexOfBadgeName) && _cursor.isNull(_cursorIndexOfBadgeId) && _cursor.isNull(_cursorIndexOfBadgeColor) && _cursor.isNull(_cursorIndexOfBadgeLevel)) {
          _tmpSender = null;
        } else {
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          final int _tmpGender;
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          final Photo _tmpAvatar;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfAvatar);
          }
          _tmpAvatar = __converter.toPhoto(_tmp_5);
          final Boolean _tmpIsReal;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsReal)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReal);
          }
          if (_tmp_6 == null) {
            _tmpIsReal = null;
          } else {
            _tmpIsReal = _tmp_6 != 0;
          }
          final String _tmpBadgeName;
          if (_cursor.isNull(_cursorIndexOfBadgeName)) {
            _tmpBadgeName = null;
          } else {
            _tmpBadgeName = _cursor.getString(_cursorIndexOfBadgeName);
          }
          final String _tmpBadgeId;
          if (_cursor.isNull(_cursorIndexOfBadgeId)) {
            _tmpBadgeId = null;
          } else {
            _tmpBadgeId = _cursor.getString(_cursorIndexOfBadgeId);
          }
          final String _tmpBadgeColor;
          if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
            _tmpBadgeColor = null;
          } else {
            _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
          }
          final Integer _tmpBadgeLevel;
          if (_cursor.isNull(_cursorIndexOfBadgeLevel)) {
            _tmpBadgeLevel = null;
          } else {
            _tmpBadgeLevel = _cursor.getInt(_cursorIndexOfBadgeLevel);
          }
          _tmpSender = new EmbeddedSender(_tmpUid,_tmpNickname,_tmpGender,_tmpAvatar,_tmpIsReal,_tmpBadgeName,_tmpBadgeId,_tmpBadgeColor,_tmpBadgeLevel);
        }
        final EmbeddedActionMsg _tmpActionMsg;
        // The action message is rebuilt unless all three of its columns are NULL, matching the
        // write side's treatment of a null group.
        if (_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfToast)) {
          _tmpActionMsg = null;
        } else {
          final String _tmpUid_1;
          if (_cursor.isNull(_cursorIndexOfUid_1)) {
            _tmpUid_1 = null;
          } else {
            _tmpUid_1 = _cursor.getString(_cursorIndexOfUid_1);
          }
          final int _tmpType_1;
          _tmpType_1 = _cursor.getInt(_cursorIndexOfType_1);
          final String _tmpToast;
          if (_cursor.isNull(_cursorIndexOfToast)) {
            _tmpToast = null;
          } else {
            _tmpToast = _cursor.getString(_cursorIndexOfToast);
          }
          _tmpActionMsg = new EmbeddedActionMsg(_tmpUid_1,_tmpType_1,_tmpToast);
        }
        final EmbeddedChannelAction _tmpChannelAction;
        // The channel action uses the same three-column NULL test as the paging reader.
        if (_cursor.isNull(_cursorIndexOfUid_2) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfNotice)) {
          _tmpChannelAction = null;
        } else {
          final String _tmpUid_2;
          if (_cursor.isNull(_cursorIndexOfUid_2)) {
            _tmpUid_2 = null;
          } else {
            _tmpUid_2 = _cursor.getString(_cursorIndexOfUid_2);
          }
          final int _tmpType_2;
          _tmpType_2 = _cursor.getInt(_cursorIndexOfType_2);
          final String _tmpNotice;
          if (_cursor.isNull(_cursorIndexOfNotice)) {
            _tmpNotice = null;
          } else {
            _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
          }
          _tmpChannelAction = new EmbeddedChannelAction(_tmpUid_2,_tmpType_2,_tmpNotice);
        }
        // Same constructor argument order as in the paging reader, with the embedded groups placed
        // before emoticon.
        _result = new RoomMsgEntity(_tmpId,_tmpSid,_tmpType,_tmpStatus,_tmpContent,_tmpLvStr,_tmpDiary,_tmpMood,_tmpIsReverse,_tmpCreateTime,_tmpSender,_tmpActionMsg,_tmpChannelAction,_tmpEmoticon,_tmpSessionType,_tmpAlbum,_tmpArg1,_tmpArg2,_tmpExtra,_tmpSubContent);
      } else {
        // No matching row gives a null result rather than an exception, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws, for
      // example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public Integer countBySessionType(final String sid, final int sessionType) {
    // COUNT(id) skips rows whose id is NULL, and the type filter drops types 21 and 25. For
    // example, five matching rows of which two have type 21 give a count of 3.
    final String _sql = "SELECT COUNT(id) FROM room_msg WHERE sid = ? AND sessionType = ? AND type != 21 AND type != 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate COUNT without GROUP BY always yields exactly one row holding a number, so
      // this branch reads it. A sid with no matching rows returns 0.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  /**
   * Reports which type converters this DAO needs from outside. It returns an empty list, since the
   * Converter used here is created in the field initializer.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
