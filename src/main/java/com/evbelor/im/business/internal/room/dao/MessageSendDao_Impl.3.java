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

// Query methods that read message rows by chat, message type and person.
public final class MessageSendDao_Impl implements MessageSendDao {
  private final RoomDatabase __db;

  /**
   * Returns the row for this chat and person with the highest msgId among those with status 1 or
   * 3, or null when none match.
   */
  @Override
  public MessageSend getLastMessageSuccess(long chatId, long personId) {
    // "limit 0,1" means offset 0 and one row, so only the first row of the descending msgId order
    // is read.
    final String _sql = "select * from msgImList where chatId = ? and personId = ? and status in(1,3) ORDER BY msgId desc limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    // This is Room's check that the blocking query is not run from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query is select * and does not fix their order.
      // A missing column throws instead of filling the wrong field.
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
      if (_cursor.moveToFirst()) {
        _result = new MessageSend();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        _result.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _result.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // Text columns keep SQL NULL as Java null. The numeric columns are read with getLong or
        // getInt, which on Android's SQLite cursor turn a NULL into 0.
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
        // When no row matches, the result is null rather than an empty object, so callers must
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool. Both steps run even
      // when mapping throws, and the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single row for this chat and person with the largest _id that passes the type
   * filter, or null.
   */
  @Override
  public MessageSend getLastestMessageImById(long chatId, int[] type, long personId) {
    // The SQL is built at run time because the number of placeholders for the type list depends on
    // the array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from msgImList where chatId == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and personId = ");
    _stringBuilder.append("?");
    // Rows whose type is not 5 always pass. Rows of type 5 pass only when their msgType is in the
    // given array. An empty array yields "IN ()", which SQLite treats as false, so every type 5
    // row is left out. A null array throws at type.length before any query runs.
    _stringBuilder.append(" and (type <> 5 or (msgType IN (");
    final int _inputSize = type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The newest row here is the one with the largest _id, not the largest msgId as in
    // getLastMessageSuccess. The two can pick different rows when insertion order and msgId order
    // differ.
    _stringBuilder.append("))) order by _id desc limit 0,1 ");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments, chatId then personId, come before the type values, which start at slot
    // 3. Three types give an argument count of 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    int _argIndex_1 = 3;
    // Each type value is bound as a long in array order. A duplicate value only repeats a
    // placeholder and does not change the rows returned.
    for (int _item : type) {
      _statement.bindLong(_argIndex_1, _item);
      _argIndex_1 ++;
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
      final MessageSend _result;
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of undeleted messages for this chat and person, at most limitCount rows, in
   * ascending msgId order.
   */
  @Override
  public List<MessageSend> getLocalMessagesByChatId(long chatId, long msgid, int[] type,
      int limitCount, int needSuccess, long personId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner select keeps the newest limitCount rows below the paging bound by sorting msgId
    // descending. The outer select puts that page back in ascending msgId order, so callers get
    // the oldest message of the page first.
    _stringBuilder.append("select * from ( SELECT * FROM msgImList WHERE  (case when ");
    _stringBuilder.append("?");
    // A needSuccess of 1 keeps only status 1 or 3; any other value applies no status filter.
    _stringBuilder.append(" == 1 then status in (1,3) else 1=1 end ) and personId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and chatId == ");
    _stringBuilder.append("?");
    // `delete` is quoted because DELETE is an SQL keyword. Only this query drops rows whose delete
    // flag is nonzero; the two single-row lookups return such rows as well.
    _stringBuilder.append(" and `delete` == 0 AND ( case when ");
    _stringBuilder.append("?");
    // A msgid of zero or less disables the upper bound and reads from the newest message. A
    // positive msgid returns only messages strictly older than it, so passing the oldest msgId
    // already shown fetches the page before it.
    _stringBuilder.append("<= 0 then 1=1 else msgId < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" end ) and ((type <> 5) or  (msgType IN (");
    final int _inputSize = type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ))) ORDER BY msgId DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(") order by msgId");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, needSuccess);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 4;
    // msgid is bound twice because the SQL uses it once in the "<= 0" test and once as the msgId
    // bound. Placeholders are positional, so both slots need the value.
    _statement.bindLong(_argIndex, msgid);
    _argIndex = 5;
    _statement.bindLong(_argIndex, msgid);
    int _argIndex_1 = 6;
    for (int _item : type) {
      _statement.bindLong(_argIndex_1, _item);
      _argIndex_1 ++;
    }
    // The limit is the last placeholder, and its index moves with the array length. With two
    // types, they fill slots 6 and 7 and the limit goes to slot 8, matching an argument count of 6
    // + 2 = 8.
    _argIndex = 6 + _inputSize;
    _statement.bindLong(_argIndex, limitCount);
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
      // The list is sized to the row count up front. No matching rows give an empty list, never
      // null.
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
        // Rows are added in cursor order, which the outer select has already sorted ascending by
        // msgId.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
