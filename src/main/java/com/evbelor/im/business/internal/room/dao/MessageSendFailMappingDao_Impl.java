/*
 * Implements the send-fail mapping DAO on a Room database. The constructor builds one insertion
 * adapter and one deletion adapter, which are reused for every write. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments, and maps the cursor into new MessageSendFailMapping
 * objects by column name. Cursor and statement are released in finally. Writes run in a
 * transaction, and every method first asserts it is not inside a suspending transaction.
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

import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageSendFailMappingDao_Impl implements MessageSendFailMappingDao {
  // This shared database supplies transactions, cursors and the statements that both adapters
  // compile.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageSendFailMapping> __insertionAdapterOfMessageSendFailMapping;

  private final EntityDeletionOrUpdateAdapter<MessageSendFailMapping> __deletionAdapterOfMessageSendFailMapping;

  public MessageSendFailMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is compiled once and rebound for each entity that insert passes in.
    this.__insertionAdapterOfMessageSendFailMapping = new EntityInsertionAdapter<MessageSendFailMapping>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an _id of 0 as NULL, while any other _id is written as given. OR
        // REPLACE makes a row that collides on a constraint give way to the new one.
        return "INSERT OR REPLACE INTO `msgImErrorMapping` (`_id`,`previousMsgId`,`_imid`,`msgId`,`uuid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSendFailMapping value) {
        // These bind indexes follow the column order in createQuery, so a change to one must be
        // matched in the other.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.previousMsgId);
        stmt.bindLong(3, value._imid);
        stmt.bindLong(4, value.msgId);
        // uuid is the only reference field, so it is the only one that can be bound as SQL NULL.
        if (value.uuid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.uuid);
        }
      }
    };
    this.__deletionAdapterOfMessageSendFailMapping = new EntityDeletionOrUpdateAdapter<MessageSendFailMapping>(__db) {
      @Override
      public String createQuery() {
        // Only _id is used, so the other fields of a passed entity have no effect on which row is
        // removed.
        return "DELETE FROM `msgImErrorMapping` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSendFailMapping value) {
        stmt.bindLong(1, value._id);
      }
    };
  }

  // No type converters are needed, because every column maps to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int delete(List<MessageSendFailMapping> model) {
    // Room throws here if the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the rows affected. For example,
      // three entities of which two still exist give 2.
      _total +=__deletionAdapterOfMessageSendFailMapping.handleMultiple(model);
      // Marking success before endTransaction commits the batch. An exception skips this line, so
      // endTransaction rolls back every delete in the batch.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MessageSendFailMapping getMessageImFailMappingByImId(long imid) {
    final String _sql = "select * from msgImErrorMapping where _imid =? ";
    // The statement is taken from a pool sized for one argument and must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, imid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because of select *, and a missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPreviousMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousMsgId");
      final int _cursorIndexOfImid = CursorUtil.getColumnIndexOrThrow(_cursor, "_imid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final MessageSendFailMapping _result;
      // Only the first row is read, and with no rows the result is null.
      if(_cursor.moveToFirst()) {
        _result = new MessageSendFailMapping();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        _result.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        _result._imid = _cursor.getLong(_cursorIndexOfImid);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        // uuid is checked for NULL first, so a NULL column becomes a null field instead of going
        // through getString.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageSendFailMapping> getMessageImFailMappingsByImIds(long startid, long endid) {
    // The between is inclusive. startid 10 and endid 20 match previousMsgId 10 through 20, and
    // startid greater than endid matches nothing.
    final String _sql = "select * from msgImErrorMapping where previousMsgId between ? and ?  order by _id desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPreviousMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousMsgId");
      final int _cursorIndexOfImid = CursorUtil.getColumnIndexOrThrow(_cursor, "_imid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // The list is sized to the cursor's row count, so it is not resized while filling.
      final List<MessageSendFailMapping> _result = new ArrayList<MessageSendFailMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSendFailMapping _item;
        _item = new MessageSendFailMapping();
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        _item._imid = _cursor.getLong(_cursorIndexOfImid);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageSendFailMapping> getMessageSendFailMappingByUUID(String... uuid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" select * from msgImErrorMapping where uuid in (");
    // The IN list gets one placeholder per array element, e.g. three uuids give "in (?,?,?)".
    final int _inputSize = uuid.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuid) {
      // A null element is bound as NULL. In SQL, uuid in (NULL) never compares true, so it adds no
      // matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Arguments are 1-based and advance with each element, keeping them in step with the
      // placeholders.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPreviousMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousMsgId");
      final int _cursorIndexOfImid = CursorUtil.getColumnIndexOrThrow(_cursor, "_imid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<MessageSendFailMapping> _result = new ArrayList<MessageSendFailMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSendFailMapping _item_1;
        _item_1 = new MessageSendFailMapping();
        _item_1._id = _cursor.getLong(_cursorIndexOfId);
        _item_1.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        _item_1._imid = _cursor.getLong(_cursorIndexOfImid);
        _item_1.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item_1.uuid = null;
        } else {
          _item_1.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insert(MessageSendFailMapping... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of model, one per entity.
      List<Long> _result = __insertionAdapterOfMessageSendFailMapping.insertAndReturnIdsList(model);
      // The whole batch commits together, and an exception on any entity rolls them all back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageSendFailMapping> getMessageImFailMappingByImId(long... imid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from msgImErrorMapping where _imid in(");
    final int _inputSize = imid.length;
    // There is one placeholder per imid, bound below in the same order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : imid) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPreviousMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousMsgId");
      final int _cursorIndexOfImid = CursorUtil.getColumnIndexOrThrow(_cursor, "_imid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<MessageSendFailMapping> _result = new ArrayList<MessageSendFailMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSendFailMapping _item_1;
        _item_1 = new MessageSendFailMapping();
        _item_1._id = _cursor.getLong(_cursorIndexOfId);
        _item_1.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        _item_1._imid = _cursor.getLong(_cursorIndexOfImid);
        _item_1.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item_1.uuid = null;
        } else {
          _item_1.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageSendFailMapping> getMessageSendFailMappingByUUID(List<String> uuids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" select * from msgImErrorMapping where uuid in (");
    // A null list throws NullPointerException here, before any SQL is built.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The same null handling as the varargs form applies: a null uuid is bound as NULL and matches
    // no row.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPreviousMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousMsgId");
      final int _cursorIndexOfImid = CursorUtil.getColumnIndexOrThrow(_cursor, "_imid");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<MessageSendFailMapping> _result = new ArrayList<MessageSendFailMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSendFailMapping _item_1;
        _item_1 = new MessageSendFailMapping();
        _item_1._id = _cursor.getLong(_cursorIndexOfId);
        _item_1.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        _item_1._imid = _cursor.getLong(_cursorIndexOfImid);
        _item_1.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item_1.uuid = null;
        } else {
          _item_1.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
