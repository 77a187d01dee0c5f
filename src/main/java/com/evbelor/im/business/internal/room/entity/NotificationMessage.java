/*
 * Room entity for table notification_message holding one notification per row, with ids and time
 * stored as strings and isRead starting at 0.
 */
package com.evbelor.im.business.internal.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@SuppressWarnings("WeakerAccess")
@Entity(tableName = "notification_message")
public class NotificationMessage {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String msgId;

    public String userId;

    public String bizType;

    public String msgTime;

    public String message;

    public int isRead = 0;
}
