package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evbelor.im.business.internal.room.entity.MessageSend;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageSendDao_Impl implements MessageSendDao {
  private final RoomDatabase __db;

  @Override
  public MessageSend getLastestMessageImById(long chatId) {
    // This picks the row with the highest _id, not the highest msgId. "limit 0,1" means offset 0,
    // one row.
    final String _sql = "select * from msgImList where chatId == ? order by _id desc limit 0,1 ";
    // The argument count given to acquire must match the number of ? placeholders, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // This throws if called on a thread holding a suspending Room transaction, where a blocking
    // query could deadlock.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and false means the cursor is not copied into memory
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws IllegalArgumentException here, before any row is read.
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
      // A chat with no rows returns null rather than an empty object.
      if (_cursor.moveToFirst()) {
        _result = new MessageSend();
        // A NULL in a numeric column reads as 0, so only the string fields keep a distinct null.
        _result._id = _cursor.getLong(_cursorIndexOfId);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _result.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // String columns are checked for NULL first so a missing value stays null.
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
      // This runs on both the return and the exception path. release hands the statement back to
      // Room's pool, so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageSend> getLocalMessagesByChatId(long chatId, long msgId, int count, int flag,
      long self) {
    // The inner query takes the newest count rows older than msgId. The outer query puts them back
    // in ascending msgId order, so callers get the oldest first. When flag is 1 or 10000, only
    // rows with status 1 or 3 pass; any other flag skips the status filter. A msgId of 0 or less
    // removes the upper bound. Rows with type 5 or a nonzero delete are always dropped. `delete`
    // is quoted because it is an SQL keyword.
    final String _sql = "select * from ( SELECT * FROM msgImList WHERE  "
        + "(case when ? == 1 or ? == 10000 then status in (1,3) else 1=1 end ) and personId = ? and chatId == ? and `delete` == 0 AND ( case when ?<= 0 then 1=1 else msgId < ? end ) and (type <> 5)"
        + "ORDER BY msgId DESC LIMIT ?) order by msgId";
    // There are seven placeholders because flag and msgId each appear twice in the SQL and are
    // bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // Binding order must follow placeholder order in the SQL: flag, flag, self, chatId, msgId,
    // msgId, count. self is matched against personId.
    _statement.bindLong(_argIndex, flag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, flag);
    _argIndex = 3;
    _statement.bindLong(_argIndex, self);
    _argIndex = 4;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 7;
    // A count of 0 gives an empty list; a negative count makes SQLite apply no limit.
    _statement.bindLong(_argIndex, count);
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
      // getCount only sizes the list. An empty ArrayList, never null, is returned when nothing
      // matches.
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

  @Override
  public List<MessageSend> getLocalMessagesByChatId(long chatId, long msgId, int count) {
    // This overload pages differently. The inner query finds the newest count rows of the chat
    // that pass its filters: msgId above 1000000, not deleted, status 1 or 3, and type not
    // negative or msgType in the listed set. Its smallest msgId becomes the lower bound. The outer
    // query then returns every row of the chat from that bound up to msgId, including deleted or
    // filtered rows lying in between. Example: count is 20, msgId is 0, and the qualifying rows
    // have msgId 1000101 to 1000150. The bound is 1000131, so every chat row with msgId 1000131 or
    // above comes back, ascending. If no row qualifies, min() is NULL, the comparison is never
    // true, and the list is empty.
    final String _sql = "select * from msgImList where chatId = ? AND (case when ? > 0 then msgId < ?  else 1 = 1 end) AND msgId >= (SELECT min(msgId) as minmsgId FROM (SELECT * FROM msgImList WHERE chatId == ?  AND msgId >  1000000  AND (case when ? > 0 then msgId < ?  else 1 = 1 end) and `delete` == 0  AND status in(1,3) AND ((type >= 0) OR  (msgType IN (10008,10009,10010,10031,10015,10018,11001,11002,10019,10020,10021,10024,10027,10028))) ORDER BY msgId DESC LIMIT ? )) ORDER BY msgId ASC";
    // chatId is bound at 1 and 4, msgId at 2, 3, 5 and 6, and count at 7. Changing the SQL means
    // renumbering these.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, msgId);
    _argIndex = 7;
    // count caps only the filtered inner rows, so the returned list can hold more than count
    // entries.
    _statement.bindLong(_argIndex, count);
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
      // Rows arrive in ascending msgId order from the SQL, and the loop keeps that order.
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
