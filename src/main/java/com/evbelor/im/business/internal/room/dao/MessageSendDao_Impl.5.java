package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.evbelor.im.business.internal.room.entity.MessageSend;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the msgImList table. Each query borrows a pooled statement, runs on the calling
 * thread, and copies every column into a new MessageSend. No row object is shared between calls.
 */
public final class MessageSendDao_Impl implements MessageSendDao {
  /**
   * Every query goes through this database. Each one checks the transaction state before it runs.
   */
  private final RoomDatabase __db;

  @Override
  public List<MessageSend> getMessageImFailByImIdsCom(final long chatId, final long id,
      final long id1, final long personId) {
    // BETWEEN includes both ends, so rows with _id equal to id or id1 are returned. If id is
    // greater than id1, no rows match. Rows whose status is 1 or 3 are left out. A NULL status
    // also drops out, because NOT IN with NULL is never true. Results come newest _id first.
    final String _sql = "select * from msgImList where  chatId = ? and personId = ? and _id between ? and ? and status not in(1,3) ORDER BY _id desc";
    // The argument count given here must equal the number of ? placeholders in the SQL, which is
    // four.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Binding follows the placeholder order in the SQL, not the parameter order: chatId is 1,
    // personId is 2, id is 3 and id1 is 4. If either the SQL or the parameters are reordered,
    // these indices must change with them.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, id1);
    // Room throws here if a coroutine-based transaction is open, because this blocking read would
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is returned as is, not copied into memory first. The null
    // means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, and a missing column throws here. A renamed
      // column therefore fails loudly instead of reading the wrong position.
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
      // The list is presized from the row count, so it does not grow while rows are added.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item;
        _item = new MessageSend();
        // Numeric fields have no NULL check. A NULL in these columns comes back as whatever
        // getLong or getInt returns for NULL, which is 0 on SQLite cursors, and cannot be told
        // apart from a stored 0.
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // Text columns are checked for NULL first, so an absent value stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.chatId = _cursor.getLong(_cursorIndexOfChatId);
        _item.personId = _cursor.getLong(_cursorIndexOfPersonId);
        _item.videoStatus = _cursor.getInt(_cursorIndexOfVideoStatus);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        if (_cursor.isNull(_cursorIndexOfMsgText)) {
          _item.msgText = null;
        } else {
          _item.msgText = _cursor.getString(_cursorIndexOfMsgText);
        }
        if (_cursor.isNull(_cursorIndexOfMsgImgUrl)) {
          _item.msgImgUrl = null;
        } else {
          _item.msgImgUrl = _cursor.getString(_cursorIndexOfMsgImgUrl);
        }
        if (_cursor.isNull(_cursorIndexOfMsgAudioUrl)) {
          _item.msgAudioUrl = null;
        } else {
          _item.msgAudioUrl = _cursor.getString(_cursorIndexOfMsgAudioUrl);
        }
        _item.realDoctorId = _cursor.getLong(_cursorIndexOfRealDoctorId);
        _item.fromId = _cursor.getLong(_cursorIndexOfFromId);
        _item.toId = _cursor.getLong(_cursorIndexOfToId);
        if (_cursor.isNull(_cursorIndexOfImageScale)) {
          _item.imageScale = null;
        } else {
          _item.imageScale = _cursor.getString(_cursorIndexOfImageScale);
        }
        _item.audioLength = _cursor.getInt(_cursorIndexOfAudioLength);
        _item.msgSendDate = _cursor.getLong(_cursorIndexOfMsgSendDate);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.hasNew = _cursor.getInt(_cursorIndexOfHasNew);
        _item.fromType = _cursor.getInt(_cursorIndexOfFromType);
        _item.isAudioRead = _cursor.getInt(_cursorIndexOfIsAudioRead);
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _item.nickName = null;
        } else {
          _item.nickName = _cursor.getString(_cursorIndexOfNickName);
        }
        if (_cursor.isNull(_cursorIndexOfUserIconUrl)) {
          _item.userIconUrl = null;
        } else {
          _item.userIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
        }
        _item.planes = _cursor.getInt(_cursorIndexOfPlanes);
        _item.delete = _cursor.getInt(_cursorIndexOfDelete);
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _item.feature = null;
        } else {
          _item.feature = _cursor.getString(_cursorIndexOfFeature);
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
  public List<MessageSend> getMessageIms(final long... msgIdList) {
    // The IN list is built at run time with one ? per element. For example, three ids give "IN
    // (?,?,?)" with bind indices 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM msgImList WHERE msgId IN  (");
    // The varargs array is read directly, so a null array fails here. An empty array gives an
    // empty IN list, which SQLite accepts and which matches no rows.
    final int _inputSize = msgIdList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and personId = personId");
    final String _sql = _stringBuilder.toString();
    // The ids are the only bound arguments, so the count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order. A repeated id binds twice, but each matching row is still
    // returned once.
    for (long _item : msgIdList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query has no ORDER BY, so row order is not tied to the order of msgIdList.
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
      // Each row becomes its own MessageSend, so the caller can change entries without affecting
      // the others.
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

  @Override
  public MessageSend getMessageImsById(final long id) {
    // This looks up a single row by _id, the table's row id.
    final String _sql = "SELECT * FROM msgImList WHERE _id = ? ";
    // There is one placeholder, so one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final MessageSend _result;
      // Only the first row is read. Since _id is the lookup key, at most one row is expected.
      if (_cursor.moveToFirst()) {
        _result = new MessageSend();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _result.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.chatId = _cursor.getLong(_cursorIndexOfChatId);
        _result.personId = _cursor.getLong(_cursorIndexOfPersonId);
        _result.videoStatus = _cursor.getInt(_cursorIndexOfVideoStatus);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _result.userType = _cursor.getInt(_cursorIndexOfUserType);
        if (_cursor.isNull(_cursorIndexOfMsgText)) {
          _result.msgText = null;
        } else {
          _result.msgText = _cursor.getString(_cursorIndexOfMsgText);
        }
        if (_cursor.isNull(_cursorIndexOfMsgImgUrl)) {
          _result.msgImgUrl = null;
        } else {
          _result.msgImgUrl = _cursor.getString(_cursorIndexOfMsgImgUrl);
        }
        if (_cursor.isNull(_cursorIndexOfMsgAudioUrl)) {
          _result.msgAudioUrl = null;
        } else {
          _result.msgAudioUrl = _cursor.getString(_cursorIndexOfMsgAudioUrl);
        }
        _result.realDoctorId = _cursor.getLong(_cursorIndexOfRealDoctorId);
        _result.fromId = _cursor.getLong(_cursorIndexOfFromId);
        _result.toId = _cursor.getLong(_cursorIndexOfToId);
        if (_cursor.isNull(_cursorIndexOfImageScale)) {
          _result.imageScale = null;
        } else {
          _result.imageScale = _cursor.getString(_cursorIndexOfImageScale);
        }
        _result.audioLength = _cursor.getInt(_cursorIndexOfAudioLength);
        _result.msgSendDate = _cursor.getLong(_cursorIndexOfMsgSendDate);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.hasNew = _cursor.getInt(_cursorIndexOfHasNew);
        _result.fromType = _cursor.getInt(_cursorIndexOfFromType);
        _result.isAudioRead = _cursor.getInt(_cursorIndexOfIsAudioRead);
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _result.nickName = null;
        } else {
          _result.nickName = _cursor.getString(_cursorIndexOfNickName);
        }
        if (_cursor.isNull(_cursorIndexOfUserIconUrl)) {
          _result.userIconUrl = null;
        } else {
          _result.userIconUrl = _cursor.getString(_cursorIndexOfUserIconUrl);
        }
        _result.planes = _cursor.getInt(_cursorIndexOfPlanes);
        _result.delete = _cursor.getInt(_cursorIndexOfDelete);
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _result.feature = null;
        } else {
          _result.feature = _cursor.getString(_cursorIndexOfFeature);
        }
      } else {
        // If no row has this _id, the method returns null instead of throwing, so callers must
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released even when the row is missing or reading fails.
      _cursor.close();
      _statement.release();
    }
  }

}
