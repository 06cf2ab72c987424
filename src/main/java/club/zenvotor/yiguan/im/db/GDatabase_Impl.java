/*
 * Defines the Room database that creates, migrates, checks and empties five SQLite tables
 * (letters, room_msg, session_record, system_entity and live_bgm), and hands out one DAO object
 * for each group of tables. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks run
 * when the file is created, dropped, migrated or opened. The same table names appear in five
 * places: the DDL in createAllTables, the drops in dropAllTables, the expected columns in
 * onValidateSchema, the table list in createInvalidationTracker and the deletes in clearAllTables.
 * A schema change must be made in all of them together. The DAO getters build their implementation
 * on first use and cache it in a volatile field, so every caller of one getter on one database
 * instance shares one DAO.
 */
package club.zenvotor.yiguan.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import club.zenvotor.yiguan.im.db.dao.AudioLiveBGMDao;
import club.zenvotor.yiguan.im.db.dao.AudioLiveBGMDao_Impl;
import club.zenvotor.yiguan.im.db.dao.LetterDao;
import club.zenvotor.yiguan.im.db.dao.LetterDao_Impl;
import club.zenvotor.yiguan.im.db.dao.SessionRecordDao;
import club.zenvotor.yiguan.im.db.dao.SessionRecordDao_Impl;
import club.zenvotor.yiguan.im.db.dao.SessionDao;
import club.zenvotor.yiguan.im.db.dao.RoomMsgDao_Impl;
import club.zenvotor.yiguan.im.db.dao.SystemDao;
import club.zenvotor.yiguan.im.db.dao.SystemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class GDatabase_Impl extends GDatabase {
  /**
   * Each cached DAO field stays null until its getter first runs. The fields are volatile, so a
   * thread that reads a non-null reference outside the lock also sees the fully built object.
   */
  private volatile LetterDao _letterDao;

  /**
   * Declared as SessionDao, and filled by getRoomMsgDao with a RoomMsgDao_Impl.
   */
  private volatile SessionDao _roomMsgDao;

  /**
   * Filled once by getSessionRecordDao.
   */
  private volatile SessionRecordDao _sessionRecordDao;

  /**
   * Filled once by getSystemEntityDao with a SystemDaoImpl.
   */
  private volatile SystemDao _systemEntityDao;

  /**
   * Filled once by getAudioLiveBGMDao.
   */
  private volatile AudioLiveBGMDao _audioLiveBGMDao;

  /**
   * Room calls this once while it builds the database. The returned helper opens the file lazily,
   * so the delegate callbacks below run on the first real open, not here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 21 is the schema version. On open, RoomOpenHelper compares it with the version stored in the
    // file. When they differ it runs the configured migrations, or, when destructive fallback is
    // allowed and no migration path exists, it calls dropAllTables and then createAllTables. The
    // two hash strings passed after the delegate are what RoomOpenHelper accepts as the stored
    // identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      // Runs on a brand-new file and again after a destructive drop. Every statement uses IF NOT
      // EXISTS, so tables that already exist are left as they are rather than causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by uniqueId, so id and sid may be null or may repeat across rows. `group`
        // is backquoted because GROUP is an SQL keyword. Every NOT NULL here must match a notNull
        // of true in onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `letters` (`uniqueId` TEXT NOT NULL, `id` TEXT, `sid` TEXT, `cmdId` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `content` TEXT, `createTime` INTEGER NOT NULL, `isSelf` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `isReverse` INTEGER NOT NULL, `score` TEXT, `diary` TEXT, `mood` TEXT, `flashCard` TEXT, `album` TEXT, `chatRoomItem` TEXT, `emoticon` TEXT, `group` TEXT, `isTop` INTEGER, `arg1` INTEGER, `arg2` INTEGER, `extra` TEXT, PRIMARY KEY(`uniqueId`))");
        // A non-unique index on sid speeds up queries that filter on it. The same name and column
        // are expected in onValidateSchema, so a rename here needs the matching change there.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_letters_sid` ON `letters` (`sid`)");
        // Columns that share a prefix (sender_, action_msg_, channel_action_) are stored flat in
        // the same row. Only sender_uid, sender_nickname and sender_gender are NOT NULL, so a row
        // can leave the action and channel groups empty. Unlike letters, sid is required here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_msg` (`id` TEXT NOT NULL, `sid` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `content` TEXT, `lvStr` TEXT NOT NULL, `diary` TEXT, `mood` TEXT, `isReverse` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `emoticon` TEXT, `sessionType` INTEGER NOT NULL, `album` TEXT, `arg1` INTEGER, `arg2` INTEGER, `extra` TEXT, `subContent` TEXT, `sender_uid` TEXT NOT NULL, `sender_nickname` TEXT NOT NULL, `sender_gender` INTEGER NOT NULL, `sender_avatar` TEXT, `sender_isReal` INTEGER, `sender_badgeName` TEXT, `sender_badgeId` TEXT, `sender_badgeColor` TEXT, `sender_badgeLevel` INTEGER, `action_msg_uid` TEXT, `action_msg_type` INTEGER, `action_msg_toast` TEXT, `channel_action_uid` TEXT, `channel_action_type` INTEGER, `channel_action_notice` TEXT, PRIMARY KEY(`id`))");
        // The index on sid mirrors the one on letters and is checked by name in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_room_msg_sid` ON `room_msg` (`sid`)");
        // The composite key means one id can appear once per type. For example, id "abc" with type
        // 1 and id "abc" with type 2 are two rows, while a second row with id "abc" and type 1
        // conflicts. All room_, other_ and self_ columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_record` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `lastMessage` TEXT, `lastTime` INTEGER, `lastLv` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `banned` INTEGER NOT NULL, `closed` INTEGER NOT NULL, `reported` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `status` INTEGER NOT NULL, `dnd` INTEGER, `syncLv` TEXT, `background` TEXT, `arg1` INTEGER, `arg2` INTEGER, `extra` TEXT, `room_id` TEXT, `room_name` TEXT, `room_desc` TEXT, `room_number` TEXT, `room_category` INTEGER, `room_isGame` INTEGER, `room_ownerId` TEXT, `room_arg1` INTEGER, `room_arg2` INTEGER, `room_extra` TEXT, `room_badgeName` TEXT, `room_badgeId` TEXT, `room_badgeFanCount` INTEGER, `room_badgeColor` TEXT, `other_nickname` TEXT, `other_gender` INTEGER, `other_identity` INTEGER, `other_channelId` INTEGER, `other_avatar` TEXT, `other_isReal` INTEGER, `other_uid` TEXT, `other_arg1` INTEGER, `other_arg2` INTEGER, `other_extra` TEXT, `other_isFollow` INTEGER, `other_hasBadgeOfThisHost` INTEGER, `other_badgeId` TEXT, `other_badgeName` TEXT, `other_badgeColor` TEXT, `other_badgeLevel` INTEGER, `other_unencryptedUId` TEXT, `self_nickname` TEXT, `self_gender` INTEGER, `self_identity` INTEGER, `self_channelId` INTEGER, `self_avatar` TEXT, `self_isReal` INTEGER, `self_uid` TEXT, `self_arg1` INTEGER, `self_arg2` INTEGER, `self_extra` TEXT, `self_isFollow` INTEGER, `self_hasBadgeOfThisHost` INTEGER, `self_badgeId` TEXT, `self_badgeName` TEXT, `self_badgeColor` TEXT, `self_badgeLevel` INTEGER, `self_unencryptedUId` TEXT, PRIMARY KEY(`id`, `type`))");
        // Keyed by id alone. lastTime is NOT NULL here, while session_record allows it to be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_entity` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `lastMessage` TEXT, `lastTime` INTEGER NOT NULL, `arg1` INTEGER, `arg2` INTEGER, `extra` TEXT, PRIMARY KEY(`id`))");
        // id, title, duration, path and addTime are required; fileName and extra may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_bgm` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `fileName` TEXT, `extra` TEXT, `addTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads on each open
        // to check that the file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row. The hash text must equal the first
        // hash handed to RoomOpenHelper with this delegate, or the next open rejects the file as
        // having an unverified schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a202f1458ef5ff94603da0bc9c1ce446')");
      }

      // Runs only during a destructive migration. It drops the five entity tables but keeps
      // room_master_table, then tells each registered callback that data was destroyed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops run in the same order as the creates in createAllTables. No foreign keys link
        // these tables, so the order does not affect the result.
        _db.execSQL("DROP TABLE IF EXISTS `letters`");
        _db.execSQL("DROP TABLE IF EXISTS `room_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `session_record`");
        _db.execSQL("DROP TABLE IF EXISTS `system_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `live_bgm`");
        // mCallbacks stays null when the builder registered no callbacks, hence the check. The
        // indexed loop visits callbacks in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards to registered callbacks, which can
      // seed rows in the new tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and registration-order loop as in dropAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after any create, migration or validation step, on every open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, which uses this connection
        // to prepare change tracking. Callbacks then run against a database whose tracker is
        // already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search content sync triggers so that migrations can alter tables
        // freely. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no triggers or views here need rebuilding after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations bring the file to version 21. For each table it builds the expected
      // TableInfo, reads the live one with TableInfo.read, and returns at the first mismatch,
      // which makes the open fail. Tables are checked in the order letters, room_msg,
      // session_record, system_entity, live_bgm, so the failure message names only the first table
      // that differs.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23 equals the number of columns put below. Column arguments are the name, type
        // affinity, notNull, position in the primary key (0 means not part of it), default value
        // (none here) and origin.
        final HashMap<String, TableInfo.Column> _columnsLetters = new HashMap<String, TableInfo.Column>(23);
        // A key position of 1 with notNull true matches PRIMARY KEY(`uniqueId`) in
        // createAllTables.
        _columnsLetters.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is nullable here, while in room_msg it is the required primary key.
        _columnsLetters.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("cmdId", new TableInfo.Column("cmdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("isSelf", new TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("isReverse", new TableInfo.Column("isReverse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("diary", new TableInfo.Column("diary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("flashCard", new TableInfo.Column("flashCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("chatRoomItem", new TableInfo.Column("chatRoomItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("emoticon", new TableInfo.Column("emoticon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Compared by its plain name: the backquotes in the CREATE statement only quote the
        // keyword and are not part of the column name.
        _columnsLetters.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("isTop", new TableInfo.Column("isTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("arg1", new TableInfo.Column("arg1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("arg2", new TableInfo.Column("arg2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetters.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set is still passed because TableInfo equality also compares foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLetters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLetters = new HashSet<TableInfo.Index>(1);
        // Non-unique index named index_letters_sid over sid alone, matching the CREATE INDEX in
        // createAllTables.
        _indicesLetters.add(new TableInfo.Index("index_letters_sid", false, Arrays.asList("sid")));
        final TableInfo _infoLetters = new TableInfo("letters", _columnsLetters, _foreignKeysLetters, _indicesLetters);
        // Reads the table as it exists in the open file, so any column added by a migration but
        // missing from the map above also causes a mismatch.
        final TableInfo _existingLetters = TableInfo.read(_db, "letters");
        if (! _infoLetters.equals(_existingLetters)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // differing column can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "letters(club.zenvotor.yiguan.im.db.entity.LetterEntity).\n"
                  + " Expected:\n" + _infoLetters + "\n"
                  + " Found:\n" + _existingLetters);
        }
        // Capacity 32 equals the room_msg column count.
        final HashMap<String, TableInfo.Column> _columnsRoomMsg = new HashMap<String, TableInfo.Column>(32);
        _columnsRoomMsg.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // sid is notNull true here, matching NOT NULL in room_msg, while in letters it is
        // nullable.
        _columnsRoomMsg.put("sid", new TableInfo.Column("sid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lvStr is required text, so migrations that add it to old rows must supply a value.
        _columnsRoomMsg.put("lvStr", new TableInfo.Column("lvStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("diary", new TableInfo.Column("diary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("isReverse", new TableInfo.Column("isReverse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("emoticon", new TableInfo.Column("emoticon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("arg1", new TableInfo.Column("arg1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("arg2", new TableInfo.Column("arg2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("subContent", new TableInfo.Column("subContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sender_uid, sender_nickname and sender_gender are the only prefixed columns flagged
        // notNull.
        _columnsRoomMsg.put("sender_uid", new TableInfo.Column("sender_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_nickname", new TableInfo.Column("sender_nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_gender", new TableInfo.Column("sender_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_avatar", new TableInfo.Column("sender_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_isReal", new TableInfo.Column("sender_isReal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_badgeName", new TableInfo.Column("sender_badgeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_badgeId", new TableInfo.Column("sender_badgeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_badgeColor", new TableInfo.Column("sender_badgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("sender_badgeLevel", new TableInfo.Column("sender_badgeLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("action_msg_uid", new TableInfo.Column("action_msg_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("action_msg_type", new TableInfo.Column("action_msg_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("action_msg_toast", new TableInfo.Column("action_msg_toast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("channel_action_uid", new TableInfo.Column("channel_action_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("channel_action_type", new TableInfo.Column("channel_action_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomMsg.put("channel_action_notice", new TableInfo.Column("channel_action_notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomMsg = new HashSet<TableInfo.Index>(1);
        // Must match index_room_msg_sid from createAllTables in both name and column.
        _indicesRoomMsg.add(new TableInfo.Index("index_room_msg_sid", false, Arrays.asList("sid")));
        final TableInfo _infoRoomMsg = new TableInfo("room_msg", _columnsRoomMsg, _foreignKeysRoomMsg, _indicesRoomMsg);
        final TableInfo _existingRoomMsg = TableInfo.read(_db, "room_msg");
        // Same first-mismatch rule as for letters.
        if (! _infoRoomMsg.equals(_existingRoomMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "room_msg(club.zenvotor.yiguan.im.db.entity.RoomMsgEntity).\n"
                  + " Expected:\n" + _infoRoomMsg + "\n"
                  + " Found:\n" + _existingRoomMsg);
        }
        // Capacity 66 equals the session_record column count.
        final HashMap<String, TableInfo.Column> _columnsSessionRecord = new HashMap<String, TableInfo.Column>(66);
        // Key positions 1 for id and 2 for type give the composite key order id then type.
        // Swapping them would no longer match PRIMARY KEY(`id`, `type`).
        _columnsSessionRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastTime is nullable here, unlike in system_entity.
        _columnsSessionRecord.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("lastLv", new TableInfo.Column("lastLv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("banned", new TableInfo.Column("banned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("closed", new TableInfo.Column("closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("reported", new TableInfo.Column("reported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("faved", new TableInfo.Column("faved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("dnd", new TableInfo.Column("dnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("syncLv", new TableInfo.Column("syncLv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("arg1", new TableInfo.Column("arg1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("arg2", new TableInfo.Column("arg2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_name", new TableInfo.Column("room_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_desc", new TableInfo.Column("room_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_number", new TableInfo.Column("room_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_category", new TableInfo.Column("room_category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_isGame", new TableInfo.Column("room_isGame", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_ownerId", new TableInfo.Column("room_ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_arg1", new TableInfo.Column("room_arg1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_arg2", new TableInfo.Column("room_arg2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_extra", new TableInfo.Column("room_extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_badgeName", new TableInfo.Column("room_badgeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_badgeId", new TableInfo.Column("room_badgeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_badgeFanCount", new TableInfo.Column("room_badgeFanCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("room_badgeColor", new TableInfo.Column("room_badgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_nickname", new TableInfo.Column("other_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_gender", new TableInfo.Column("other_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_identity", new TableInfo.Column("other_identity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_channelId", new TableInfo.Column("other_channelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_avatar", new TableInfo.Column("other_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_isReal", new TableInfo.Column("other_isReal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_uid", new TableInfo.Column("other_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_arg1", new TableInfo.Column("other_arg1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_arg2", new TableInfo.Column("other_arg2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_extra", new TableInfo.Column("other_extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_isFollow", new TableInfo.Column("other_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_hasBadgeOfThisHost", new TableInfo.Column("other_hasBadgeOfThisHost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_badgeId", new TableInfo.Column("other_badgeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_badgeName", new TableInfo.Column("other_badgeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_badgeColor", new TableInfo.Column("other_badgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_badgeLevel", new TableInfo.Column("other_badgeLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("other_unencryptedUId", new TableInfo.Column("other_unencryptedUId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_nickname", new TableInfo.Column("self_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_gender", new TableInfo.Column("self_gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_identity", new TableInfo.Column("self_identity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_channelId", new TableInfo.Column("self_channelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_avatar", new TableInfo.Column("self_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_isReal", new TableInfo.Column("self_isReal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_uid", new TableInfo.Column("self_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_arg1", new TableInfo.Column("self_arg1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_arg2", new TableInfo.Column("self_arg2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_extra", new TableInfo.Column("self_extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_isFollow", new TableInfo.Column("self_isFollow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_hasBadgeOfThisHost", new TableInfo.Column("self_hasBadgeOfThisHost", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_badgeId", new TableInfo.Column("self_badgeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_badgeName", new TableInfo.Column("self_badgeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_badgeColor", new TableInfo.Column("self_badgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_badgeLevel", new TableInfo.Column("self_badgeLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("self_unencryptedUId", new TableInfo.Column("self_unencryptedUId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys, like every table in this schema.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionRecord = new HashSet<TableInfo.ForeignKey>(0);
        // session_record has no secondary index, so the expected set is empty. An index added
        // later by a migration would cause a mismatch.
        final HashSet<TableInfo.Index> _indicesSessionRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionRecord = new TableInfo("session_record", _columnsSessionRecord, _foreignKeysSessionRecord, _indicesSessionRecord);
        final TableInfo _existingSessionRecord = TableInfo.read(_db, "session_record");
        // Same first-mismatch rule as the tables above.
        if (! _infoSessionRecord.equals(_existingSessionRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "session_record(club.zenvotor.yiguan.im.db.entity.SessionRecord).\n"
                  + " Expected:\n" + _infoSessionRecord + "\n"
                  + " Found:\n" + _existingSessionRecord);
        }
        // Capacity 7 equals the system_entity column count.
        final HashMap<String, TableInfo.Column> _columnsSystemEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSystemEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEntity.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastTime is notNull true here, matching NOT NULL in createAllTables.
        _columnsSystemEntity.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEntity.put("arg1", new TableInfo.Column("arg1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEntity.put("arg2", new TableInfo.Column("arg2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEntity.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemEntity = new HashSet<TableInfo.ForeignKey>(0);
        // system_entity has no secondary index.
        final HashSet<TableInfo.Index> _indicesSystemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemEntity = new TableInfo("system_entity", _columnsSystemEntity, _foreignKeysSystemEntity, _indicesSystemEntity);
        final TableInfo _existingSystemEntity = TableInfo.read(_db, "system_entity");
        if (! _infoSystemEntity.equals(_existingSystemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "system_entity(club.zenvotor.yiguan.im.db.entity.SystemEntity).\n"
                  + " Expected:\n" + _infoSystemEntity + "\n"
                  + " Found:\n" + _existingSystemEntity);
        }
        // Capacity 7 equals the live_bgm column count.
        final HashMap<String, TableInfo.Column> _columnsLiveBgm = new HashMap<String, TableInfo.Column>(7);
        _columnsLiveBgm.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveBgm.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveBgm.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveBgm.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveBgm.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveBgm.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // addTime is required along with id, title, duration and path.
        _columnsLiveBgm.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveBgm = new HashSet<TableInfo.ForeignKey>(0);
        // live_bgm has no secondary index.
        final HashSet<TableInfo.Index> _indicesLiveBgm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveBgm = new TableInfo("live_bgm", _columnsLiveBgm, _foreignKeysLiveBgm, _indicesLiveBgm);
        final TableInfo _existingLiveBgm = TableInfo.read(_db, "live_bgm");
        if (! _infoLiveBgm.equals(_existingLiveBgm)) {
          return new RoomOpenHelper.ValidationResult(false, "live_bgm(club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity).\n"
                  + " Expected:\n" + _infoLiveBgm + "\n"
                  + " Found:\n" + _existingLiveBgm);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a202f1458ef5ff94603da0bc9c1ce446", "1cf74780adc15db86ccc62628e434d11");
    // Builds the helper configuration from the context and file name that Room was given. For
    // SupportSQLiteOpenHelper, a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the DatabaseConfiguration. The helper it creates is not opened yet;
    // the first getWritableDatabase or getReadableDatabase call triggers the callbacks above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which tables to watch, so observers of a table are notified after writes to it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: this schema has no FTS shadow tables and no views whose base tables
    // need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the created tables exactly. A table left off this list would change without
    // any observer being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "letters","room_msg","session_record","system_entity","live_bgm");
  }

  /**
   * Empties every entity table, then flushes and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes, checkpoint and VACUUM can
    // block.
    super.assertNotMainThread();
    // Opens the file if it is not open yet, which runs the create, migrate or validate callbacks
    // first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the RoomDatabase transaction methods rather than the raw connection, so the
      // five deletes commit together or not at all.
      super.beginTransaction();
      // DELETE without WHERE removes the rows but keeps the tables, indexes and room_master_table,
      // so the identity check still passes on the next open.
      _db.execSQL("DELETE FROM `letters`");
      _db.execSQL("DELETE FROM `room_msg`");
      _db.execSQL("DELETE FROM `session_record`");
      _db.execSQL("DELETE FROM `system_entity`");
      _db.execSQL("DELETE FROM `live_bgm`");
      // Without this mark, endTransaction rolls back all five deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always ended. If a delete threw, this rolls the
      // others back.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When clearAllTables runs inside an outer
      // transaction, the compaction is skipped, and the deletes take effect only when that outer
      // transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports through
   * getDependencies, so Room can match them against the converters given to the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LetterDao.class, LetterDao_Impl.getDependencies());
    // The key is SessionDao, the type returned by getRoomMsgDao, while the dependencies come from
    // RoomMsgDao_Impl, the class that getter builds.
    _typeConvertersMap.put(SessionDao.class, RoomMsgDao_Impl.getDependencies());
    _typeConvertersMap.put(SessionRecordDao.class, SessionRecordDao_Impl.getDependencies());
    _typeConvertersMap.put(SystemDao.class, SystemDaoImpl.getDependencies());
    _typeConvertersMap.put(AudioLiveBGMDao.class, AudioLiveBGMDao_Impl.getDependencies());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the fast path reads the volatile field without a lock, and the slow
   * path locks this database object and checks again. Two threads racing on the first call
   * therefore build only one LetterDao_Impl.
   */
  @Override
  public LetterDao getLetterDao() {
    if (_letterDao != null) {
      return _letterDao;
    } else {
      // Every DAO getter locks the same monitor, so first-time creation of different DAOs is also
      // serialized.
      synchronized(this) {
        if(_letterDao == null) {
          _letterDao = new LetterDao_Impl(this);
        }
        return _letterDao;
      }
    }
  }

  /**
   * Same lazy pattern. The object stored and returned is a RoomMsgDao_Impl, typed as SessionDao.
   */
  @Override
  public SessionDao getRoomMsgDao() {
    if (_roomMsgDao != null) {
      return _roomMsgDao;
    } else {
      synchronized(this) {
        if (_roomMsgDao == null) {
          _roomMsgDao = new RoomMsgDao_Impl(this);
        }
        return _roomMsgDao;
      }
    }
  }

  /**
   * Same lazy, locked, build-once pattern for SessionRecordDao_Impl.
   */
  @Override
  public SessionRecordDao getSessionRecordDao() {
    if (_sessionRecordDao != null) {
      return _sessionRecordDao;
    } else {
      synchronized(this) {
        if(_sessionRecordDao == null) {
          _sessionRecordDao = new SessionRecordDao_Impl(this);
        }
        return _sessionRecordDao;
      }
    }
  }

  /**
   * Same pattern. The object is a SystemDaoImpl, cached in _systemEntityDao.
   */
  @Override
  public SystemDao getSystemEntityDao() {
    if (_systemEntityDao != null) {
      return _systemEntityDao;
    } else {
      synchronized(this) {
        if(_systemEntityDao == null) {
          _systemEntityDao = new SystemDaoImpl(this);
        }
        return _systemEntityDao;
      }
    }
  }

  /**
   * Same pattern for AudioLiveBGMDao_Impl. After the first call the volatile read returns the
   * cached instance without taking the lock.
   */
  @Override
  public AudioLiveBGMDao getAudioLiveBGMDao() {
    if (_audioLiveBGMDao != null) {
      return _audioLiveBGMDao;
    } else {
      synchronized(this) {
        if(_audioLiveBGMDao == null) {
          _audioLiveBGMDao = new AudioLiveBGMDao_Impl(this);
        }
        return _audioLiveBGMDao;
      }
    }
  }
}
