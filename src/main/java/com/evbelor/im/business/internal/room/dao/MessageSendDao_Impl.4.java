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

// Query methods that read message rows from the msgImList table and map each cursor row onto a MessageSend.
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageSendDao_Impl implements MessageSendDao {
  private final RoomDatabase __db;

  @Override
  public List<MessageSend> getLocalMessagesByChatIdASC(final long chatId, final long msgId,
      final Long[] msgType, final int limit, final long personId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only rows with status 1 or 3 are returned; all other statuses are skipped.
    _stringBuilder.append("SELECT * FROM msgImList WHERE status in (1,3) and chatId == ");
    _stringBuilder.append("?");
    // delete is quoted with backticks because DELETE is an SQL keyword. Only rows with the flag at
    // 0 are returned, and only those for the given person.
    _stringBuilder.append(" and `delete` == 0 and personId = ");
    _stringBuilder.append("?");
    // When the msgId argument is zero or negative, the CASE yields 1=1 and the msgId filter is
    // dropped, so paging starts from the oldest message. Otherwise only rows with a strictly
    // greater msgId are returned, so the row at the given msgId itself is excluded.
    _stringBuilder.append("  AND ( case when ");
    _stringBuilder.append("?");
    _stringBuilder.append("<= 0 then 1=1 else msgId > ");
    _stringBuilder.append("?");
    // Rows whose type is not 5 always pass this clause. Rows of type 5 pass only when their
    // msgType is one of the bound values.
    _stringBuilder.append(" end ) and ((type <> 5) or  (msgType IN (");
    // A null msgType array throws NullPointerException here, before any statement is acquired. An
    // empty array appends no placeholders to the IN list.
    final int _inputSize = msgType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )))");
    // Results come back in ascending msgId order. In SQLite a LIMIT of 0 returns no rows, and a
    // negative LIMIT removes the upper bound.
    _stringBuilder.append(" ORDER BY msgId LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments (chatId, personId and msgId twice), one per msgType entry, then one for
    // the limit. With three msgType values that is 4 + 3 + 1 = 8 arguments, and the limit binds at
    // index 8.
    final int _argCount = 4 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    _argIndex = 3;
    // msgId is bound twice because the CASE expression reads it twice: once for the "<= 0" test
    // and once for the "msgId >" comparison. Both bindings must stay in step with those two
    // placeholders.
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 5;
    for (Long _item : msgType) {
      // A null element binds SQL NULL. An IN comparison against NULL is never true, so that slot
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Equals the index the loop leaves behind. Setting it explicitly keeps the limit on the last
    // placeholder even if the loop changes.
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Room raises an error if this blocking query runs inside a suspending transaction, rather
    // than risking a deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column must exist in msgImList, because getColumnIndexOrThrow throws if the SELECT *
      // result lacks one. Adding a field to MessageSend needs a matching column lookup here and in
      // each mapping block below.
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
      // Sized from the row count so the list never grows while rows are added. An empty result
      // gives an empty list, never null.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item_1;
        _item_1 = new MessageSend();
        _item_1._id = _cursor.getLong(_cursorIndexOfId);
        _item_1.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item_1.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // Text columns are tested for SQL NULL so that the field stays null instead of holding a
        // string value. Numeric columns are read directly without this check.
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
      // The cursor is closed and the pooled statement released even when mapping throws. After
      // release the statement returns to Room's pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the highest msgId among status-3 rows for this person. It returns 0 when there is no
  // such row, so callers cannot tell "no row" apart from a stored msgId of 0.
  @Override
  public long getMaxMessageImIdFromDB(final long pid) {
    // Rows are not filtered on the delete flag here, so deleted rows still count toward the
    // maximum.
    final String _sql = "SELECT msgId FROM msgImList WHERE status == 3 and personId = ? ORDER BY msgId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Returns the newest row by msgId in this chat, or null when none matches. Rows with status 0, 1
  // or 3 qualify, and neither personId nor the delete flag is checked.
  @Override
  public MessageSend getMaxReceivedMessageImIdFromDB(final long chatId) {
    final String _sql = "select * from msgImList where chatId == ?  AND fromId == ? AND status IN (0, 1, 3) ORDER BY msgId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same chatId value fills both placeholders, so only rows whose fromId equals the chatId
    // are considered.
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chatId);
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
      // Only the first row is mapped. LIMIT 1 already guarantees there is at most one.
      if(_cursor.moveToFirst()) {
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects rows in the given chat for the given person whose status is neither 1 nor 3 and whose
  // previousMsgId is 0. The newest local _id comes first.
  @Override
  public List<MessageSend> getMessageImFailByImIds(final long chatId, final long start,
      final long end, final long personId) {
    // BETWEEN is inclusive at both ends. With start = 10 and end = 12, rows with _id 10, 11 and 12
    // qualify. If start is greater than end, no row matches. The delete flag is not checked.
    final String _sql = "select * from msgImList where  chatId = ? and personId = ? and previousMsgId == 0 and _id between ? and ? and status not in(1,3) ORDER BY _id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    _argIndex = 3;
    // start and end bind to the lower and upper bound in that order. Swapping them yields an empty
    // list rather than an error.
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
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
      // An empty match yields an empty list, never null.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item;
        _item = new MessageSend();
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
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
}
