/*
 * Maps UserBasicInfo to the imUser table through Room: getImUser reads one row by uId, and
 * insertImUser writes records with an INSERT OR REPLACE statement. Both assert the database is not
 * inside a suspending transaction before using it. The insert binds values by position, so the
 * bind indexes must follow the column list in createQuery. The read looks columns up by name.
 */
package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.im.business.internal.room.entity.UserBasicInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ImUserDao_Impl implements ImUserDao {
  private final RoomDatabase __db;

  /**
   * Room builds this helper's statement from createQuery and binds each entity through bind.
   */
  private final EntityInsertionAdapter<UserBasicInfo> __insertionAdapterOfUserBasicInfo;

  public ImUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBasicInfo = new EntityInsertionAdapter<UserBasicInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key replace the existing row instead
        // of failing.
        return "INSERT OR REPLACE INTO `imUser` (`uId`,`userIconUrl`,`nickName`,`ext0`,`ext1`,`ext2`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBasicInfo value) {
        // Placeholders are 1-based, and indexes 1 to 6 follow the column list above. Each string
        // field binds SQL NULL when it is null.
        stmt.bindLong(1, value.uId);
        if (value.userIconUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userIconUrl);
        }
        if (value.nickName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickName);
        }
        if (value.ext0 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ext0);
        }
        if (value.ext1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ext1);
        }
        if (value.ext2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ext2);
        }
      }
    };
  }

  /**
   * No type converters are used, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public UserBasicInfo getImUser(long uid) {
    final String _sql = "select * from imUser where uId = ?";
    // The query object comes from a shared pool and must be released, which the finally block does
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws instead of returning -1, so a schema mismatch surfaces as an
      // exception, which ImUserDaoFact turns into null.
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfUserIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userIconUrl");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfExt0 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext0");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
      final UserBasicInfo _result;
      // Only the first row is read, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        _result = new UserBasicInfo();
        _result.uId = _cursor.getLong(_cursorIndexOfUId);
        if (_cursor.isNull(_cursorIndexOfUserIconUrl)) {
          _result.userIconUrl = null;
        } else {
          _result.userIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _result.nickName = null;
        } else {
          _result.nickName = _cursor.getString(_cursorIndexOfNickName);
        }
        if (_cursor.isNull(_cursorIndexOfExt0)) {
          _result.ext0 = null;
        } else {
          _result.ext0 = _cursor.getString(_cursorIndexOfExt0);
        }
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _result.ext1 = null;
        } else {
          _result.ext1 = _cursor.getString(_cursorIndexOfExt1);
        }
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          _result.ext2 = null;
        } else {
          _result.ext2 = _cursor.getString(_cursorIndexOfExt2);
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
  public void insertImUser(UserBasicInfo... imUser) {
    __db.assertNotSuspendingTransaction();
    // All entities of one varargs call share a single transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBasicInfo.insert(imUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
