/*
 * Reads and writes MedicalServiceMessage rows of t_medical_service_msg through Room. The
 * constructor builds two adapters against the shared database: one binds all fifteen columns for
 * insert-or-replace, the other binds only id for delete, and each write method drives one of them
 * between beginTransaction and endTransaction. Every read follows the same path: acquire a pooled
 * RoomSQLiteQuery, bind arguments by 1-based position, query through DBUtil, resolve column
 * indexes by name, build one object per row, then close the cursor and release the statement in
 * finally. The two count queries read a single long instead of mapping rows.
 */
package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.im.business.internal.room.entity.MedicalServiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MsgMedicalServiceDao over t_medical_service_msg. Reads copy each row column by column
 * into a new MedicalServiceMessage, and each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgMedicalServiceDao_Impl implements MsgMedicalServiceDao {
  // The one database every adapter and query goes through; each method calls
  // assertNotSuspendingTransaction on it before touching data.
  private final RoomDatabase __db;

  // Built once and reused by every insertOrReplace call; its createQuery column list and its bind
  // positions must change together.
  private final EntityInsertionAdapter<MedicalServiceMessage> __insertionAdapterOfMedicalServiceMessage;

  // Although the adapter type can serve deletes or updates, this instance carries a DELETE query,
  // so delete is its only use.
  private final EntityDeletionOrUpdateAdapter<MedicalServiceMessage> __deletionAdapterOfMedicalServiceMessage;

  // No SQL runs here; the adapters only keep the database along with the query text and bind logic
  // defined below.
  public MsgMedicalServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room uses createQuery to compile the statement and calls bind once per entity before each
    // insert, so one compiled statement serves all the rows of a call.
    this.__insertionAdapterOfMedicalServiceMessage = new EntityInsertionAdapter<MedicalServiceMessage>(__db) {
      @Override
      public String createQuery() {
        // id is a nullable Integer, so a null id is bound as NULL and SQLite assigns the key. A row
        // that conflicts on a key is replaced because of INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `t_medical_service_msg` (`id`,`msg_id`,`content`,`is_read`,`push_time`,`title`,`summary`,`ext_data`,`ext_001`,`text_002`,`text_003`,`int_001`,`int_002`,`int_0003`,`is_click`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity; the int fields isRead, int_001, int_002, int_0003 and isClick are
      // bound through bindLong with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalServiceMessage value) {
        // Bind positions follow the column list in createQuery.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is widened to long for bindLong.
          stmt.bindLong(1, value.id);
        }
        // messageID is bound with no null check, so rows written here have a msg_id; get() filters
        // on it and both ById page queries sort by it.
        stmt.bindLong(2, value.messageID);
        // Each String field below follows this shape: null binds SQL NULL, otherwise the text is
        // bound, and the read methods turn NULL back into null.
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        // is_read is what getUnReadMedicalServiceMsg compares with 0, so saving a message with
        // isRead 0 makes it count as unread.
        stmt.bindLong(4, value.isRead);
        // push_time is the sort key of getServiceTipMsgDESC, getServiceTipMsgASC and
        // getMsgByPushTimeASC.
        stmt.bindLong(5, value.pushTime);
        if (value.title == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.summary);
        }
        if (value.extData == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.extData);
        }
        if (value.ext_001 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ext_001);
        }
        if (value.text_002 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text_002);
        }
        if (value.text_003 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.text_003);
        }
        // int_001, int_002 and int_0003 are stored as SQLite integers and read back with getInt.
        stmt.bindLong(12, value.int_001);
        stmt.bindLong(13, value.int_002);
        stmt.bindLong(14, value.int_0003);
        // Position 15 is the last of the fifteen placeholders; adding a column means extending
        // createQuery, this bind and every read mapping.
        stmt.bindLong(15, value.isClick);
      }
    };
    // Room compiles this DELETE once and, for a list, binds and runs it once per element.
    this.__deletionAdapterOfMedicalServiceMessage = new EntityDeletionOrUpdateAdapter<MedicalServiceMessage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; the other fields of the passed object are ignored. A null
        // id binds NULL, which matches no row.
        return "DELETE FROM `t_medical_service_msg` WHERE `id` = ?";
      }

      // Only position 1 is bound because the query has a single placeholder.
      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalServiceMessage value) {
        // Same null handling as the insert bind, so id is the only field this adapter reads.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
  }

  // No type converters are needed, since every field maps to a SQLite integer or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long[] insertOrReplace(MedicalServiceMessage... message) {
    // Room checks here that the call is not running inside a coroutine-based transaction before
    // this blocking method starts its own.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction, so a failure rolls back every insert of the call. The
    // returned row ids follow the order of the arguments.
    __db.beginTransaction();
    try {
      // With no arguments the array is empty and the transaction still commits, changing nothing.
      long[] _result = __insertionAdapterOfMedicalServiceMessage.insertAndReturnIdsArray(message);
      // Skipped when the adapter throws, which is what makes endTransaction roll back rather than
      // commit.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction is never left open, even after an exception.
      __db.endTransaction();
    }
  }

  // Removes rows by id in one transaction; an empty list runs no DELETE, and elements whose id
  // matches no row change nothing.
  @Override
  public void delete(List<MedicalServiceMessage> message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns how many rows were removed; this method discards that count.
      __deletionAdapterOfMedicalServiceMessage.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up rows whose msg_id is in the given list. For msgId [5, 9] the query becomes select *
  // from t_medical_service_msg where msg_id in(?,?) with 5 bound at slot 1 and 9 at slot 2; for an
  // empty list it becomes in(), which SQLite accepts and which matches nothing, so the result is
  // empty.
  @Override
  public List<MedicalServiceMessage> get(List<Long> msgId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from t_medical_service_msg where msg_id in(");
    // A null list throws here, before any query runs. One placeholder is added per element.
    final int _inputSize = msgId.size();
    // Appends comma-separated question marks, three for a size of 3: ?,?,?
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query needs exactly this many argument slots; the 0 counts fixed arguments before the
    // list, of which there are none.
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery instances come from a shared pool; the release in finally returns this one,
    // so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite binding is 1-based, so the first id goes to slot 1.
    int _argIndex = 1;
    for (Long _item : msgId) {
      // A null element binds NULL, which IN never matches.
      if (_item == null) {
        // Slot numbers advance even for a null element, keeping each later id on its own
        // placeholder.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The check runs after binding and before the query, so no statement executes inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, so the table's column order
      // does not matter; a missing column throws instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_data");
      final int _cursorIndexOfExt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_001");
      final int _cursorIndexOfText002 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_002");
      final int _cursorIndexOfText003 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_003");
      final int _cursorIndexOfInt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_001");
      final int _cursorIndexOfInt002 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_002");
      final int _cursorIndexOfInt0003 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_0003");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_click");
      // Sized to the cursor's row count so the list does not have to grow while rows are added.
      final List<MedicalServiceMessage> _result = new ArrayList<MedicalServiceMessage>(_cursor.getCount());
      // The cursor starts before the first row, so no matching rows give an empty list. The query
      // has no ORDER BY, so rows do not follow the order of msgId, and an id listed twice still
      // matches each row once because IN is a membership test.
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item already names the loop variable over msgId.
        final MedicalServiceMessage _item_1;
        _item_1 = new MedicalServiceMessage();
        // id is the only nullable numeric field; the isNull check keeps a NULL id as null instead
        // of reading it as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          // getInt suits id because MedicalServiceMessage holds it as an Integer.
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
        }
        // Fields without an isNull check take the column value directly.
        _item_1.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_1.content = null;
        } else {
          _item_1.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        // push_time and msg_id are read with getLong; the other numeric columns use getInt.
        _item_1.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item_1.summary = null;
        } else {
          _item_1.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _item_1.extData = null;
        } else {
          _item_1.extData = _cursor.getString(_cursorIndexOfExtData);
        }
        if (_cursor.isNull(_cursorIndexOfExt001)) {
          _item_1.ext_001 = null;
        } else {
          _item_1.ext_001 = _cursor.getString(_cursorIndexOfExt001);
        }
        if (_cursor.isNull(_cursorIndexOfText002)) {
          _item_1.text_002 = null;
        } else {
          _item_1.text_002 = _cursor.getString(_cursorIndexOfText002);
        }
        if (_cursor.isNull(_cursorIndexOfText003)) {
          _item_1.text_003 = null;
        } else {
          _item_1.text_003 = _cursor.getString(_cursorIndexOfText003);
        }
        _item_1.int_001 = _cursor.getInt(_cursorIndexOfInt001);
        _item_1.int_002 = _cursor.getInt(_cursorIndexOfInt002);
        _item_1.int_0003 = _cursor.getInt(_cursorIndexOfInt0003);
        _item_1.isClick = _cursor.getInt(_cursorIndexOfIsClick);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path, including a
      // throw from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page, newest push_time first. index is a row offset, not a page number: pageSize
  // 20 with index 40 returns rows 41 to 60 of the sorted table. Rows with the same push_time have
  // no further sort key.
  @Override
  public List<MedicalServiceMessage> getServiceTipMsgDESC(int pageSize, int index) {
    // pageSize goes to LIMIT and index to OFFSET, following the placeholder order.
    final String _sql = "select * from t_medical_service_msg order by push_time desc limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A negative pageSize binds a negative LIMIT, which SQLite treats as no limit.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_data");
      final int _cursorIndexOfExt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_001");
      final int _cursorIndexOfText002 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_002");
      final int _cursorIndexOfText003 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_003");
      final int _cursorIndexOfInt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_001");
      final int _cursorIndexOfInt002 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_002");
      final int _cursorIndexOfInt0003 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_0003");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_click");
      // At most pageSize rows come back, since LIMIT caps the cursor before the list is sized.
      final List<MedicalServiceMessage> _result = new ArrayList<MedicalServiceMessage>(_cursor.getCount());
      // An offset at or past the end of the table yields an empty list.
      while(_cursor.moveToNext()) {
        final MedicalServiceMessage _item;
        _item = new MedicalServiceMessage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _item.extData = null;
        } else {
          _item.extData = _cursor.getString(_cursorIndexOfExtData);
        }
        if (_cursor.isNull(_cursorIndexOfExt001)) {
          _item.ext_001 = null;
        } else {
          _item.ext_001 = _cursor.getString(_cursorIndexOfExt001);
        }
        if (_cursor.isNull(_cursorIndexOfText002)) {
          _item.text_002 = null;
        } else {
          _item.text_002 = _cursor.getString(_cursorIndexOfText002);
        }
        if (_cursor.isNull(_cursorIndexOfText003)) {
          _item.text_003 = null;
        } else {
          _item.text_003 = _cursor.getString(_cursorIndexOfText003);
        }
        _item.int_001 = _cursor.getInt(_cursorIndexOfInt001);
        _item.int_002 = _cursor.getInt(_cursorIndexOfInt002);
        _item.int_0003 = _cursor.getInt(_cursorIndexOfInt0003);
        _item.isClick = _cursor.getInt(_cursorIndexOfIsClick);
        _result.add(_item);
      }
      // The returned list may hold fewer than pageSize items, which marks the last page.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages like getServiceTipMsgDESC but by msg_id, highest first, so the order follows message ids
  // rather than push times; msg_id is set on every row written by insertOrReplace.
  @Override
  public List<MedicalServiceMessage> getServiceTipMsgDESCById(int pageSize, int index) {
    // msg_id is the ordering here, so rows sharing a push time still page in a fixed order unless
    // their msg_id values also match.
    final String _sql = "select * from t_medical_service_msg order by msg_id desc limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    // index 0 starts from the highest msg_id.
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_data");
      final int _cursorIndexOfExt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_001");
      final int _cursorIndexOfText002 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_002");
      final int _cursorIndexOfText003 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_003");
      final int _cursorIndexOfInt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_001");
      final int _cursorIndexOfInt002 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_002");
      final int _cursorIndexOfInt0003 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_0003");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_click");
      // For a table of 5 rows with pageSize 2 and index 4, the cursor holds one row and this list
      // has capacity 1.
      final List<MedicalServiceMessage> _result = new ArrayList<MedicalServiceMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicalServiceMessage _item;
        _item = new MedicalServiceMessage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _item.extData = null;
        } else {
          _item.extData = _cursor.getString(_cursorIndexOfExtData);
        }
        if (_cursor.isNull(_cursorIndexOfExt001)) {
          _item.ext_001 = null;
        } else {
          _item.ext_001 = _cursor.getString(_cursorIndexOfExt001);
        }
        if (_cursor.isNull(_cursorIndexOfText002)) {
          _item.text_002 = null;
        } else {
          _item.text_002 = _cursor.getString(_cursorIndexOfText002);
        }
        if (_cursor.isNull(_cursorIndexOfText003)) {
          _item.text_003 = null;
        } else {
          _item.text_003 = _cursor.getString(_cursorIndexOfText003);
        }
        _item.int_001 = _cursor.getInt(_cursorIndexOfInt001);
        _item.int_002 = _cursor.getInt(_cursorIndexOfInt002);
        _item.int_0003 = _cursor.getInt(_cursorIndexOfInt0003);
        _item.isClick = _cursor.getInt(_cursorIndexOfIsClick);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose is_read is exactly 0; any other value, such as 1 or 2, counts as read.
  // count(msg_id) skips rows with a NULL msg_id.
  @Override
  public long getUnReadMedicalServiceMsg() {
    // count() always returns one row, so the 0 fallback is only a guard.
    final String _sql = "select count(msg_id) from t_medical_service_msg where is_read = 0";
    // No placeholders, so the query takes zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The count is the only column, at index 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page, oldest push_time first; with pageSize 10, index 0 gives the 10 oldest
  // messages and index 10 the next 10.
  @Override
  public List<MedicalServiceMessage> getServiceTipMsgASC(int pageSize, int index) {
    // Mirrors getServiceTipMsgDESC with the sort reversed; the bound arguments are the same.
    final String _sql = "select * from t_medical_service_msg order by push_time asc limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    // Paging uses the same offset rules as the DESC query, so an offset past the end gives an
    // empty list.
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_data");
      final int _cursorIndexOfExt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_001");
      final int _cursorIndexOfText002 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_002");
      final int _cursorIndexOfText003 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_003");
      final int _cursorIndexOfInt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_001");
      final int _cursorIndexOfInt002 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_002");
      final int _cursorIndexOfInt0003 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_0003");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_click");
      final List<MedicalServiceMessage> _result = new ArrayList<MedicalServiceMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicalServiceMessage _item;
        _item = new MedicalServiceMessage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // Each row is read into a new object in ascending push_time order.
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _item.extData = null;
        } else {
          _item.extData = _cursor.getString(_cursorIndexOfExtData);
        }
        if (_cursor.isNull(_cursorIndexOfExt001)) {
          _item.ext_001 = null;
        } else {
          _item.ext_001 = _cursor.getString(_cursorIndexOfExt001);
        }
        if (_cursor.isNull(_cursorIndexOfText002)) {
          _item.text_002 = null;
        } else {
          _item.text_002 = _cursor.getString(_cursorIndexOfText002);
        }
        if (_cursor.isNull(_cursorIndexOfText003)) {
          _item.text_003 = null;
        } else {
          _item.text_003 = _cursor.getString(_cursorIndexOfText003);
        }
        _item.int_001 = _cursor.getInt(_cursorIndexOfInt001);
        _item.int_002 = _cursor.getInt(_cursorIndexOfInt002);
        _item.int_0003 = _cursor.getInt(_cursorIndexOfInt0003);
        _item.isClick = _cursor.getInt(_cursorIndexOfIsClick);
        // Each row yields a fresh object; nothing is cached between calls, so edits to returned
        // objects reach the table only through insertOrReplace.
        _result.add(_item);
      }
      // Fewer than pageSize items means this page reached the newest rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages by msg_id, lowest first; paired with getServiceTipMsgDESCById, the same index walks the
  // table from opposite ends.
  @Override
  public List<MedicalServiceMessage> getServiceTipMsgASCById(int pageSize, int index) {
    // msg_id asc with a LIMIT and OFFSET; index counts rows, so pageSize 5 and index 5 gives rows
    // 6 to 10.
    final String _sql = "select * from t_medical_service_msg order by msg_id asc limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_data");
      final int _cursorIndexOfExt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_001");
      final int _cursorIndexOfText002 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_002");
      final int _cursorIndexOfText003 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_003");
      final int _cursorIndexOfInt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_001");
      final int _cursorIndexOfInt002 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_002");
      final int _cursorIndexOfInt0003 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_0003");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_click");
      final List<MedicalServiceMessage> _result = new ArrayList<MedicalServiceMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicalServiceMessage _item;
        _item = new MedicalServiceMessage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _item.extData = null;
        } else {
          _item.extData = _cursor.getString(_cursorIndexOfExtData);
        }
        if (_cursor.isNull(_cursorIndexOfExt001)) {
          _item.ext_001 = null;
        } else {
          _item.ext_001 = _cursor.getString(_cursorIndexOfExt001);
        }
        if (_cursor.isNull(_cursorIndexOfText002)) {
          _item.text_002 = null;
        } else {
          _item.text_002 = _cursor.getString(_cursorIndexOfText002);
        }
        if (_cursor.isNull(_cursorIndexOfText003)) {
          _item.text_003 = null;
        } else {
          _item.text_003 = _cursor.getString(_cursorIndexOfText003);
        }
        _item.int_001 = _cursor.getInt(_cursorIndexOfInt001);
        _item.int_002 = _cursor.getInt(_cursorIndexOfInt002);
        _item.int_0003 = _cursor.getInt(_cursorIndexOfInt0003);
        _item.isClick = _cursor.getInt(_cursorIndexOfIsClick);
        _result.add(_item);
      }
      // The list follows msg_id ascending, the same order SQLite returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // count(msg_id) counts non-NULL msg_id values, so it equals the number of rows as long as msg_id
  // is never NULL, which holds for rows written through insertOrReplace.
  @Override
  public long count() {
    // No WHERE clause, so unlike getUnReadMedicalServiceMsg this counts read and unread rows
    // alike.
    final String _sql = "select count(msg_id) from t_medical_service_msg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // An empty table gives a single row holding 0, so moveToFirst succeeds and this returns 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the whole table with no LIMIT, oldest push_time first, so the list holds every row in
  // memory at once.
  @Override
  public List<MedicalServiceMessage> getMsgByPushTimeASC() {
    final String _sql = "select * from t_medical_service_msg order by push_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query has no arguments, so nothing is bound before it runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups match the other read methods; the query selects every column, so all
      // fifteen names are found.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_data");
      final int _cursorIndexOfExt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_001");
      final int _cursorIndexOfText002 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_002");
      final int _cursorIndexOfText003 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_003");
      final int _cursorIndexOfInt001 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_001");
      final int _cursorIndexOfInt002 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_002");
      final int _cursorIndexOfInt0003 = CursorUtil.getColumnIndexOrThrow(_cursor, "int_0003");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_click");
      // With an empty table the cursor count is 0 and the list starts empty.
      final List<MedicalServiceMessage> _result = new ArrayList<MedicalServiceMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MedicalServiceMessage _item;
        _item = new MedicalServiceMessage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _item.summary = null;
        } else {
          _item.summary = _cursor.getString(_cursorIndexOfSummary);
        }
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _item.extData = null;
        } else {
          _item.extData = _cursor.getString(_cursorIndexOfExtData);
        }
        if (_cursor.isNull(_cursorIndexOfExt001)) {
          _item.ext_001 = null;
        } else {
          _item.ext_001 = _cursor.getString(_cursorIndexOfExt001);
        }
        if (_cursor.isNull(_cursorIndexOfText002)) {
          _item.text_002 = null;
        } else {
          _item.text_002 = _cursor.getString(_cursorIndexOfText002);
        }
        if (_cursor.isNull(_cursorIndexOfText003)) {
          _item.text_003 = null;
        } else {
          _item.text_003 = _cursor.getString(_cursorIndexOfText003);
        }
        _item.int_001 = _cursor.getInt(_cursorIndexOfInt001);
        _item.int_002 = _cursor.getInt(_cursorIndexOfInt002);
        _item.int_0003 = _cursor.getInt(_cursorIndexOfInt0003);
        _item.isClick = _cursor.getInt(_cursorIndexOfIsClick);
        _result.add(_item);
      }
      // The list belongs to the caller; the cursor it was built from is closed in finally before
      // the caller sees it.
      return _result;
    } finally {
      // Closing happens after the list is complete, so the returned objects hold copied values,
      // not a live cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
