package com.evbelor.im.business.internal.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evbelor.im.business.internal.room.entity.NotificationMessage;
import com.evbelor.im.business.model.NotificationCount;

import java.util.List;

/**
 * Reads and writes rows of notification_message.
 */
@Dao
public interface NotificationMessageDao {

    /**
     * REPLACE overwrites a row that clashes on id; an id of 0 gets a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotificationMessage... messages);

    @Delete
    void delete(NotificationMessage... messages);

    /**
     * Rows are matched by id. The default ABORT strategy makes a constraint conflict throw.
     */
    @Update
    void update(NotificationMessage... messages);

    /**
     * One row per bizType, the one with the highest id.
     */
    @Query("select * from notification_message WHERE id in (SELECT MAX(id) FROM notification_message group by bizType) ")
    List<NotificationMessage> queryAllLastMessage();

    /**
     * msgTime is text, so the order is a string order. The list holds at most one row.
     */
    @Query("select * from notification_message where bizType=:bizType order by msgTime desc limit 1")
    List<NotificationMessage> queryLastMessageByBizType(String bizType);

    /**
     * Unread rows (isRead = 0) counted per bizType.
     */
    @Query("select count(*) as count,bizType from notification_message where isRead = 0 group by bizType order by msgTime desc")
    List<NotificationCount> queryCountByBizType();

    /**
     * offset is a row offset, not a page number.
     */
    @Query("select * from notification_message where bizType=:bizType  order by msgTime desc limit :limit offset :offset")
    List<NotificationMessage> queryByBizType(String bizType, int offset, int limit);

    /**
     * Returns the first matching row, or null when none matches.
     */
    @Query("select * from notification_message where msgId=:msgId")
    NotificationMessage queryByMsgId(String msgId);
}
