package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.evbelor.im.business.internal.room.entity.MessageSend;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-generated DAO implementation for message rows: queries for offline and unread
 * messages, insert, update and delete operations and the max message id lookup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageSendDao_Impl implements MessageSendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageSend> __insertionAdapterOfMessageSend;

  private final EntityDeletionOrUpdateAdapter<MessageSend> __deletionAdapterOfMessageSend;

  private final EntityDeletionOrUpdateAdapter<MessageSend> __updateAdapterOfMessageSend;

  // Returns undeleted rows of one chat and person whose msgId is in ids, and keeps type 5 rows
  // only when their msgType is in msgTypes. Rows come back in ascending _id order. A null ids or
  // msgTypes throws before any query runs.
  @Override
  public List<MessageSend> getOffLineMessageIms(long chatId,
      final int[] msgTypes, final List<Long> ids, long personId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM msgImList WHERE chatId == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and personId = ");
    _stringBuilder.append("?");
    // delete is backquoted because it is an SQL keyword. Without the quotes the statement would
    // not parse.
    _stringBuilder.append(" and `delete` == 0 AND msgId IN (");
    final int _inputSize = ids.size();
    // One placeholder is added per id, so the SQL text changes with the list size. An empty ids
    // list gives "IN ()", which SQLite accepts and which matches no row, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND ((type <> 5) OR (msgType IN (");
    final int _inputSize_1 = msgTypes.length;
    // An empty msgTypes array leaves only the type <> 5 branch, so every type 5 row is dropped.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))) ORDER BY _id ASC");
    final String _sql = _stringBuilder.toString();
    // The count must match the placeholders in text order: chatId, personId, the ids, then
    // msgTypes. For example, 3 ids and 2 types give 1 + 3 + 1 + 2 = 7 arguments, with ids at
    // indexes 3 to 5 and types at 6 and 7.
    final int _argCount = 1 + _inputSize + 1 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    _argIndex = 3;
    for (Long _item : ids) {
      // A null element is bound as NULL. NULL never equals any msgId in an IN test, so that
      // element matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Resets the index from the list size instead of relying on the loop counter, so msgTypes
    // always start right after the last id.
    _argIndex = 3 + _inputSize;
    for (int _item_1 : msgTypes) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A column missing from the table throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfPreviousMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousMsgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfMsgText = CursorUtil.getColumnIndexOrThrow(_cursor, "msgText");
      final int _cursorIndexOfMsgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgImgUrl");
      final int _cursorIndexOfMsgAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgAudioUrl");
      final int _cursorIndexOfRealDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "realDoctorId");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfImageScale = CursorUtil.getColumnIndexOrThrow(_cursor, "imageScale");
      final int _cursorIndexOfAudioLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audioLength");
      final int _cursorIndexOfMsgSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfIsAudioRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudioRead");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfUserIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userIconUrl");
      final int _cursorIndexOfPlanes = CursorUtil.getColumnIndexOrThrow(_cursor, "planes");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      // The list is presized to the row count, so rows are not copied as it grows.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item_2;
        _item_2 = new MessageSend();
        _item_2._id = _cursor.getLong(_cursorIndexOfId);
        _item_2.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item_2.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // Text columns are checked for NULL so the field stays null. Numeric columns are read
        // directly with no null check.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item_2.uuid = null;
        } else {
          _item_2.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item_2.chatId = _cursor.getLong(_cursorIndexOfChatId);
        _item_2.personId = _cursor.getLong(_cursorIndexOfPersonId);
        _item_2.videoStatus = _cursor.getInt(_cursorIndexOfVideoStatus);
        _item_2.type = _cursor.getInt(_cursorIndexOfType);
        _item_2.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item_2.userType = _cursor.getInt(_cursorIndexOfUserType);
        if (_cursor.isNull(_cursorIndexOfMsgText)) {
          _item_2.msgText = null;
        } else {
          _item_2.msgText = _cursor.getString(_cursorIndexOfMsgText);
        }
        if (_cursor.isNull(_cursorIndexOfMsgImgUrl)) {
          _item_2.msgImgUrl = null;
        } else {
          _item_2.msgImgUrl = _cursor.getString(_cursorIndexOfMsgImgUrl);
        }
        if (_cursor.isNull(_cursorIndexOfMsgAudioUrl)) {
          _item_2.msgAudioUrl = null;
        } else {
          _item_2.msgAudioUrl = _cursor.getString(_cursorIndexOfMsgAudioUrl);
        }
        _item_2.realDoctorId = _cursor.getLong(_cursorIndexOfRealDoctorId);
        _item_2.fromId = _cursor.getLong(_cursorIndexOfFromId);
        _item_2.toId = _cursor.getLong(_cursorIndexOfToId);
        if (_cursor.isNull(_cursorIndexOfImageScale)) {
          _item_2.imageScale = null;
        } else {
          _item_2.imageScale = _cursor.getString(_cursorIndexOfImageScale);
        }
        _item_2.audioLength = _cursor.getInt(_cursorIndexOfAudioLength);
        _item_2.msgSendDate = _cursor.getLong(_cursorIndexOfMsgSendDate);
        _item_2.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_2.hasNew = _cursor.getInt(_cursorIndexOfHasNew);
        _item_2.fromType = _cursor.getInt(_cursorIndexOfFromType);
        _item_2.isAudioRead = _cursor.getInt(_cursorIndexOfIsAudioRead);
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _item_2.nickName = null;
        } else {
          _item_2.nickName = _cursor.getString(_cursorIndexOfNickName);
        }
        if (_cursor.isNull(_cursorIndexOfUserIconUrl)) {
          _item_2.userIconUrl = null;
        } else {
          _item_2.userIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
        }
        _item_2.planes = _cursor.getInt(_cursorIndexOfPlanes);
        _item_2.delete = _cursor.getInt(_cursorIndexOfDelete);
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _item_2.feature = null;
        } else {
          _item_2.feature = _cursor.getString(_cursorIndexOfFeature);
        }
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns undeleted rows with status 1 or 3 for one chat and person, optionally only those after
  // firstMsgId. The SQL has no ORDER BY, so the row order is not fixed.
  @Override
  public List<MessageSend> getPrivateDoctorUnreadMessage(long chatId, long personId,
      long firstMsgId, final int[] msgTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM msgImList WHERE ");
    _stringBuilder.append(" status in (1,3) ");
    _stringBuilder.append(" and chatId == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and personId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append(" and `delete` == 0 ");
    _stringBuilder.append("AND ( case when ");
    _stringBuilder.append("?");
    // When firstMsgId is 0 or less, the CASE turns the msgId filter off and all matching rows
    // return. For example, 0 returns everything, while 120 returns only rows with msgId above 120.
    _stringBuilder.append("<= 0 then 1=1 else msgId > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" end ");
    _stringBuilder.append(") and ((type <> 5) or (msgType IN (");
    final int _inputSize = msgTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ))) ");
    final String _sql = _stringBuilder.toString();
    // This is two ids plus firstMsgId bound twice, plus one slot per type. For example, 3 types
    // give 2 + 2 + 3 = 7 arguments.
    final int _argCount = 2 + 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    _argIndex = 3;
    // The same value fills both the CASE test and the msgId comparison. Both bindings must stay in
    // step with the two placeholders.
    _statement.bindLong(_argIndex, firstMsgId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, firstMsgId);
    _argIndex = 5;
    for (int _item : msgTypes) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfPreviousMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousMsgId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfMsgText = CursorUtil.getColumnIndexOrThrow(_cursor, "msgText");
      final int _cursorIndexOfMsgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgImgUrl");
      final int _cursorIndexOfMsgAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgAudioUrl");
      final int _cursorIndexOfRealDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "realDoctorId");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfImageScale = CursorUtil.getColumnIndexOrThrow(_cursor, "imageScale");
      final int _cursorIndexOfAudioLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audioLength");
      final int _cursorIndexOfMsgSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "msgSendDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfIsAudioRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudioRead");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfUserIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userIconUrl");
      final int _cursorIndexOfPlanes = CursorUtil.getColumnIndexOrThrow(_cursor, "planes");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item_1;
        _item_1 = new MessageSend();
        _item_1._id = _cursor.getLong(_cursorIndexOfId);
        _item_1.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item_1.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item_1.uuid = null;
        } else {
          _item_1.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item_1.chatId = _cursor.getLong(_cursorIndexOfChatId);
        _item_1.personId = _cursor.getLong(_cursorIndexOfPersonId);
        _item_1.videoStatus = _cursor.getInt(_cursorIndexOfVideoStatus);
        _item_1.type = _cursor.getInt(_cursorIndexOfType);
        _item_1.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item_1.userType = _cursor.getInt(_cursorIndexOfUserType);
        if (_cursor.isNull(_cursorIndexOfMsgText)) {
          _item_1.msgText = null;
        } else {
          _item_1.msgText = _cursor.getString(_cursorIndexOfMsgText);
        }
        if (_cursor.isNull(_cursorIndexOfMsgImgUrl)) {
          _item_1.msgImgUrl = null;
        } else {
          _item_1.msgImgUrl = _cursor.getString(_cursorIndexOfMsgImgUrl);
        }
        if (_cursor.isNull(_cursorIndexOfMsgAudioUrl)) {
          _item_1.msgAudioUrl = null;
        } else {
          _item_1.msgAudioUrl = _cursor.getString(_cursorIndexOfMsgAudioUrl);
        }
        _item_1.realDoctorId = _cursor.getLong(_cursorIndexOfRealDoctorId);
        _item_1.fromId = _cursor.getLong(_cursorIndexOfFromId);
        _item_1.toId = _cursor.getLong(_cursorIndexOfToId);
        if (_cursor.isNull(_cursorIndexOfImageScale)) {
          _item_1.imageScale = null;
        } else {
          _item_1.imageScale = _cursor.getString(_cursorIndexOfImageScale);
        }
        _item_1.audioLength = _cursor.getInt(_cursorIndexOfAudioLength);
        _item_1.msgSendDate = _cursor.getLong(_cursorIndexOfMsgSendDate);
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.hasNew = _cursor.getInt(_cursorIndexOfHasNew);
        _item_1.fromType = _cursor.getInt(_cursorIndexOfFromType);
        _item_1.isAudioRead = _cursor.getInt(_cursorIndexOfIsAudioRead);
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _item_1.nickName = null;
        } else {
          _item_1.nickName = _cursor.getString(_cursorIndexOfNickName);
        }
        if (_cursor.isNull(_cursorIndexOfUserIconUrl)) {
          _item_1.userIconUrl = null;
        } else {
          _item_1.userIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
        }
        _item_1.planes = _cursor.getInt(_cursorIndexOfPlanes);
        _item_1.delete = _cursor.getInt(_cursorIndexOfDelete);
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _item_1.feature = null;
        } else {
          _item_1.feature = _cursor.getString(_cursorIndexOfFeature);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All rows are inserted in one transaction, so a failure partway commits none of them. The
  // returned row ids follow the order of the input.
  @Override
  public List<Long> insert(final MessageSend... msgImList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessageSend.insertAndReturnIdsList(msgImList);
      // Without this mark, endTransaction rolls back even when every insert succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are updated in one transaction. Rows are matched by the entity's primary key, and no
  // count of changed rows is returned.
  @Override
  public void update(final MessageSend... msgImList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageSend.handleMultiple(msgImList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the given rows in one transaction and returns how many rows were actually removed.
  // Rows not present in the table add nothing to the count.
  @Override
  public int delete(final MessageSend... msgImList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      _result += __deletionAdapterOfMessageSend.handleMultiple(msgImList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the highest msgId among rows with status 1 or 3. It returns 0 when no such row exists,
  // so a stored msgId of 0 cannot be told apart from an empty result.
  @Override
  public long getMaxMessageImIdFromDB() {
    final String _sql = "SELECT msgId FROM msgImList WHERE status in  (1,3) ORDER BY msgId DESC LIMIT 1";
    // The query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is msgId, the only selected column.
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

  // This is the List form of the array delete above. It uses the same single transaction and
  // returns the same row count.
  @Override
  public int delete(final List<MessageSend> msgImList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      _result += __deletionAdapterOfMessageSend.handleMultiple(msgImList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
