/*
 * Implements the imDoctor DAO on Room. Inserts bind all seven columns through a reusable insertion
 * adapter inside a transaction. The lookup maps the first matching row back into a new
 * ImDoctorInfo, turning SQL NULL text columns into null fields.
 */
package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.im.business.internal.room.entity.ImDoctorInfo;

import java.util.Collections;
import java.util.List;

public final class ImDoctorDao_Impl implements ImDoctorDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insertImDoctor call.
   */
  private final EntityInsertionAdapter<ImDoctorInfo> __insertionAdapterOfImDoctorInfo;

  public ImDoctorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImDoctorInfo = new EntityInsertionAdapter<ImDoctorInfo>(__db) {
      @Override
      public String createQuery() {
        // Unlike the read-mapping insert, doctorId is bound as given with no nullif, so 0 is
        // stored as 0; REPLACE overwrites any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `imDoctor` (`doctorId`,`personId`,`groupId`,`docName`,`avatar`,`extendDoctor`,`extendBound`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImDoctorInfo value) {
        // Positions 1 to 7 follow the column list in createQuery; numeric fields are bound as they
        // are, and each null string field becomes SQL NULL.
        stmt.bindLong(1, value.doctorId);
        stmt.bindLong(2, value.personId);
        stmt.bindLong(3, value.groupId);
        if (value.docName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.docName);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        if (value.extendDoctor == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.extendDoctor);
        }
        if (value.extendBound == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.extendBound);
        }
      }
    };
  }

  @Override
  public void insertImDoctor(final ImDoctorInfo doctorInfos) {
    // The insert and setTransactionSuccessful run in one transaction; an exception from insert
    // skips the success mark, so endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImDoctorInfo.insert(doctorInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ImDoctorInfo queryByDoctorId(final Long doctorId) {
    final String _sql = "select * from imDoctor where doctorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null doctorId binds NULL, and "doctorId = NULL" matches no row, so the method returns
    // null.
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, so a missing column throws here before any row is
      // read; the cursor is still closed by finally.
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDocName = CursorUtil.getColumnIndexOrThrow(_cursor, "docName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfExtendDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "extendDoctor");
      final int _cursorIndexOfExtendBound = CursorUtil.getColumnIndexOrThrow(_cursor, "extendBound");
      final ImDoctorInfo _result;
      // Only the first row is mapped; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new ImDoctorInfo();
        _result.doctorId = _cursor.getLong(_cursorIndexOfDoctorId);
        _result.personId = _cursor.getLong(_cursorIndexOfPersonId);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        // Each text column is checked with isNull so that SQL NULL stays a null field instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfDocName)) {
          _result.docName = null;
        } else {
          _result.docName = _cursor.getString(_cursorIndexOfDocName);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfExtendDoctor)) {
          _result.extendDoctor = null;
        } else {
          _result.extendDoctor = _cursor.getString(_cursorIndexOfExtendDoctor);
        }
        if (_cursor.isNull(_cursorIndexOfExtendBound)) {
          _result.extendBound = null;
        } else {
          _result.extendBound = _cursor.getString(_cursorIndexOfExtendBound);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; after release the statement must
      // not be used.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is a long or a string, so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
