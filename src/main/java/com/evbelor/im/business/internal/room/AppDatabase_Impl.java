/*
 * Provides the concrete Room database behind eight message-related SQLite tables. It builds the
 * open helper that creates, drops and validates the schema at version 15, sets up change tracking
 * over those tables, and hands out one lazily built DAO per table group. Room calls
 * createOpenHelper, whose RoomOpenHelper callback does three things: createAllTables runs on a
 * fresh file, onValidateSchema checks the live tables after open or migration, and onOpen attaches
 * mDatabase and the invalidation tracker. Each table name is repeated in five places: the CREATE
 * statements, dropAllTables, the validation expectations, the tracker list and clearAllTables. All
 * five must change together. The DAO getters share this instance and use it as their lock.
 */
package com.evbelor.im.business.internal.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evbelor.im.business.internal.room.dao.DoctorReadMessageDao;
import com.evbelor.im.business.internal.room.dao.DoctorReadMessageDao_Impl;
import com.evbelor.im.business.internal.room.dao.ImDoctorDao;
import com.evbelor.im.business.internal.room.dao.ImDoctorDao_Impl;
import com.evbelor.im.business.internal.room.dao.ImUserDao;
import com.evbelor.im.business.internal.room.dao.ImUserDao_Impl;
import com.evbelor.im.business.internal.room.dao.LastMessageWithDoctorDao;
import com.evbelor.im.business.internal.room.dao.LastMessageWithDoctorDao_Impl;
import com.evbelor.im.business.internal.room.dao.MessageSendDao;
import com.evbelor.im.business.internal.room.dao.MessageSendDao_Impl;
import com.evbelor.im.business.internal.room.dao.MessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.dao.MessageSendFailMappingDao_Impl;
import com.evbelor.im.business.internal.room.dao.MsgMedicalServiceDao;
import com.evbelor.im.business.internal.room.dao.MsgMedicalServiceDao_Impl;
import com.evbelor.im.business.internal.room.dao.NotificationMessageDao;
import com.evbelor.im.business.internal.room.dao.NotificationMessageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase whose abstract DAO getters and schema hooks are all filled in here. The
 * unchecked and deprecation warnings are suppressed because it uses raw Room generic maps and
 * older RoomOpenHelper constructors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instance, null until the first getMessageSendDao call. It is volatile so the
  // unlocked fast-path read in the getter sees a fully constructed object once another thread has
  // published it.
  private volatile MessageSendDao _messageSendDao;

  // Lazily built DAO, published the same way as _messageSendDao through its double-checked getter.
  private volatile ImUserDao _imUserDao;

  private volatile MsgMedicalServiceDao _msgMedicalServiceDao;

  private volatile MessageSendFailMappingDao _messageSendFailMappingDao;

  private volatile DoctorReadMessageDao _doctorReadMessageDao;

  private volatile ImDoctorDao _imDoctorDao;

  // Backing field for getLastMessageDao. The field and DAO type carry the longer name, but the
  // getter does not.
  private volatile LastMessageWithDoctorDao _lastMessageWithDoctorDao;

  private volatile NotificationMessageDao _notificationMessageDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
  // callback wraps the schema logic below, so creation, migration checks and validation all run
  // inside the helper's open sequence.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 15 passed to the Delegate is the schema version. The two hash strings after the delegate
    // are schema identity values that RoomOpenHelper compares against the row stored in
    // room_master_table. A mismatch means the on-disk schema was built from a different entity
    // set.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs only when the database file has no schema yet. Every statement uses IF NOT EXISTS, so
      // a partial earlier run does not make a repeat call fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Main message table. The column named delete is a SQL keyword, so the backtick quoting on
        // every identifier is required. Without it this statement and any query touching that
        // column would not parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msgImList` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `previousMsgId` INTEGER NOT NULL, `uuid` TEXT, `chatId` INTEGER NOT NULL, `personId` INTEGER NOT NULL, `videoStatus` INTEGER NOT NULL, `type` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `msgText` TEXT, `msgImgUrl` TEXT, `msgAudioUrl` TEXT, `realDoctorId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `toId` INTEGER NOT NULL, `imageScale` TEXT, `audioLength` INTEGER NOT NULL, `msgSendDate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `hasNew` INTEGER NOT NULL, `fromType` INTEGER NOT NULL, `isAudioRead` INTEGER NOT NULL, `nickName` TEXT, `userIconUrl` TEXT, `planes` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `feature` TEXT)");
        // These three single-column indexes on msgId, status and uuid must match the three
        // TableInfo.Index entries in onValidateSchema. Adding or renaming one here without
        // updating the validation makes the next open fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `msgImList_idx1` ON `msgImList` (`msgId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `msgImList_idx2` ON `msgImList` (`status`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `msgImList_idx3` ON `msgImList` (`uuid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imUser` (`uId` INTEGER NOT NULL, `userIconUrl` TEXT, `nickName` TEXT, `ext0` TEXT, `ext1` TEXT, `ext2` TEXT, PRIMARY KEY(`uId`))");
        // Unlike the other autoincrement tables, this id has no NOT NULL clause. The validation
        // entry for id therefore sets notNull to false, and the two must stay consistent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_medical_service_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `msg_id` INTEGER NOT NULL, `content` TEXT, `is_read` INTEGER NOT NULL, `push_time` INTEGER NOT NULL, `title` TEXT, `summary` TEXT, `ext_data` TEXT, `ext_001` TEXT, `text_002` TEXT, `text_003` TEXT, `int_001` INTEGER NOT NULL, `int_002` INTEGER NOT NULL, `int_0003` INTEGER NOT NULL, `is_click` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msgImErrorMapping` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `previousMsgId` INTEGER NOT NULL, `_imid` INTEGER NOT NULL, `msgId` INTEGER NOT NULL, `uuid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_message_mapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromId` INTEGER NOT NULL, `personId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL)");
        // imDoctor and imUser use caller-supplied primary keys with no AUTOINCREMENT, so inserting
        // a duplicate doctorId or uId fails, or replaces the row, depending on the DAO's conflict
        // strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imDoctor` (`doctorId` INTEGER NOT NULL, `personId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `docName` TEXT, `avatar` TEXT, `extendDoctor` TEXT, `extendBound` TEXT, PRIMARY KEY(`doctorId`))");
        // doctorId, personId and groupId are nullable INTEGER columns here. This matches notNull
        // false in the validation map, unlike the NOT NULL ids in imDoctor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_message_with_doctor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doctorId` INTEGER, `personId` INTEGER, `groupId` INTEGER, `gid` TEXT, `roomId` TEXT, `isReceive` INTEGER NOT NULL, `msgId` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msgSubType` INTEGER NOT NULL, `content` TEXT, `msgTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL)");
        // In this table msgId and msgTime are stored as TEXT, not INTEGER as in msgImList and
        // last_message_with_doctor. Queries comparing them numerically get SQLite text-affinity
        // ordering.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `msgId` TEXT, `msgTime` TEXT, `bizType` TEXT, `message` TEXT, `isRead` INTEGER NOT NULL)");
        // Room's own metadata table. It is created last so the identity row can be written right
        // after the entity tables exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 together with INSERT OR REPLACE keeps exactly one identity row.
        // Re-running creation overwrites it instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4367d98211de10df482bd13539d8d7f0')");
      }

      // Called for a destructive migration. It removes all eight entity tables, then notifies
      // registered callbacks so they can react after the data is gone. room_master_table is not
      // dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `msgImList`");
        _db.execSQL("DROP TABLE IF EXISTS `imUser`");
        _db.execSQL("DROP TABLE IF EXISTS `t_medical_service_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `msgImErrorMapping`");
        _db.execSQL("DROP TABLE IF EXISTS `read_message_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `imDoctor`");
        _db.execSQL("DROP TABLE IF EXISTS `last_message_with_doctor`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_message`");
        // mCallbacks may be null when no callbacks were registered on the builder. The size is
        // read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database and only forwards the event to
      // registered callbacks. Tables already exist by the time they see it.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here. mDatabase must be set and the invalidation tracker initialised before
      // user callbacks run, so any query a callback issues in onOpen goes through a ready database
      // and is tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any FTS sync triggers before migration steps run, so migrations that alter tables
      // are not blocked by stale triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty; this database needs no work after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table from the entity definitions and compares it
      // with TableInfo.read of the live database, table by table in a fixed order. The first
      // mismatch returns a failed result naming the table and entity, with both descriptions, and
      // the later tables are not checked. Success is returned only after all eight match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 28 equals the number of columns put below. The map still grows
        // if a column is added, but keeping the hint in line avoids a rehash.
        final HashMap<String, TableInfo.Column> _columnsMsgImList = new HashMap<String, TableInfo.Column>(28);
        // The Column arguments are name, affinity, notNull, primary-key position, default value
        // and origin. Position 1 marks the sole key column and 0 marks non-key columns; for
        // example, _id gets 1 while msgId gets 0.
        _columnsMsgImList.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("previousMsgId", new TableInfo.Column("previousMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("videoStatus", new TableInfo.Column("videoStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("msgText", new TableInfo.Column("msgText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("msgImgUrl", new TableInfo.Column("msgImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("msgAudioUrl", new TableInfo.Column("msgAudioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("realDoctorId", new TableInfo.Column("realDoctorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("toId", new TableInfo.Column("toId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("imageScale", new TableInfo.Column("imageScale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("audioLength", new TableInfo.Column("audioLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("msgSendDate", new TableInfo.Column("msgSendDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("hasNew", new TableInfo.Column("hasNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("fromType", new TableInfo.Column("fromType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("isAudioRead", new TableInfo.Column("isAudioRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("userIconUrl", new TableInfo.Column("userIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("planes", new TableInfo.Column("planes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImList.put("feature", new TableInfo.Column("feature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set asserts the live table has no foreign keys. Adding a constraint
        // in SQL without adding it here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgImList = new HashSet<TableInfo.ForeignKey>(0);
        // Each Index entry is name, unique flag, columns and orders. All three are non-unique
        // single-column ascending indexes, matching the CREATE INDEX statements exactly.
        final HashSet<TableInfo.Index> _indicesMsgImList = new HashSet<TableInfo.Index>(3);
        _indicesMsgImList.add(new TableInfo.Index("msgImList_idx1", false, Arrays.asList("msgId"), Arrays.asList("ASC")));
        _indicesMsgImList.add(new TableInfo.Index("msgImList_idx2", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesMsgImList.add(new TableInfo.Index("msgImList_idx3", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoMsgImList = new TableInfo("msgImList", _columnsMsgImList, _foreignKeysMsgImList, _indicesMsgImList);
        // Reads the columns, keys and indexes of the table as it exists on disk. Equality compares
        // these structures, not row data.
        final TableInfo _existingMsgImList = TableInfo.read(_db, "msgImList");
        // On mismatch the result carries false plus a message whose first token is the table and
        // its entity class. Room reports this message when opening fails.
        if (!_infoMsgImList.equals(_existingMsgImList)) {
          return new RoomOpenHelper.ValidationResult(false, "msgImList(com.evbelor.im.business.internal.room.entity.MessageSend).\n"
                  + " Expected:\n" + _infoMsgImList + "\n"
                  + " Found:\n" + _existingMsgImList);
        }
        // imUser has six columns and no indexes. uId is the single primary key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsImUser = new HashMap<String, TableInfo.Column>(6);
        _columnsImUser.put("uId", new TableInfo.Column("uId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUser.put("userIconUrl", new TableInfo.Column("userIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUser.put("ext0", new TableInfo.Column("ext0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUser.put("ext1", new TableInfo.Column("ext1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUser.put("ext2", new TableInfo.Column("ext2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImUser = new TableInfo("imUser", _columnsImUser, _foreignKeysImUser, _indicesImUser);
        final TableInfo _existingImUser = TableInfo.read(_db, "imUser");
        if (!_infoImUser.equals(_existingImUser)) {
          return new RoomOpenHelper.ValidationResult(false, "imUser(com.evbelor.im.business.internal.room.entity.UserBasicInfo).\n"
                  + " Expected:\n" + _infoImUser + "\n"
                  + " Found:\n" + _existingImUser);
        }
        final HashMap<String, TableInfo.Column> _columnsTMedicalServiceMsg = new HashMap<String, TableInfo.Column>(15);
        // notNull false mirrors the missing NOT NULL on this table's id in createAllTables.
        // Setting it to true would make validation fail against tables created by that statement.
        _columnsTMedicalServiceMsg.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("push_time", new TableInfo.Column("push_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("ext_data", new TableInfo.Column("ext_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("ext_001", new TableInfo.Column("ext_001", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("text_002", new TableInfo.Column("text_002", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("text_003", new TableInfo.Column("text_003", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("int_001", new TableInfo.Column("int_001", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("int_002", new TableInfo.Column("int_002", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("int_0003", new TableInfo.Column("int_0003", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMedicalServiceMsg.put("is_click", new TableInfo.Column("is_click", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMedicalServiceMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMedicalServiceMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTMedicalServiceMsg = new TableInfo("t_medical_service_msg", _columnsTMedicalServiceMsg, _foreignKeysTMedicalServiceMsg, _indicesTMedicalServiceMsg);
        final TableInfo _existingTMedicalServiceMsg = TableInfo.read(_db, "t_medical_service_msg");
        if (!_infoTMedicalServiceMsg.equals(_existingTMedicalServiceMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "t_medical_service_msg(com.evbelor.im.business.internal.room.entity.MedicalServiceMessage).\n"
                  + " Expected:\n" + _infoTMedicalServiceMsg + "\n"
                  + " Found:\n" + _existingTMedicalServiceMsg);
        }
        // Five columns, no indexes. _id is the autoincrement key and _imid a separate non-null
        // integer.
        final HashMap<String, TableInfo.Column> _columnsMsgImErrorMapping = new HashMap<String, TableInfo.Column>(5);
        _columnsMsgImErrorMapping.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImErrorMapping.put("previousMsgId", new TableInfo.Column("previousMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImErrorMapping.put("_imid", new TableInfo.Column("_imid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImErrorMapping.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgImErrorMapping.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgImErrorMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgImErrorMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgImErrorMapping = new TableInfo("msgImErrorMapping", _columnsMsgImErrorMapping, _foreignKeysMsgImErrorMapping, _indicesMsgImErrorMapping);
        final TableInfo _existingMsgImErrorMapping = TableInfo.read(_db, "msgImErrorMapping");
        if (!_infoMsgImErrorMapping.equals(_existingMsgImErrorMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "msgImErrorMapping(com.evbelor.im.business.internal.room.entity.MessageSendFailMapping).\n"
                  + " Expected:\n" + _infoMsgImErrorMapping + "\n"
                  + " Found:\n" + _existingMsgImErrorMapping);
        }
        // Four non-null integer columns with id as the key, matching read_message_mapping's DDL.
        final HashMap<String, TableInfo.Column> _columnsReadMessageMapping = new HashMap<String, TableInfo.Column>(4);
        _columnsReadMessageMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadMessageMapping.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadMessageMapping.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadMessageMapping.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadMessageMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadMessageMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadMessageMapping = new TableInfo("read_message_mapping", _columnsReadMessageMapping, _foreignKeysReadMessageMapping, _indicesReadMessageMapping);
        final TableInfo _existingReadMessageMapping = TableInfo.read(_db, "read_message_mapping");
        if (!_infoReadMessageMapping.equals(_existingReadMessageMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "read_message_mapping(com.evbelor.im.business.internal.room.entity.DoctorReadMessage).\n"
                  + " Expected:\n" + _infoReadMessageMapping + "\n"
                  + " Found:\n" + _existingReadMessageMapping);
        }
        // doctorId is the primary key with position 1. The other six columns are ordinary.
        final HashMap<String, TableInfo.Column> _columnsImDoctor = new HashMap<String, TableInfo.Column>(7);
        _columnsImDoctor.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDoctor.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDoctor.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDoctor.put("docName", new TableInfo.Column("docName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDoctor.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDoctor.put("extendDoctor", new TableInfo.Column("extendDoctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDoctor.put("extendBound", new TableInfo.Column("extendBound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImDoctor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImDoctor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImDoctor = new TableInfo("imDoctor", _columnsImDoctor, _foreignKeysImDoctor, _indicesImDoctor);
        final TableInfo _existingImDoctor = TableInfo.read(_db, "imDoctor");
        if (!_infoImDoctor.equals(_existingImDoctor)) {
          return new RoomOpenHelper.ValidationResult(false, "imDoctor(com.evbelor.im.business.internal.room.entity.ImDoctorInfo).\n"
                  + " Expected:\n" + _infoImDoctor + "\n"
                  + " Found:\n" + _existingImDoctor);
        }
        // The fourteen columns of last_message_with_doctor, mirroring its CREATE statement. The
        // three id columns are the only nullable integers.
        final HashMap<String, TableInfo.Column> _columnsLastMessageWithDoctor = new HashMap<String, TableInfo.Column>(14);
        _columnsLastMessageWithDoctor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("personId", new TableInfo.Column("personId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("gid", new TableInfo.Column("gid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("isReceive", new TableInfo.Column("isReceive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("msgSubType", new TableInfo.Column("msgSubType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMessageWithDoctor.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastMessageWithDoctor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastMessageWithDoctor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastMessageWithDoctor = new TableInfo("last_message_with_doctor", _columnsLastMessageWithDoctor, _foreignKeysLastMessageWithDoctor, _indicesLastMessageWithDoctor);
        final TableInfo _existingLastMessageWithDoctor = TableInfo.read(_db, "last_message_with_doctor");
        if (!_infoLastMessageWithDoctor.equals(_existingLastMessageWithDoctor)) {
          return new RoomOpenHelper.ValidationResult(false, "last_message_with_doctor(com.evbelor.im.business.internal.room.entity.LastMessageWithDoctor).\n"
                  + " Expected:\n" + _infoLastMessageWithDoctor + "\n"
                  + " Found:\n" + _existingLastMessageWithDoctor);
        }
        // Seven columns, where only id and isRead are non-null. The msgId and msgTime columns are
        // declared TEXT to match the table definition.
        final HashMap<String, TableInfo.Column> _columnsNotificationMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsNotificationMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationMessage.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationMessage.put("msgTime", new TableInfo.Column("msgTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationMessage.put("bizType", new TableInfo.Column("bizType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationMessage = new TableInfo("notification_message", _columnsNotificationMessage, _foreignKeysNotificationMessage, _indicesNotificationMessage);
        final TableInfo _existingNotificationMessage = TableInfo.read(_db, "notification_message");
        if (!_infoNotificationMessage.equals(_existingNotificationMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_message(com.evbelor.im.business.internal.room.entity.NotificationMessage).\n"
                  + " Expected:\n" + _infoNotificationMessage + "\n"
                  + " Found:\n" + _existingNotificationMessage);
        }
        // Reached only when every one of the eight tables matched its expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4367d98211de10df482bd13539d8d7f0", "d01ea3a1e62b8be7bb3eab6e3c11c60a");
    // Combines the application context and database name from Room's configuration with the
    // callback above. The helper then runs that callback on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite binding is chosen by the
    // builder rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the eight entity tables for change observation. Queries on any of them can be re-run
  // when another write touches them.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema declares no FTS shadow tables and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "msgImList","imUser","t_medical_service_msg","msgImErrorMapping","read_message_mapping","imDoctor","last_message_with_doctor","notification_message");
  }

  // Deletes every row from all eight tables in one transaction. It then checkpoints the
  // write-ahead log and compacts the file. It must run off the main thread or assertNotMainThread
  // throws.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters, so ids issued after clearing continue from
      // the previous maximum rather than restarting at 1.
      _db.execSQL("DELETE FROM `msgImList`");
      _db.execSQL("DELETE FROM `imUser`");
      _db.execSQL("DELETE FROM `t_medical_service_msg`");
      _db.execSQL("DELETE FROM `msgImErrorMapping`");
      _db.execSQL("DELETE FROM `read_message_mapping`");
      _db.execSQL("DELETE FROM `imDoctor`");
      _db.execSQL("DELETE FROM `last_message_with_doctor`");
      _db.execSQL("DELETE FROM `notification_message`");
      // Only marks the transaction as successful. If any DELETE throws first, endTransaction in
      // finally rolls back all eight deletes together.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open.
      super.endTransaction();
      // A FULL checkpoint moves WAL contents into the main file. The returned cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, the compaction step is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that the builder supplied each needed converter before a DAO is used.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageSendDao.class, MessageSendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImUserDao.class, ImUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MsgMedicalServiceDao.class, MsgMedicalServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageSendFailMappingDao.class, MessageSendFailMappingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DoctorReadMessageDao.class, DoctorReadMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImDoctorDao.class, ImDoctorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastMessageWithDoctorDao.class, LastMessageWithDoctorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationMessageDao.class, NotificationMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty mutable set because no auto-migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so this adds no Migration objects. Upgrades between
  // versions rely on whatever the DatabaseConfiguration carries.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments yields an empty fixed-size list, and callers cannot add to
    // it.
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read returns quickly once the DAO exists. Otherwise
  // the instance lock is taken and the null check repeated, so two racing threads still create
  // only one MessageSendDao_Impl per database object.
  @Override
  public MessageSendDao getMessageSendDao() {
    if (_messageSendDao != null) {
      return _messageSendDao;
    } else {
      // Locking on this means every DAO getter shares one monitor. First-time creation of
      // different DAOs is serialised, but later calls never touch the lock.
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked read and acquiring the lock.
        if(_messageSendDao == null) {
          _messageSendDao = new MessageSendDao_Impl(this);
        }
        return _messageSendDao;
      }
    }
  }

  // Same lazy, once-per-instance pattern as getMessageSendDao, applied to the imUser DAO.
  @Override
  public ImUserDao getImUserDao() {
    if (_imUserDao != null) {
      return _imUserDao;
    } else {
      synchronized(this) {
        if(_imUserDao == null) {
          _imUserDao = new ImUserDao_Impl(this);
        }
        return _imUserDao;
      }
    }
  }

  @Override
  public MsgMedicalServiceDao getMsgMedicalServiceDao() {
    if (_msgMedicalServiceDao != null) {
      return _msgMedicalServiceDao;
    } else {
      synchronized(this) {
        if(_msgMedicalServiceDao == null) {
          _msgMedicalServiceDao = new MsgMedicalServiceDao_Impl(this);
        }
        return _msgMedicalServiceDao;
      }
    }
  }

  @Override
  public MessageSendFailMappingDao getMessageSendFailMappingDao() {
    if (_messageSendFailMappingDao != null) {
      return _messageSendFailMappingDao;
    } else {
      synchronized(this) {
        if(_messageSendFailMappingDao == null) {
          _messageSendFailMappingDao = new MessageSendFailMappingDao_Impl(this);
        }
        return _messageSendFailMappingDao;
      }
    }
  }

  @Override
  public DoctorReadMessageDao getDoctorReadMessageDao() {
    if (_doctorReadMessageDao != null) {
      return _doctorReadMessageDao;
    } else {
      synchronized(this) {
        if(_doctorReadMessageDao == null) {
          _doctorReadMessageDao = new DoctorReadMessageDao_Impl(this);
        }
        return _doctorReadMessageDao;
      }
    }
  }

  @Override
  public ImDoctorDao getImDoctorDao() {
    if (_imDoctorDao != null) {
      return _imDoctorDao;
    } else {
      synchronized(this) {
        if(_imDoctorDao == null) {
          _imDoctorDao = new ImDoctorDao_Impl(this);
        }
        return _imDoctorDao;
      }
    }
  }

  // Returns the DAO for last_message_with_doctor, built at most once under the shared lock like
  // the other getters.
  @Override
  public LastMessageWithDoctorDao getLastMessageDao() {
    if (_lastMessageWithDoctorDao != null) {
      return _lastMessageWithDoctorDao;
    } else {
      synchronized(this) {
        if(_lastMessageWithDoctorDao == null) {
          _lastMessageWithDoctorDao = new LastMessageWithDoctorDao_Impl(this);
        }
        return _lastMessageWithDoctorDao;
      }
    }
  }

  // Last of the eight getters. It builds the notification_message DAO once and returns the cached
  // instance afterwards.
  @Override
  public NotificationMessageDao getNotificationMessageDao() {
    if (_notificationMessageDao != null) {
      return _notificationMessageDao;
    } else {
      synchronized(this) {
        if(_notificationMessageDao == null) {
          _notificationMessageDao = new NotificationMessageDao_Impl(this);
        }
        return _notificationMessageDao;
      }
    }
  }
}
