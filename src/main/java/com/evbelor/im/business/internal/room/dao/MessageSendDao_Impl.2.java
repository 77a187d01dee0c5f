package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evbelor.im.business.internal.room.entity.MessageSend;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query selects every column of msgImList and copies all of them into a new MessageSend per
 * row, so each method's index lookups and field reads must stay in step with that table and
 * entity.
 */
public final class MessageSendDao_Impl implements MessageSendDao {
  /**
   * Database that all three queries run against.
   */
  private final RoomDatabase __db;

  /**
   * 获取 _id 小于指定值、状态不为 1 和 3 的消息，按 _id 倒序
   */
  @Override
  public List<MessageSend> getInitialMessageFail(long chatId, long lastId, long userId) {
    // The placeholders are chatId, personId and _id in that order, which is not the parameter
    // order. userId fills the second slot and lastId the third. The strict "<" leaves out the row
    // whose _id equals lastId, so lastId = 50 returns 49, 48 and so on down. A row whose status is
    // NULL is also left out, because NULL NOT IN (1,3) is not true in SQL.
    final String _sql = "select * from msgImList where chatId = ? and personId = ? and status not in(1,3) and _id < ? ORDER BY _id desc";
    // The argument count of 3 must match the number of '?' placeholders. The statement comes from
    // a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastId);
    // The query blocks, so it must not run inside a suspending transaction opened from a
    // coroutine. This call throws in that case instead of letting it deadlock or run outside the
    // transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so a started query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop rather than per row. A missing column
      // throws here, before any row is read.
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
      // Capacity is taken from the row count. When no row matches, an empty list is returned,
      // never null.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item;
        _item = new MessageSend();
        // Numeric columns go straight into primitives with no null check. Only the text columns
        // below keep a database NULL as a Java null.
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // Text columns are checked for NULL first, so an absent value stays null instead of
        // depending on what the cursor returns for NULL.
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
      // The cursor is closed before the pooled statement is released. Both run even when a column
      // lookup or a read throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 获取本地最后一条指定类型的消息，按 _id 倒序取一条
   */
  @Override
  public List<MessageSend> getLastLocalMessagesByChatId(long plt, long uin) {
    // fromId is matched against plt and personId against uin, in that binding order. Only rows
    // whose msgType is one of the five listed values count. Because of "limit 1", the list holds
    // at most the single row with the highest _id, and it is empty when nothing matches.
    final String _sql = "select * from msgImList where fromId = ? and personId =? and msgType in (1, 2, 3, 10000, 10001) order by _id desc limit 1";
    // The argument count of 2 must match the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, plt);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uin);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed here either.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws before any row is read.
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
      // The result has one element or none, so this capacity is at most 1.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item;
        _item = new MessageSend();
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // A NULL uuid is kept as null.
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
      // The cursor is closed before the statement goes back to the pool, also on failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 获取会话中所有状态不为 1 和 3 的消息，按 _id 正序
   */
  @Override
  public List<MessageSend> getLastMessageFail(long chatId, long userId) {
    // This query has no _id bound, so it returns every matching row in the conversation. It runs
    // in ascending _id order, the reverse of the paged query above. Rows with status 1, 3 or NULL
    // are left out, the same as there.
    final String _sql = "select * from msgImList where  chatId = ? and personId = ? and status not in(1,3) ORDER BY _id ASC";
    // The argument count of 2 must match the chatId and personId placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // chatId is bound first and userId second, to match their order in the WHERE clause.
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // This returns the whole conversation's non-matching-status rows at once, so the list can be
    // as long as the conversation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws before any row is read.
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
      // When no row matches, an empty list is returned rather than null.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item;
        _item = new MessageSend();
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // A NULL uuid is kept as null.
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
      // The cursor is closed before the statement is released, even when reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }

}
