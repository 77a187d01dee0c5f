package com.evbelor.im.business.internal.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 医生和病人对应最近的几条已读消息id
 */
@SuppressWarnings("WeakerAccess")
@Entity(tableName = "read_message_mapping")
public class DoctorReadMessage {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public long fromId;
    public long personId;
    public long messageId;

    public DoctorReadMessage() {
    }

    /**
     * Room builds rows with the empty constructor; this one leaves id at 0 so insert generates it.
     */
    @Ignore
    public DoctorReadMessage(long fromId, long personId, long messageId) {
        this.fromId = fromId;
        this.personId = personId;
        this.messageId = messageId;
    }
}
