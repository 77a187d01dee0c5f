/*
 * Implements the read-mapping DAO on Room. Inserts go through a reusable insertion adapter inside
 * a transaction. The lookup binds its two keys, reads the first matching row into a new
 * DoctorReadMessage, and always closes the cursor and releases the pooled query.
 */
package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.im.business.internal.room.entity.DoctorReadMessage;

import java.util.Collections;
import java.util.List;

public final class DoctorReadMessageDao_Impl implements DoctorReadMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DoctorReadMessage> __insertionAdapterOfDoctorReadMessage;

  public DoctorReadMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorReadMessage = new EntityInsertionAdapter<DoctorReadMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a record whose id is still 0 is not written
        // with key 0; any other id is written as given, and REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `read_message_mapping` (`id`,`fromId`,`personId`,`messageId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorReadMessage value) {
        // Positions 1 to 4 follow the column order in the INSERT text above, so changing one
        // requires changing the other.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.fromId);
        stmt.bindLong(3, value.personId);
        stmt.bindLong(4, value.messageId);
      }
    };
  }

  @Override
  public long insertOrReplace(final DoctorReadMessage doctorReadMessage) {
    __db.assertNotSuspendingTransaction();
    // The insert and its success mark share one transaction; if insertAndReturnId throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDoctorReadMessage.insertAndReturnId(doctorReadMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DoctorReadMessage getDoctorReadMessage(final Long fromId, final Long personId) {
    final String _sql = "select * from read_message_mapping where fromId = ? and personId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key is bound as NULL, and "fromId = NULL" never matches in SQL, so a null fromId or
    // personId makes the method return null.
    if (fromId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fromId);
    }
    _argIndex = 2;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final DoctorReadMessage _result;
      // Only the first row is read; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new DoctorReadMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.fromId = _cursor.getLong(_cursorIndexOfFromId);
        _result.personId = _cursor.getLong(_cursorIndexOfPersonId);
        _result.messageId = _cursor.getLong(_cursorIndexOfMessageId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
