/*
 * Implements NotificationMessageDao over the notification_message table of a Room database. Three
 * statement adapters, built once in the constructor, bind a NotificationMessage to prepared SQL:
 * all seven columns for insert and update, only id for delete. insert, delete and update each run
 * their adapter inside one transaction, which commits only when the adapter returns without
 * throwing. Each query acquires a pooled RoomSQLiteQuery, binds its arguments and maps each cursor
 * row to a new object column by column. It then closes the cursor and releases the statement in a
 * finally block. Every method first checks it is not being called from inside a suspending
 * transaction.
 */
package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.im.business.internal.room.entity.NotificationMessage;
import com.evbelor.im.business.model.NotificationCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationMessageDao_Impl implements NotificationMessageDao {
  // Shared handle used by all three adapters and every query method.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationMessage> __insertionAdapterOfNotificationMessage;

  private final EntityDeletionOrUpdateAdapter<NotificationMessage> __deletionAdapterOfNotificationMessage;

  private final EntityDeletionOrUpdateAdapter<NotificationMessage> __updateAdapterOfNotificationMessage;

  public NotificationMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationMessage = new EntityInsertionAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. A nonzero id
        // is kept, and OR REPLACE then overwrites any row that conflicts with it. Example: id 0
        // inserts a new row, while id 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `notification_message` (`id`,`userId`,`msgId`,`msgTime`,`bizType`,`message`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        // Placeholders are numbered from 1 in the column order of the INSERT. Each nullable String
        // is bound with bindNull explicitly, because the framework statement does not accept a
        // null in bindString.
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.msgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.msgId);
        }
        if (value.msgTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.msgTime);
        }
        if (value.bizType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bizType);
        }
        if (value.message == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.message);
        }
        // isRead is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(7, value.isRead);
      }
    };
    this.__deletionAdapterOfNotificationMessage = new EntityDeletionOrUpdateAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; the other fields of the entity are ignored.
        return "DELETE FROM `notification_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfNotificationMessage = new EntityDeletionOrUpdateAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The exception escapes before
        // setTransactionSuccessful in update(), so the whole batch is rolled back.
        return "UPDATE OR ABORT `notification_message` SET `id` = ?,`userId` = ?,`msgId` = ?,`msgTime` = ?,`bizType` = ?,`message` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        // Placeholders 1 to 7 are the new column values and placeholder 8 is the WHERE id. Both
        // come from value.id, so a row is matched by its own id and its id never changes.
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.msgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.msgId);
        }
        if (value.msgTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.msgTime);
        }
        if (value.bizType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bizType);
        }
        if (value.message == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.message);
        }
        stmt.bindLong(7, value.isRead);
        stmt.bindLong(8, value.id);
      }
    };
  }

  @Override
  public void insert(NotificationMessage... messages) {
    // Room's guard that this blocking call is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages are written in one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfNotificationMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NotificationMessage... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity. Entities whose id matches no row change
      // nothing.
      __deletionAdapterOfNotificationMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NotificationMessage... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its id. A missing row is not inserted.
      __updateAdapterOfNotificationMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationMessage> queryAllLastMessage() {
    // The subquery takes the largest id in each bizType group, so one row comes back per bizType.
    // "Last" here means highest id, not latest msgTime. Rows with a NULL bizType form one group of
    // their own.
    final String _sql = "select * from notification_message WHERE id in (SELECT MAX(id) FROM notification_message group by bizType) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than first being copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if
      // select * no longer returns a column with that name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      // An empty table yields an empty list, never null.
      final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationMessage _item;
        _item = new NotificationMessage();
        // Each String column stored as NULL is kept as null on the entity through the isNull
        // check.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msgId = null;
        } else {
          _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgTime)) {
          _item.msgTime = null;
        } else {
          _item.msgTime = _cursor.getString(_cursorIndexOfMsgTime);
        }
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _item.bizType = null;
        } else {
          _item.bizType = _cursor.getString(_cursorIndexOfBizType);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block runs even if mapping throws, so the cursor is always closed and the
      // pooled statement is handed back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationMessage> queryLastMessageByBizType(String bizType) {
    // limit 1 means the list holds at most one message, the one that sorts first by msgTime
    // descending.
    final String _sql = "select * from notification_message where bizType=? order by msgTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // In SQL, bizType = NULL is never true, so a null argument produces an empty list rather than
    // the rows with a NULL bizType.
    if (bizType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bizType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationMessage _item;
        _item = new NotificationMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msgId = null;
        } else {
          _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgTime)) {
          _item.msgTime = null;
        } else {
          _item.msgTime = _cursor.getString(_cursorIndexOfMsgTime);
        }
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _item.bizType = null;
        } else {
          _item.bizType = _cursor.getString(_cursorIndexOfBizType);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationCount> queryCountByBizType() {
    // Counts only unread rows (isRead = 0), grouped by bizType. A bizType whose rows are all read
    // is absent from the result.
    final String _sql = "select count(*) as count,bizType from notification_message where isRead = 0 group by bizType order by msgTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationCount> _result = new ArrayList<NotificationCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationCount _item;
        _item = new NotificationCount();
        final int _tmpCount;
        // Columns are read by position, matching the select list order: count at 0 and bizType at
        // 1. Reordering the select list would break this mapping.
        _tmpCount = _cursor.getInt(0);
        _item.setCount(_tmpCount);
        final String _tmpBizType;
        if (_cursor.isNull(1)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getString(1);
        }
        _item.setBizType(_tmpBizType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationMessage> queryByBizType(String bizType, int offset, int limit) {
    // The placeholders are bound in SQL order: limit as 2, offset as 3. Example:
    // queryByBizType("x", 20, 10) binds limit 10 and offset 20, which returns the 21st to 30th
    // newest rows of type "x".
    final String _sql = "select * from notification_message where bizType=?  order by msgTime desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (bizType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bizType);
    }
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationMessage _item;
        _item = new NotificationMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msgId = null;
        } else {
          _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgTime)) {
          _item.msgTime = null;
        } else {
          _item.msgTime = _cursor.getString(_cursorIndexOfMsgTime);
        }
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _item.bizType = null;
        } else {
          _item.bizType = _cursor.getString(_cursorIndexOfBizType);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.isRead = _cursor.getInt(_cursorIndexOfIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationMessage queryByMsgId(String msgId) {
    // Only the first row the cursor yields is mapped, so if several rows share a msgId, the rest
    // are ignored.
    final String _sql = "select * from notification_message where msgId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (msgId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final NotificationMessage _result;
      if(_cursor.moveToFirst()) {
        _result = new NotificationMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _result.msgId = null;
        } else {
          _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfMsgTime)) {
          _result.msgTime = null;
        } else {
          _result.msgTime = _cursor.getString(_cursorIndexOfMsgTime);
        }
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _result.bizType = null;
        } else {
          _result.bizType = _cursor.getString(_cursorIndexOfBizType);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.isRead = _cursor.getInt(_cursorIndexOfIsRead);
      } else {
        // No matching row, including a null msgId, gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a long, an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
