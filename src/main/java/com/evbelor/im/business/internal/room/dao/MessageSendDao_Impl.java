package com.evbelor.im.business.internal.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.im.business.internal.room.entity.MessageSend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps MessageSend objects to rows of msgImList. Every query, bind position and cursor read here
 * must agree with that table's columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageSendDao_Impl implements MessageSendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageSend> __insertionAdapterOfMessageSend;

  private final EntityDeletionOrUpdateAdapter<MessageSend> __deletionAdapterOfMessageSend;

  private final EntityDeletionOrUpdateAdapter<MessageSend> __updateAdapterOfMessageSend;

  // Each adapter's SQL and bind logic is set up once here and reused for every call.
  public MessageSendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageSend = new EntityInsertionAdapter<MessageSend>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so the table assigns the key instead of storing 0.
        // OR IGNORE makes a conflicting row get skipped without an error, leaving the stored row
        // unchanged.
        return "INSERT OR IGNORE INTO `msgImList` (`_id`,`msgId`,`previousMsgId`,`uuid`,`chatId`,`personId`,`videoStatus`,`type`,`msgType`,`userType`,`msgText`,`msgImgUrl`,`msgAudioUrl`,`realDoctorId`,`fromId`,`toId`,`imageScale`,`audioLength`,`msgSendDate`,`status`,`hasNew`,`fromType`,`isAudioRead`,`nickName`,`userIconUrl`,`planes`,`delete`,`feature`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSend value) {
        // Bind positions must follow the column list in createQuery exactly. Moving a field shifts
        // every later value into the wrong column.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.msgId);
        stmt.bindLong(3, value.previousMsgId);
        // Nullable strings get an explicit NULL. Number fields are always bound as values.
        if (value.uuid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uuid);
        }
        stmt.bindLong(5, value.chatId);
        stmt.bindLong(6, value.personId);
        stmt.bindLong(7, value.videoStatus);
        stmt.bindLong(8, value.type);
        stmt.bindLong(9, value.msgType);
        stmt.bindLong(10, value.userType);
        if (value.msgText == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.msgText);
        }
        if (value.msgImgUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.msgImgUrl);
        }
        if (value.msgAudioUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.msgAudioUrl);
        }
        stmt.bindLong(14, value.realDoctorId);
        stmt.bindLong(15, value.fromId);
        stmt.bindLong(16, value.toId);
        if (value.imageScale == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.imageScale);
        }
        stmt.bindLong(18, value.audioLength);
        stmt.bindLong(19, value.msgSendDate);
        stmt.bindLong(20, value.status);
        stmt.bindLong(21, value.hasNew);
        stmt.bindLong(22, value.fromType);
        stmt.bindLong(23, value.isAudioRead);
        if (value.nickName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.nickName);
        }
        if (value.userIconUrl == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.userIconUrl);
        }
        stmt.bindLong(26, value.planes);
        stmt.bindLong(27, value.delete);
        if (value.feature == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.feature);
        }
      }
    };
    this.__deletionAdapterOfMessageSend = new EntityDeletionOrUpdateAdapter<MessageSend>(__db) {
      @Override
      public String createQuery() {
        // Only _id identifies the row. Every other field of the passed object is ignored.
        return "DELETE FROM `msgImList` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSend value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfMessageSend = new EntityDeletionOrUpdateAdapter<MessageSend>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a constraint conflict removes the other conflicting row instead of
        // failing. _id is also written, so the row matched by the WHERE can take a new _id.
        return "UPDATE OR REPLACE `msgImList` SET `_id` = ?,`msgId` = ?,`previousMsgId` = ?,`uuid` = ?,`chatId` = ?,`personId` = ?,`videoStatus` = ?,`type` = ?,`msgType` = ?,`userType` = ?,`msgText` = ?,`msgImgUrl` = ?,`msgAudioUrl` = ?,`realDoctorId` = ?,`fromId` = ?,`toId` = ?,`imageScale` = ?,`audioLength` = ?,`msgSendDate` = ?,`status` = ?,`hasNew` = ?,`fromType` = ?,`isAudioRead` = ?,`nickName` = ?,`userIconUrl` = ?,`planes` = ?,`delete` = ?,`feature` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSend value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.msgId);
        stmt.bindLong(3, value.previousMsgId);
        if (value.uuid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uuid);
        }
        stmt.bindLong(5, value.chatId);
        stmt.bindLong(6, value.personId);
        stmt.bindLong(7, value.videoStatus);
        stmt.bindLong(8, value.type);
        stmt.bindLong(9, value.msgType);
        stmt.bindLong(10, value.userType);
        if (value.msgText == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.msgText);
        }
        if (value.msgImgUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.msgImgUrl);
        }
        if (value.msgAudioUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.msgAudioUrl);
        }
        stmt.bindLong(14, value.realDoctorId);
        stmt.bindLong(15, value.fromId);
        stmt.bindLong(16, value.toId);
        if (value.imageScale == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.imageScale);
        }
        stmt.bindLong(18, value.audioLength);
        stmt.bindLong(19, value.msgSendDate);
        stmt.bindLong(20, value.status);
        stmt.bindLong(21, value.hasNew);
        stmt.bindLong(22, value.fromType);
        stmt.bindLong(23, value.isAudioRead);
        if (value.nickName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.nickName);
        }
        if (value.userIconUrl == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.userIconUrl);
        }
        stmt.bindLong(26, value.planes);
        stmt.bindLong(27, value.delete);
        if (value.feature == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.feature);
        }
        // Position 29 feeds the WHERE clause, so the row updated is the one whose _id equals the
        // object's current _id. If no row has it, nothing changes.
        stmt.bindLong(29, value._id);
      }
    };
  }

  // No type converters are involved, since every column is bound and read as a plain long, int or
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int delete(final MessageSend task) {
    // Room throws here when the call runs inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Adds 1 when a row with that _id was deleted and 0 when none matched.
      _total += __deletionAdapterOfMessageSend.handle(task);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Without setTransactionSuccessful, for example after an exception in handle, ending the
      // transaction rolls the delete back.
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageSend> getAdditionalMessageImList(long doctorId, long first,
      long last) {
    // A zero bound leaves that side of the _id range open
    final String _sql = "SELECT * FROM msgImList WHERE chatId = ? AND (case when ? = 0 AND ? =0 then 1 = 1 when ? = 0 then _id >= ? when ? = 0 then _id <= ?  else _id >= ? AND _id <= ?  end)AND (status not in (1,3) OR (msgId >= 10000 AND msgId <= 1000000)) and `delete` == 0 ORDER BY _id ASC";
    // The argument count must equal the number of ? in _sql, or binding past it fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // The parameter named doctorId is compared with the chatId column.
    _statement.bindLong(_argIndex, doctorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, first);
    _argIndex = 3;
    _statement.bindLong(_argIndex, last);
    _argIndex = 4;
    _statement.bindLong(_argIndex, last);
    _argIndex = 5;
    _statement.bindLong(_argIndex, first);
    _argIndex = 6;
    _statement.bindLong(_argIndex, first);
    _argIndex = 7;
    _statement.bindLong(_argIndex, last);
    _argIndex = 8;
    _statement.bindLong(_argIndex, first);
    _argIndex = 9;
    _statement.bindLong(_argIndex, last);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws here before any row is read.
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
      // The result is sized from the row count. It is empty, never null, when nothing matches.
      final List<MessageSend> _result = new ArrayList<MessageSend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSend _item;
        _item = new MessageSend();
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.msgId = _cursor.getLong(_cursorIndexOfMsgId);
        _item.previousMsgId = _cursor.getLong(_cursorIndexOfPreviousMsgId);
        // Strings stay null when the column is NULL. Number columns have no such check.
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
      // Closing the cursor and releasing the statement happen even when reading a row throws.
      // _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

}
