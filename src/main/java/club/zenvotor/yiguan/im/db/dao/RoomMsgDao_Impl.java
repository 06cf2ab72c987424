/*
 * Reads and writes session rows for one user's database. Whole records go in through the insertion
 * adapter with INSERT OR REPLACE inside one transaction. Each single-column change has one
 * prepared UPDATE or DELETE statement, which its method acquires from a SharedSQLiteStatement,
 * binds, runs in a transaction and then releases. Reads bind a RoomSQLiteQuery and pass the cursor
 * to __readSessionRecords, the one place that maps columns back to SessionRecord, EmbeddedRoom and
 * EmbeddedUser. The paged lists and loadSession watch session_record, so any write made here makes
 * them reload.
 */
package club.zenvotor.yiguan.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.zenvotor.yiguan.data.net.model.Photo;
import club.zenvotor.yiguan.im.db.entity.EmbeddedRoom;
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser;
import club.zenvotor.yiguan.im.db.entity.SessionRecord;
import club.zenvotor.yiguan.im.db.entity.converters.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the session_record table (GDatabase.getRoomMsgDao, typed SessionDao). Rows are
 * keyed by (id, type); the embedded room and the other and self users are flattened into room_,
 * other_ and self_ prefixed columns, and an embedded object whose columns are all NULL reads back
 * as null. Photo columns go through the shared Converter.
 */
public final class RoomMsgDao_Impl implements SessionDao {
  /**
   * The database that every statement and query runs against; its transaction calls wrap each
   * write below.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole SessionRecord as one row of 66 bound values; the bind method below gives the
   * column order.
   */
  private final EntityInsertionAdapter<SessionRecord> __insertionAdapterOfSessionRecord;

  /**
   * One Converter turns every Photo to and from its stored string, on write and on read: the
   * background and both avatars.
   */
  private final Converter __converter = new Converter();

  /**
   * Each UPDATE is prepared once per DAO instance. Its method acquires it, binds every
   * placeholder, runs it and releases it, so values left over from an earlier call are overwritten
   * each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSession;

  /**
   * Removes one session, matched on both id and type.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  /**
   * Clears the whole table: no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Writes the extra column, which updateMembers fills with a members JSON string.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMembers;

  /**
   * Takes no type argument; the type is fixed in its SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  /**
   * Sets a constant, so only the id and type are bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfUnmaskSelf;

  /**
   * Touches the self user's avatar column only.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;

  /**
   * Touches the session's own background column, outside the embedded users.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackground;

  /**
   * Touches a room_ column, so it can change whether the room reads back as null.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBadgeFanCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBanned;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClosed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDnd;

  /**
   * Writes the int as given; favedSessions filters on the value 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFaved;

  /**
   * Targets the other user's follow flag, not the self user's.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHasBadgeOfThisHost;

  /**
   * Targets self_nickname; other_nickname is only set by inserts.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNickname;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReported;

  /**
   * Changes three room badge columns in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoomBadge;

  /**
   * Changes four self badge columns in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelfBadge;

  /**
   * Builds the insertion adapter and every shared statement up front; nothing here touches the
   * database yet.
   */
  public RoomMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionRecord = new EntityInsertionAdapter<SessionRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE on the (id, type) key deletes any old row first, so every column comes from
        // the new record, unread included. For example, saving a session again with unread 0 wipes
        // a stored unread of 4. Columns 1 to 18 belong to the session itself, 19 to 32 to the
        // room, 33 to 49 to the other user and 50 to 66 to the self user.
        return "INSERT OR REPLACE INTO `session_record` (`id`,`type`,`lastMessage`,`lastTime`,`lastLv`,`unread`,`banned`,`closed`,`reported`,`faved`,`priority`,`status`,`dnd`,`syncLv`,`background`,`arg1`,`arg2`,`extra`,`room_id`,`room_name`,`room_desc`,`room_number`,`room_category`,`room_isGame`,`room_ownerId`,`room_arg1`,`room_arg2`,`room_extra`,`room_badgeName`,`room_badgeId`,`room_badgeFanCount`,`room_badgeColor`,`other_nickname`,`other_gender`,`other_identity`,`other_channelId`,`other_avatar`,`other_isReal`,`other_uid`,`other_arg1`,`other_arg2`,`other_extra`,`other_isFollow`,`other_hasBadgeOfThisHost`,`other_badgeId`,`other_badgeName`,`other_badgeColor`,`other_badgeLevel`,`other_unencryptedUId`,`self_nickname`,`self_gender`,`self_identity`,`self_channelId`,`self_avatar`,`self_isReal`,`self_uid`,`self_arg1`,`self_arg2`,`self_extra`,`self_isFollow`,`self_hasBadgeOfThisHost`,`self_badgeId`,`self_badgeName`,`self_badgeColor`,`self_badgeLevel`,`self_unencryptedUId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionRecord value) {
        // Placeholders are 1-based and follow the column list: a nullable value binds NULL
        // explicitly, while type, lastLv, unread, banned, closed, priority and status bind
        // directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getLastMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastMessage());
        }
        if (value.getLastTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastTime());
        }
        stmt.bindLong(5, value.getLastLv());
        stmt.bindLong(6, value.getUnread());
        stmt.bindLong(7, value.getBanned());
        stmt.bindLong(8, value.getClosed());
        // Booleans are stored as 1 or 0; the reader maps any non-zero value back to true.
        final int _tmp = value.getReported() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.getFaved() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getPriority());
        stmt.bindLong(12, value.getStatus());
        if (value.getDnd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDnd());
        }
        if (value.getSyncLv() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSyncLv());
        }
        // The converter's string is stored, not the Photo; a null result binds NULL.
        final String _tmp_2 = __converter.fromPhoto(value.getBackground());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getArg1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getArg1());
        }
        if (value.getArg2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getArg2());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExtra());
        }
        // A null room fills its 14 columns with NULL, and the reader turns that back into a null
        // room. A room object writes category and isGame as numbers, so even a room with every
        // other field null reads back as an object.
        final EmbeddedRoom _tmpRoom = value.getRoom();
        if (_tmpRoom != null) {
          if (_tmpRoom.getId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRoom.getId());
          }
          if (_tmpRoom.getName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpRoom.getName());
          }
          if (_tmpRoom.getDesc() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpRoom.getDesc());
          }
          if (_tmpRoom.getNumber() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpRoom.getNumber());
          }
          // category and isGame are primitives: they are never NULL while a room is present.
          stmt.bindLong(23, _tmpRoom.getCategory());
          final int _tmp_3 = _tmpRoom.isGame() ? 1 : 0;
          stmt.bindLong(24, _tmp_3);
          if (_tmpRoom.getOwnerId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpRoom.getOwnerId());
          }
          if (_tmpRoom.getArg1() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpRoom.getArg1());
          }
          if (_tmpRoom.getArg2() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpRoom.getArg2());
          }
          if (_tmpRoom.getExtra() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpRoom.getExtra());
          }
          if (_tmpRoom.getBadgeName() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpRoom.getBadgeName());
          }
          if (_tmpRoom.getBadgeId() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpRoom.getBadgeId());
          }
          if (_tmpRoom.getBadgeFanCount() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpRoom.getBadgeFanCount());
          }
          if (_tmpRoom.getBadgeColor() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpRoom.getBadgeColor());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Every field of the other user is nullable. Unlike the room, an EmbeddedUser whose fields
        // are all null, with an avatar that converts to null, writes 17 NULLs and reads back as a
        // null user.
        final EmbeddedUser _tmpOther = value.getOther();
        if (_tmpOther != null) {
          if (_tmpOther.getNickname() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpOther.getNickname());
          }
          if (_tmpOther.getGender() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpOther.getGender());
          }
          if (_tmpOther.getIdentity() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpOther.getIdentity());
          }
          if (_tmpOther.getChannelId() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpOther.getChannelId());
          }
          final String _tmp_4 = __converter.fromPhoto(_tmpOther.getAvatar());
          if (_tmp_4 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmp_4);
          }
          // Nullable Booleans keep three states: null binds NULL, true binds 1 and false binds 0.
          final Integer _tmp_5;
          final Boolean _tmp_6 = _tmpOther.isReal();
          if (_tmp_6 == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmp_6 ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmp_5);
          }
          if (_tmpOther.getUid() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpOther.getUid());
          }
          if (_tmpOther.getArg1() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpOther.getArg1());
          }
          if (_tmpOther.getArg2() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _tmpOther.getArg2());
          }
          if (_tmpOther.getExtra() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpOther.getExtra());
          }
          final Integer _tmp_7;
          final Boolean _tmp_8 = _tmpOther.isFollow();
          if (_tmp_8 == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmp_8 ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmp_7);
          }
          final Integer _tmp_9;
          final Boolean _tmp_10 = _tmpOther.getHasBadgeOfThisHost();
          if (_tmp_10 == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmp_10 ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindLong(44, _tmp_9);
          }
          if (_tmpOther.getBadgeId() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpOther.getBadgeId());
          }
          if (_tmpOther.getBadgeName() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpOther.getBadgeName());
          }
          if (_tmpOther.getBadgeColor() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpOther.getBadgeColor());
          }
          if (_tmpOther.getBadgeLevel() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmpOther.getBadgeLevel());
          }
          if (_tmpOther.getUnencryptedUId() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpOther.getUnencryptedUId());
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
        // The self user takes columns 50 to 66, in the same field order as the other user's 33 to
        // 49.
        final EmbeddedUser _tmpSelf = value.getSelf();
        if (_tmpSelf != null) {
          if (_tmpSelf.getNickname() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpSelf.getNickname());
          }
          if (_tmpSelf.getGender() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindLong(51, _tmpSelf.getGender());
          }
          if (_tmpSelf.getIdentity() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindLong(52, _tmpSelf.getIdentity());
          }
          if (_tmpSelf.getChannelId() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindLong(53, _tmpSelf.getChannelId());
          }
          final String _tmp_11 = __converter.fromPhoto(_tmpSelf.getAvatar());
          if (_tmp_11 == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmp_11);
          }
          final Integer _tmp_12;
          final Boolean _tmp_13 = _tmpSelf.isReal();
          if (_tmp_13 == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmp_13 ? 1 : 0;
          }
          if (_tmp_12 == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _tmp_12);
          }
          if (_tmpSelf.getUid() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpSelf.getUid());
          }
          if (_tmpSelf.getArg1() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmpSelf.getArg1());
          }
          if (_tmpSelf.getArg2() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _tmpSelf.getArg2());
          }
          if (_tmpSelf.getExtra() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpSelf.getExtra());
          }
          final Integer _tmp_14;
          final Boolean _tmp_15 = _tmpSelf.isFollow();
          if (_tmp_15 == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmp_15 ? 1 : 0;
          }
          if (_tmp_14 == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _tmp_14);
          }
          final Integer _tmp_16;
          final Boolean _tmp_17 = _tmpSelf.getHasBadgeOfThisHost();
          if (_tmp_17 == null) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _tmp_17 ? 1 : 0;
          }
          if (_tmp_16 == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindLong(61, _tmp_16);
          }
          if (_tmpSelf.getBadgeId() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpSelf.getBadgeId());
          }
          if (_tmpSelf.getBadgeName() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpSelf.getBadgeName());
          }
          if (_tmpSelf.getBadgeColor() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpSelf.getBadgeColor());
          }
          if (_tmpSelf.getBadgeLevel() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindLong(65, _tmpSelf.getBadgeLevel());
          }
          if (_tmpSelf.getUnencryptedUId() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmpSelf.getUnencryptedUId());
          }
        } else {
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
        }
      }
    };
    // Adds the bound count to unread rather than setting it, and replaces lastMessage and lastTime
    // in the same statement.
    this.__preparedStmtOfUpdateSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET unread = unread + ?, lastMessage = ?, lastTime = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session_record WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session_record";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET extra = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only type 1 rows are renamed, the same type that groupSessions lists; a row with a
        // matching id and another type is left alone.
        final String _query = "UPDATE session_record SET room_name = ? WHERE id = ? AND type = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUnmaskSelf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets self_isReal to 1 whatever it held. A row whose self columns were all NULL then
        // reads back with a self user that holds only isReal = true.
        final String _query = "UPDATE session_record SET self_isReal = 1 WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET self_avatar = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBackground = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET background = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBadgeFanCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writing a non-NULL value gives a row that had no room a non-null room on its next read.
        final String _query = "UPDATE session_record SET room_badgeFanCount = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBanned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET banned = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClosed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET closed = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDnd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET dnd = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFaved = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET faved = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFollowed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row with no other user gains one that holds only isFollow once this writes 1 or 0.
        final String _query = "UPDATE session_record SET other_isFollow = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasBadgeOfThisHost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET self_hasBadgeOfThisHost = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNickname = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET self_nickname = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReported = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET reported = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomBadge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Passing three nulls clears the badge; if every other room column is NULL too, the room
        // then reads back as null.
        final String _query = "UPDATE session_record SET room_badgeId = ?, room_badgeName = ?, room_badgeColor = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelfBadge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // badgeLevel is the fourth bound value, before the WHERE arguments.
        final String _query = "UPDATE session_record SET self_badgeId = ?, self_badgeName = ?, self_badgeColor = ?, self_badgeLevel = ? WHERE id = ? AND type = ?";
        return _query;
      }
    };
  }

  /**
   * All records go in one transaction: if one insert throws, endTransaction rolls back the ones
   * before it. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(final List<SessionRecord> sessions) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the statement once for each record, in list order; a later record with the
      // same id and type replaces an earlier one.
      __insertionAdapterOfSessionRecord.insert(sessions);
      // Without this call, endTransaction rolls every write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 1 when the (sid, type) session exists and 0 when it does
   * not, since nothing is created here. Example: unread 3 with count 2 becomes 5, and the new last
   * message and time replace the old ones; a negative count lowers unread.
   */
  @Override
  public int updateSession(final String sid, final int type, final int count, final String lastMessage, final long lastTime) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared statement, or a new one while another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSession.acquire();
    int _argIndex = 1;
    // Binding follows the order of the ? marks in the SQL: count, lastMessage and lastTime, then
    // the WHERE values.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    if (lastMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessage);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastTime);
    _argIndex = 4;
    // A null sid binds NULL, and id = NULL matches no row in SQL, so the update changes nothing
    // and returns 0.
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the changed-row count that becomes the result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement is handed back even when the update throws.
      __preparedStmtOfUpdateSession.release(_stmt);
    }
  }

  /**
   * Replaces the extra column of one session with the given JSON, and null clears it; nothing is
   * read or merged first.
   */
  @Override
  public void updateMembers(final String gid, final int type, final String membersJson) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMembers.acquire();
    int _argIndex = 1;
    if (membersJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, membersJson);
    }
    _argIndex = 2;
    if (gid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMembers.release(_stmt);
    }
  }

  /**
   * gid is matched against the id column, and only within the fixed type of the statement.
   */
  @Override
  public void updateGroupName(final String gid, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (gid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  /**
   * Removes at most the one row with this id and type; a missing row is not an error.
   */
  @Override
  public void deleteSession(final String id, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  /**
   * Removes every session of every type from this user's database; the letters table is untouched.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Only the key is bound; the flag value is part of the SQL.
   */
  @Override
  public void unmaskSelf(final String sid, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnmaskSelf.acquire();
    int _argIndex = 1;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnmaskSelf.release(_stmt);
    }
  }

  /**
   * Writes self_avatar only, and the other user's avatar keeps its value. The Photo goes through
   * the same converter as inserts do.
   */
  @Override
  public void updateAvatar(final String sid, final int type, final Photo avatar) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
    int _argIndex = 1;
    // A Photo that converts to null clears the column.
    final String _tmp = __converter.fromPhoto(avatar);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAvatar.release(_stmt);
    }
  }

  /**
   * The converted background replaces the stored one; a null conversion clears it.
   */
  @Override
  public void updateBackground(final String sid, final int type, final Photo background) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackground.acquire();
    int _argIndex = 1;
    final String _tmp = __converter.fromPhoto(background);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBackground.release(_stmt);
    }
  }

  /**
   * fanCount is nullable, and null binds NULL.
   */
  @Override
  public void updateBadgeFanCount(final String sid, final int type, final Integer fanCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBadgeFanCount.acquire();
    int _argIndex = 1;
    if (fanCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, fanCount);
    }
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBadgeFanCount.release(_stmt);
    }
  }

  /**
   * The int is stored as given, with no range check.
   */
  @Override
  public void updateBanned(final String sid, final int type, final int banned) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBanned.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, banned);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBanned.release(_stmt);
    }
  }

  /**
   * The int is stored as given, with no range check.
   */
  @Override
  public void updateClosed(final String sid, final int type, final int closed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClosed.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, closed);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClosed.release(_stmt);
    }
  }

  /**
   * The column is nullable, but this method always writes a number, so it never clears dnd.
   */
  @Override
  public void updateDnd(final String sid, final int type, final int dnd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dnd);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDnd.release(_stmt);
    }
  }

  /**
   * Stores the int as given. The reader treats any non-zero value as true, while favedSessions
   * keeps only faved = 1, so pass 1 or 0: a stored 2 reads as faved but is left out of that list.
   */
  @Override
  public void updateFaved(final String sid, final int type, final int faved) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFaved.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, faved);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFaved.release(_stmt);
    }
  }

  /**
   * The boolean becomes 1 or 0, so this never clears the column to NULL.
   */
  @Override
  public void updateFollowed(final String sid, final int type, final boolean isFollow) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowed.acquire();
    int _argIndex = 1;
    final int _tmp = isFollow ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFollowed.release(_stmt);
    }
  }

  /**
   * Null writes NULL. If that leaves every self column NULL, the row reads back with a null self.
   */
  @Override
  public void updateHasBadgeOfThisHost(final String sid, final int type, final Boolean hasBadgeOfThisHost) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasBadgeOfThisHost.acquire();
    int _argIndex = 1;
    // Keeps three states: null, 1 or 0.
    final Integer _tmp = hasBadgeOfThisHost == null ? null : (hasBadgeOfThisHost ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHasBadgeOfThisHost.release(_stmt);
    }
  }

  /**
   * Changes self_nickname only; other_nickname stays as it was last inserted.
   */
  @Override
  public void updateNickname(final String sid, final int type, final String nickname) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNickname.acquire();
    int _argIndex = 1;
    if (nickname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNickname.release(_stmt);
    }
  }

  /**
   * The int is stored as given; the reader maps any non-zero value to true.
   */
  @Override
  public void updateReported(final String sid, final int type, final int reported) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReported.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reported);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReported.release(_stmt);
    }
  }

  /**
   * Binds badgeId, badgeName and badgeColor in that order, then the key. Any non-null value can
   * turn a row that had a null room into one with a room.
   */
  @Override
  public void updateRoomBadge(final String sid, final int type, final String badgeId, final String badgeName, final String badgeColor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomBadge.acquire();
    int _argIndex = 1;
    if (badgeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, badgeId);
    }
    _argIndex = 2;
    if (badgeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, badgeName);
    }
    _argIndex = 3;
    if (badgeColor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, badgeColor);
    }
    _argIndex = 4;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomBadge.release(_stmt);
    }
  }

  /**
   * Binds badgeId, badgeName, badgeColor and badgeLevel, then the key. A non-null value gives a
   * row with no self user a self user that holds just these badge fields.
   */
  @Override
  public void updateSelfBadge(final String sid, final int type, final String badgeId, final String badgeName, final String badgeColor, final Integer badgeLevel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelfBadge.acquire();
    int _argIndex = 1;
    if (badgeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, badgeId);
    }
    _argIndex = 2;
    if (badgeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, badgeName);
    }
    _argIndex = 3;
    if (badgeColor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, badgeColor);
    }
    _argIndex = 4;
    if (badgeLevel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, badgeLevel);
    }
    _argIndex = 5;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelfBadge.release(_stmt);
    }
  }

  /**
   * Type 5 rows are left out of this list but stay in the table and in count(). Rows sort by
   * priority, then newest lastTime; SQLite treats a NULL lastTime as smallest, so such rows come
   * last within their priority. Example: priority 1 at time 100 lists above priority 0 at time
   * 900.
   */
  @Override
  public DataSource.Factory<Integer, SessionRecord> allSessions() {
    final String _sql = "SELECT * FROM session_record WHERE type != 5 ORDER BY priority DESC, lastTime DESC";
    // Acquired once per factory and shared by every data source it creates; each source runs it
    // with LIMIT and OFFSET for each page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SessionRecord>() {
      @Override
      public LimitOffsetDataSource<SessionRecord> create() {
        // false: pages are not read in a transaction; true: the source observes session_record and
        // is invalidated when it changes, after which a new source is created from this factory.
        return new LimitOffsetDataSource<SessionRecord>(__db, _statement, false, true, "session_record") {
          @Override
          protected List<SessionRecord> convertRows(final Cursor cursor) {
            // Each page's cursor is mapped by the same reader that the single-row lookups use.
            return __readSessionRecords(cursor);
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, SessionRecord> groupSessions() {
    // Only type 1 rows, in the same priority and time order as allSessions.
    final String _sql = "SELECT * FROM session_record WHERE type = 1 ORDER BY priority DESC, lastTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SessionRecord>() {
      @Override
      public LimitOffsetDataSource<SessionRecord> create() {
        return new LimitOffsetDataSource<SessionRecord>(__db, _statement, false, true, "session_record") {
          @Override
          protected List<SessionRecord> convertRows(final Cursor cursor) {
            return __readSessionRecords(cursor);
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, SessionRecord> favedSessions() {
    // Needs faved stored exactly as 1; type 5 is left out as in allSessions.
    final String _sql = "SELECT * FROM session_record WHERE faved = 1 AND type != 5 ORDER BY priority DESC, lastTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SessionRecord>() {
      @Override
      public LimitOffsetDataSource<SessionRecord> create() {
        return new LimitOffsetDataSource<SessionRecord>(__db, _statement, false, true, "session_record") {
          @Override
          protected List<SessionRecord> convertRows(final Cursor cursor) {
            return __readSessionRecords(cursor);
          }
        };
      }
    };
  }

  /**
   * Counts every row, type 5 included.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM session_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first; null: no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 fallback covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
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
   * Returns the row keyed by id and type, or null when there is none; a null id binds NULL and so
   * yields null.
   */
  @Override
  public SessionRecord findSession(final String id, final int type) {
    final String _sql = "SELECT * FROM session_record WHERE id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SessionRecord> _rows = __readSessionRecords(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same lookup as findSession: the record, or null when the session is absent.
   */
  @Override
  public SessionRecord getSession(final String id, final int type) {
    final String _sql = "SELECT * FROM session_record WHERE id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SessionRecord> _rows = __readSessionRecords(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query runs off the main thread when the LiveData is first observed, and again after any
   * change to session_record, even a change to another session, so observers can receive the same
   * record repeatedly. The value is null while the session does not exist, and becomes the record
   * once it is inserted.
   */
  @Override
  public LiveData<SessionRecord> loadSession(final String id, final int type) {
    final String _sql = "SELECT * FROM session_record WHERE id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // false: each re-run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"session_record"}, false, new Callable<SessionRecord>() {
      @Override
      public SessionRecord call() throws Exception {
        // Each run reuses the same bound statement, so the id and type stay fixed for the life of
        // this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SessionRecord> _rows = __readSessionRecords(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is needed for every re-run, so it is handed back to the pool only when the
        // callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns every row of the type, type 5 included when that type is asked for. There is no ORDER
   * BY, so the order is whatever SQLite returns; an empty list comes back when nothing matches.
   */
  @Override
  public List<SessionRecord> getSessionsByType(final int type) {
    final String _sql = "SELECT * FROM session_record WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readSessionRecords(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps every remaining row of a SELECT * over session_record. Columns are looked up by name.
   */
  private List<SessionRecord> __readSessionRecords(final Cursor _cursor) {
    // Indexes are looked up once per cursor. A column missing from the result throws, so each
    // caller selects every column.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
    final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
    final int _cursorIndexOfLastLv = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLv");
    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
    final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
    final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
    final int _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
    final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfDnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dnd");
    final int _cursorIndexOfSyncLv = CursorUtil.getColumnIndexOrThrow(_cursor, "syncLv");
    final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
    final int _cursorIndexOfArg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg1");
    final int _cursorIndexOfArg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arg2");
    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
    final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
    final int _cursorIndexOfRoomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "room_desc");
    final int _cursorIndexOfRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "room_number");
    final int _cursorIndexOfRoomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "room_category");
    final int _cursorIndexOfRoomIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "room_isGame");
    final int _cursorIndexOfRoomOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_ownerId");
    final int _cursorIndexOfRoomArg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "room_arg1");
    final int _cursorIndexOfRoomArg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "room_arg2");
    final int _cursorIndexOfRoomExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "room_extra");
    final int _cursorIndexOfRoomBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_badgeName");
    final int _cursorIndexOfRoomBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_badgeId");
    final int _cursorIndexOfRoomBadgeFanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_badgeFanCount");
    final int _cursorIndexOfRoomBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "room_badgeColor");
    final int _cursorIndexOfOtherNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "other_nickname");
    final int _cursorIndexOfOtherGender = CursorUtil.getColumnIndexOrThrow(_cursor, "other_gender");
    final int _cursorIndexOfOtherIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "other_identity");
    final int _cursorIndexOfOtherChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "other_channelId");
    final int _cursorIndexOfOtherAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "other_avatar");
    final int _cursorIndexOfOtherIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "other_isReal");
    final int _cursorIndexOfOtherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "other_uid");
    final int _cursorIndexOfOtherArg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other_arg1");
    final int _cursorIndexOfOtherArg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other_arg2");
    final int _cursorIndexOfOtherExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "other_extra");
    final int _cursorIndexOfOtherIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "other_isFollow");
    final int _cursorIndexOfOtherHasBadgeOfThisHost = CursorUtil.getColumnIndexOrThrow(_cursor, "other_hasBadgeOfThisHost");
    final int _cursorIndexOfOtherBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "other_badgeId");
    final int _cursorIndexOfOtherBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "other_badgeName");
    final int _cursorIndexOfOtherBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "other_badgeColor");
    final int _cursorIndexOfOtherBadgeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "other_badgeLevel");
    final int _cursorIndexOfOtherUnencryptedUId = CursorUtil.getColumnIndexOrThrow(_cursor, "other_unencryptedUId");
    final int _cursorIndexOfSelfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "self_nickname");
    final int _cursorIndexOfSelfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "self_gender");
    final int _cursorIndexOfSelfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "self_identity");
    final int _cursorIndexOfSelfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "self_channelId");
    final int _cursorIndexOfSelfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "self_avatar");
    final int _cursorIndexOfSelfIsReal = CursorUtil.getColumnIndexOrThrow(_cursor, "self_isReal");
    final int _cursorIndexOfSelfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "self_uid");
    final int _cursorIndexOfSelfArg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "self_arg1");
    final int _cursorIndexOfSelfArg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "self_arg2");
    final int _cursorIndexOfSelfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "self_extra");
    final int _cursorIndexOfSelfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "self_isFollow");
    final int _cursorIndexOfSelfHasBadgeOfThisHost = CursorUtil.getColumnIndexOrThrow(_cursor, "self_hasBadgeOfThisHost");
    final int _cursorIndexOfSelfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "self_badgeId");
    final int _cursorIndexOfSelfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "self_badgeName");
    final int _cursorIndexOfSelfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "self_badgeColor");
    final int _cursorIndexOfSelfBadgeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "self_badgeLevel");
    final int _cursorIndexOfSelfUnencryptedUId = CursorUtil.getColumnIndexOrThrow(_cursor, "self_unencryptedUId");
    // Reading starts with moveToNext, so the cursor must sit before its first row, as a fresh
    // query cursor does.
    final List<SessionRecord> _result = new ArrayList<SessionRecord>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      final int _tmpType;
      // type and the other primitive columns are read without a NULL check.
      _tmpType = _cursor.getInt(_cursorIndexOfType);
      final String _tmpLastMessage;
      if (_cursor.isNull(_cursorIndexOfLastMessage)) {
        _tmpLastMessage = null;
      } else {
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
      }
      // lastTime stays nullable: a NULL column gives null, not 0.
      final Long _tmpLastTime;
      if (_cursor.isNull(_cursorIndexOfLastTime)) {
        _tmpLastTime = null;
      } else {
        _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
      }
      final long _tmpLastLv;
      _tmpLastLv = _cursor.getLong(_cursorIndexOfLastLv);
      final int _tmpUnread;
      _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
      final int _tmpBanned;
      _tmpBanned = _cursor.getInt(_cursorIndexOfBanned);
      final int _tmpClosed;
      _tmpClosed = _cursor.getInt(_cursorIndexOfClosed);
      final boolean _tmpReported;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfReported);
      // Any non-zero value reads as true: a stored 2 reads as reported.
      _tmpReported = _tmp != 0;
      final boolean _tmpFaved;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfFaved);
      _tmpFaved = _tmp_1 != 0;
      final int _tmpPriority;
      _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
      final int _tmpStatus;
      _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
      final Integer _tmpDnd;
      if (_cursor.isNull(_cursorIndexOfDnd)) {
        _tmpDnd = null;
      } else {
        _tmpDnd = _cursor.getInt(_cursorIndexOfDnd);
      }
      final String _tmpSyncLv;
      if (_cursor.isNull(_cursorIndexOfSyncLv)) {
        _tmpSyncLv = null;
      } else {
        _tmpSyncLv = _cursor.getString(_cursorIndexOfSyncLv);
      }
      final Photo _tmpBackground;
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfBackground)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfBackground);
      }
      // The converter receives null when the column is NULL; what it returns then depends on
      // Converter.
      _tmpBackground = __converter.toPhoto(_tmp_2);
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
      final EmbeddedRoom _tmpRoom;
      // The room is null only when all 14 room columns are NULL. A single non-NULL column, such as
      // a room_badgeFanCount written by updateBadgeFanCount, builds a full EmbeddedRoom with the
      // other fields null.
      if (_cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomDesc) && _cursor.isNull(_cursorIndexOfRoomNumber) && _cursor.isNull(_cursorIndexOfRoomCategory) && _cursor.isNull(_cursorIndexOfRoomIsGame) && _cursor.isNull(_cursorIndexOfRoomOwnerId) && _cursor.isNull(_cursorIndexOfRoomArg1) && _cursor.isNull(_cursorIndexOfRoomArg2) && _cursor.isNull(_cursorIndexOfRoomExtra) && _cursor.isNull(_cursorIndexOfRoomBadgeName) && _cursor.isNull(_cursorIndexOfRoomBadgeId) && _cursor.isNull(_cursorIndexOfRoomBadgeFanCount) && _cursor.isNull(_cursorIndexOfRoomBadgeColor)) {
        _tmpRoom = null;
      } else {
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        final String _tmpRoomName;
        if (_cursor.isNull(_cursorIndexOfRoomName)) {
          _tmpRoomName = null;
        } else {
          _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        }
        final String _tmpRoomDesc;
        if (_cursor.isNull(_cursorIndexOfRoomDesc)) {
          _tmpRoomDesc = null;
        } else {
          _tmpRoomDesc = _cursor.getString(_cursorIndexOfRoomDesc);
        }
        final String _tmpRoomNumber;
        if (_cursor.isNull(_cursorIndexOfRoomNumber)) {
          _tmpRoomNumber = null;
        } else {
          _tmpRoomNumber = _cursor.getString(_cursorIndexOfRoomNumber);
        }
        final int _tmpRoomCategory;
        // Read without a NULL check, as is isGame: once any room column is set, these two are
        // taken as present.
        _tmpRoomCategory = _cursor.getInt(_cursorIndexOfRoomCategory);
        final boolean _tmpRoomIsGame;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRoomIsGame);
        _tmpRoomIsGame = _tmp_3 != 0;
        final String _tmpRoomOwnerId;
        if (_cursor.isNull(_cursorIndexOfRoomOwnerId)) {
          _tmpRoomOwnerId = null;
        } else {
          _tmpRoomOwnerId = _cursor.getString(_cursorIndexOfRoomOwnerId);
        }
        final Integer _tmpRoomArg1;
        if (_cursor.isNull(_cursorIndexOfRoomArg1)) {
          _tmpRoomArg1 = null;
        } else {
          _tmpRoomArg1 = _cursor.getInt(_cursorIndexOfRoomArg1);
        }
        final Integer _tmpRoomArg2;
        if (_cursor.isNull(_cursorIndexOfRoomArg2)) {
          _tmpRoomArg2 = null;
        } else {
          _tmpRoomArg2 = _cursor.getInt(_cursorIndexOfRoomArg2);
        }
        final String _tmpRoomExtra;
        if (_cursor.isNull(_cursorIndexOfRoomExtra)) {
          _tmpRoomExtra = null;
        } else {
          _tmpRoomExtra = _cursor.getString(_cursorIndexOfRoomExtra);
        }
        final String _tmpRoomBadgeName;
        if (_cursor.isNull(_cursorIndexOfRoomBadgeName)) {
          _tmpRoomBadgeName = null;
        } else {
          _tmpRoomBadgeName = _cursor.getString(_cursorIndexOfRoomBadgeName);
        }
        final String _tmpRoomBadgeId;
        if (_cursor.isNull(_cursorIndexOfRoomBadgeId)) {
          _tmpRoomBadgeId = null;
        } else {
          _tmpRoomBadgeId = _cursor.getString(_cursorIndexOfRoomBadgeId);
        }
        final Integer _tmpRoomBadgeFanCount;
        if (_cursor.isNull(_cursorIndexOfRoomBadgeFanCount)) {
          _tmpRoomBadgeFanCount = null;
        } else {
          _tmpRoomBadgeFanCount = _cursor.getInt(_cursorIndexOfRoomBadgeFanCount);
        }
        final String _tmpRoomBadgeColor;
        if (_cursor.isNull(_cursorIndexOfRoomBadgeColor)) {
          _tmpRoomBadgeColor = null;
        } else {
          _tmpRoomBadgeColor = _cursor.getString(_cursorIndexOfRoomBadgeColor);
        }
        // Positional: the constructor takes badgeName before badgeId, as the columns do, while
        // updateRoomBadge takes badgeId first.
        _tmpRoom = new EmbeddedRoom(_tmpRoomId,_tmpRoomName,_tmpRoomDesc,_tmpRoomNumber,_tmpRoomCategory,_tmpRoomIsGame,_tmpRoomOwnerId,_tmpRoomArg1,_tmpRoomArg2,_tmpRoomExtra,_tmpRoomBadgeName,_tmpRoomBadgeId,_tmpRoomBadgeFanCount,_tmpRoomBadgeColor);
      }
      final EmbeddedUser _tmpOther;
      // The other user follows the same all-NULL rule over its 17 columns. A row whose only
      // non-NULL other_ column is other_isFollow gives a user that holds just isFollow.
      if (_cursor.isNull(_cursorIndexOfOtherNickname) && _cursor.isNull(_cursorIndexOfOtherGender) && _cursor.isNull(_cursorIndexOfOtherIdentity) && _cursor.isNull(_cursorIndexOfOtherChannelId) && _cursor.isNull(_cursorIndexOfOtherAvatar) && _cursor.isNull(_cursorIndexOfOtherIsReal) && _cursor.isNull(_cursorIndexOfOtherUid) && _cursor.isNull(_cursorIndexOfOtherArg1) && _cursor.isNull(_cursorIndexOfOtherArg2) && _cursor.isNull(_cursorIndexOfOtherExtra) && _cursor.isNull(_cursorIndexOfOtherIsFollow) && _cursor.isNull(_cursorIndexOfOtherHasBadgeOfThisHost) && _cursor.isNull(_cursorIndexOfOtherBadgeId) && _cursor.isNull(_cursorIndexOfOtherBadgeName) && _cursor.isNull(_cursorIndexOfOtherBadgeColor) && _cursor.isNull(_cursorIndexOfOtherBadgeLevel) && _cursor.isNull(_cursorIndexOfOtherUnencryptedUId)) {
        _tmpOther = null;
      } else {
        final String _tmpOtherNickname;
        if (_cursor.isNull(_cursorIndexOfOtherNickname)) {
          _tmpOtherNickname = null;
        } else {
          _tmpOtherNickname = _cursor.getString(_cursorIndexOfOtherNickname);
        }
        final Integer _tmpOtherGender;
        if (_cursor.isNull(_cursorIndexOfOtherGender)) {
          _tmpOtherGender = null;
        } else {
          _tmpOtherGender = _cursor.getInt(_cursorIndexOfOtherGender);
        }
        final Integer _tmpOtherIdentity;
        if (_cursor.isNull(_cursorIndexOfOtherIdentity)) {
          _tmpOtherIdentity = null;
        } else {
          _tmpOtherIdentity = _cursor.getInt(_cursorIndexOfOtherIdentity);
        }
        final Integer _tmpOtherChannelId;
        if (_cursor.isNull(_cursorIndexOfOtherChannelId)) {
          _tmpOtherChannelId = null;
        } else {
          _tmpOtherChannelId = _cursor.getInt(_cursorIndexOfOtherChannelId);
        }
        final Photo _tmpOtherAvatar;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOtherAvatar)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOtherAvatar);
        }
        _tmpOtherAvatar = __converter.toPhoto(_tmp_4);
        final Boolean _tmpOtherIsReal;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOtherIsReal)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOtherIsReal);
        }
        // Read as Integer first, then Boolean, so NULL stays null instead of becoming false.
        if (_tmp_5 == null) {
          _tmpOtherIsReal = null;
        } else {
          _tmpOtherIsReal = _tmp_5 != 0;
        }
        final String _tmpOtherUid;
        if (_cursor.isNull(_cursorIndexOfOtherUid)) {
          _tmpOtherUid = null;
        } else {
          _tmpOtherUid = _cursor.getString(_cursorIndexOfOtherUid);
        }
        final Integer _tmpOtherArg1;
        if (_cursor.isNull(_cursorIndexOfOtherArg1)) {
          _tmpOtherArg1 = null;
        } else {
          _tmpOtherArg1 = _cursor.getInt(_cursorIndexOfOtherArg1);
        }
        final Integer _tmpOtherArg2;
        if (_cursor.isNull(_cursorIndexOfOtherArg2)) {
          _tmpOtherArg2 = null;
        } else {
          _tmpOtherArg2 = _cursor.getInt(_cursorIndexOfOtherArg2);
        }
        final String _tmpOtherExtra;
        if (_cursor.isNull(_cursorIndexOfOtherExtra)) {
          _tmpOtherExtra = null;
        } else {
          _tmpOtherExtra = _cursor.getString(_cursorIndexOfOtherExtra);
        }
        final Boolean _tmpOtherIsFollow;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOtherIsFollow)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOtherIsFollow);
        }
        if (_tmp_6 == null) {
          _tmpOtherIsFollow = null;
        } else {
          _tmpOtherIsFollow = _tmp_6 != 0;
        }
        final Boolean _tmpOtherHasBadgeOfThisHost;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOtherHasBadgeOfThisHost)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfOtherHasBadgeOfThisHost);
        }
        if (_tmp_7 == null) {
          _tmpOtherHasBadgeOfThisHost = null;
        } else {
          _tmpOtherHasBadgeOfThisHost = _tmp_7 != 0;
        }
        final String _tmpOtherBadgeId;
        if (_cursor.isNull(_cursorIndexOfOtherBadgeId)) {
          _tmpOtherBadgeId = null;
        } else {
          _tmpOtherBadgeId = _cursor.getString(_cursorIndexOfOtherBadgeId);
        }
        final String _tmpOtherBadgeName;
        if (_cursor.isNull(_cursorIndexOfOtherBadgeName)) {
          _tmpOtherBadgeName = null;
        } else {
          _tmpOtherBadgeName = _cursor.getString(_cursorIndexOfOtherBadgeName);
        }
        final String _tmpOtherBadgeColor;
        if (_cursor.isNull(_cursorIndexOfOtherBadgeColor)) {
          _tmpOtherBadgeColor = null;
        } else {
          _tmpOtherBadgeColor = _cursor.getString(_cursorIndexOfOtherBadgeColor);
        }
        final Integer _tmpOtherBadgeLevel;
        if (_cursor.isNull(_cursorIndexOfOtherBadgeLevel)) {
          _tmpOtherBadgeLevel = null;
        } else {
          _tmpOtherBadgeLevel = _cursor.getInt(_cursorIndexOfOtherBadgeLevel);
        }
        final String _tmpOtherUnencryptedUId;
        if (_cursor.isNull(_cursorIndexOfOtherUnencryptedUId)) {
          _tmpOtherUnencryptedUId = null;
        } else {
          _tmpOtherUnencryptedUId = _cursor.getString(_cursorIndexOfOtherUnencryptedUId);
        }
        // Positional: a change to EmbeddedUser's constructor needs the same change here and in the
        // self block.
        _tmpOther = new EmbeddedUser(_tmpOtherNickname,_tmpOtherGender,_tmpOtherIdentity,_tmpOtherChannelId,_tmpOtherAvatar,_tmpOtherIsReal,_tmpOtherUid,_tmpOtherArg1,_tmpOtherArg2,_tmpOtherExtra,_tmpOtherIsFollow,_tmpOtherHasBadgeOfThisHost,_tmpOtherBadgeId,_tmpOtherBadgeName,_tmpOtherBadgeColor,_tmpOtherBadgeLevel,_tmpOtherUnencryptedUId);
      }
      final EmbeddedUser _tmpSelf;
      // The self user follows the same rule, so updates such as unmaskSelf or updateNickname can
      // turn a null self into a non-null one.
      if (_cursor.isNull(_cursorIndexOfSelfNickname) && _cursor.isNull(_cursorIndexOfSelfGender) && _cursor.isNull(_cursorIndexOfSelfIdentity) && _cursor.isNull(_cursorIndexOfSelfChannelId) && _cursor.isNull(_cursorIndexOfSelfAvatar) && _cursor.isNull(_cursorIndexOfSelfIsReal) && _cursor.isNull(_cursorIndexOfSelfUid) && _cursor.isNull(_cursorIndexOfSelfArg1) && _cursor.isNull(_cursorIndexOfSelfArg2) && _cursor.isNull(_cursorIndexOfSelfExtra) && _cursor.isNull(_cursorIndexOfSelfIsFollow) && _cursor.isNull(_cursorIndexOfSelfHasBadgeOfThisHost) && _cursor.isNull(_cursorIndexOfSelfBadgeId) && _cursor.isNull(_cursorIndexOfSelfBadgeName) && _cursor.isNull(_cursorIndexOfSelfBadgeColor) && _cursor.isNull(_cursorIndexOfSelfBadgeLevel) && _cursor.isNull(_cursorIndexOfSelfUnencryptedUId)) {
        _tmpSelf = null;
      } else {
        final String _tmpSelfNickname;
        if (_cursor.isNull(_cursorIndexOfSelfNickname)) {
          _tmpSelfNickname = null;
        } else {
          _tmpSelfNickname = _cursor.getString(_cursorIndexOfSelfNickname);
        }
        final Integer _tmpSelfGender;
        if (_cursor.isNull(_cursorIndexOfSelfGender)) {
          _tmpSelfGender = null;
        } else {
          _tmpSelfGender = _cursor.getInt(_cursorIndexOfSelfGender);
        }
        final Integer _tmpSelfIdentity;
        if (_cursor.isNull(_cursorIndexOfSelfIdentity)) {
          _tmpSelfIdentity = null;
        } else {
          _tmpSelfIdentity = _cursor.getInt(_cursorIndexOfSelfIdentity);
        }
        final Integer _tmpSelfChannelId;
        if (_cursor.isNull(_cursorIndexOfSelfChannelId)) {
          _tmpSelfChannelId = null;
        } else {
          _tmpSelfChannelId = _cursor.getInt(_cursorIndexOfSelfChannelId);
        }
        final Photo _tmpSelfAvatar;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSelfAvatar)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSelfAvatar);
        }
        _tmpSelfAvatar = __converter.toPhoto(_tmp_8);
        final Boolean _tmpSelfIsReal;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelfIsReal)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSelfIsReal);
        }
        if (_tmp_9 == null) {
          _tmpSelfIsReal = null;
        } else {
          _tmpSelfIsReal = _tmp_9 != 0;
        }
        final String _tmpSelfUid;
        if (_cursor.isNull(_cursorIndexOfSelfUid)) {
          _tmpSelfUid = null;
        } else {
          _tmpSelfUid = _cursor.getString(_cursorIndexOfSelfUid);
        }
        final Integer _tmpSelfArg1;
        if (_cursor.isNull(_cursorIndexOfSelfArg1)) {
          _tmpSelfArg1 = null;
        } else {
          _tmpSelfArg1 = _cursor.getInt(_cursorIndexOfSelfArg1);
        }
        final Integer _tmpSelfArg2;
        if (_cursor.isNull(_cursorIndexOfSelfArg2)) {
          _tmpSelfArg2 = null;
        } else {
          _tmpSelfArg2 = _cursor.getInt(_cursorIndexOfSelfArg2);
        }
        final String _tmpSelfExtra;
        if (_cursor.isNull(_cursorIndexOfSelfExtra)) {
          _tmpSelfExtra = null;
        } else {
          _tmpSelfExtra = _cursor.getString(_cursorIndexOfSelfExtra);
        }
        final Boolean _tmpSelfIsFollow;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSelfIsFollow)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSelfIsFollow);
        }
        if (_tmp_10 == null) {
          _tmpSelfIsFollow = null;
        } else {
          _tmpSelfIsFollow = _tmp_10 != 0;
        }
        final Boolean _tmpSelfHasBadgeOfThisHost;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSelfHasBadgeOfThisHost)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfSelfHasBadgeOfThisHost);
        }
        if (_tmp_11 == null) {
          _tmpSelfHasBadgeOfThisHost = null;
        } else {
          _tmpSelfHasBadgeOfThisHost = _tmp_11 != 0;
        }
        final String _tmpSelfBadgeId;
        if (_cursor.isNull(_cursorIndexOfSelfBadgeId)) {
          _tmpSelfBadgeId = null;
        } else {
          _tmpSelfBadgeId = _cursor.getString(_cursorIndexOfSelfBadgeId);
        }
        final String _tmpSelfBadgeName;
        if (_cursor.isNull(_cursorIndexOfSelfBadgeName)) {
          _tmpSelfBadgeName = null;
        } else {
          _tmpSelfBadgeName = _cursor.getString(_cursorIndexOfSelfBadgeName);
        }
        final String _tmpSelfBadgeColor;
        if (_cursor.isNull(_cursorIndexOfSelfBadgeColor)) {
          _tmpSelfBadgeColor = null;
        } else {
          _tmpSelfBadgeColor = _cursor.getString(_cursorIndexOfSelfBadgeColor);
        }
        final Integer _tmpSelfBadgeLevel;
        if (_cursor.isNull(_cursorIndexOfSelfBadgeLevel)) {
          _tmpSelfBadgeLevel = null;
        } else {
          _tmpSelfBadgeLevel = _cursor.getInt(_cursorIndexOfSelfBadgeLevel);
        }
        final String _tmpSelfUnencryptedUId;
        if (_cursor.isNull(_cursorIndexOfSelfUnencryptedUId)) {
          _tmpSelfUnencryptedUId = null;
        } else {
          _tmpSelfUnencryptedUId = _cursor.getString(_cursorIndexOfSelfUnencryptedUId);
        }
        _tmpSelf = new EmbeddedUser(_tmpSelfNickname,_tmpSelfGender,_tmpSelfIdentity,_tmpSelfChannelId,_tmpSelfAvatar,_tmpSelfIsReal,_tmpSelfUid,_tmpSelfArg1,_tmpSelfArg2,_tmpSelfExtra,_tmpSelfIsFollow,_tmpSelfHasBadgeOfThisHost,_tmpSelfBadgeId,_tmpSelfBadgeName,_tmpSelfBadgeColor,_tmpSelfBadgeLevel,_tmpSelfUnencryptedUId);
      }
      // The constructor order is not the column order: room, other and self come before dnd,
      // syncLv, background, arg1, arg2 and extra.
      final SessionRecord _item = new SessionRecord(_tmpId,_tmpType,_tmpLastMessage,_tmpLastTime,_tmpLastLv,_tmpUnread,_tmpBanned,_tmpClosed,_tmpReported,_tmpFaved,_tmpPriority,_tmpStatus,_tmpRoom,_tmpOther,_tmpSelf,_tmpDnd,_tmpSyncLv,_tmpBackground,_tmpArg1,_tmpArg2,_tmpExtra);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Empty: this DAO lists no other classes that it needs.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
