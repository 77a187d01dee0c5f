package com.evbelor.im.business.internal.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@SuppressWarnings("WeakerAccess")
@Entity(tableName = "msgImErrorMapping")
public class MessageSendFailMapping {

    @PrimaryKey(autoGenerate = true)
    public long _id;
    public long msgId;
    public long previousMsgId;
    public String uuid;
    public long _imid;

    public MessageSendFailMapping() {
    }

    /**
     * Room uses the empty constructor; this one sets only msgId, leaving _id at 0 for generation
     * and the other fields at their defaults.
     */
    @Ignore
    public MessageSendFailMapping(long msgId) {
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getPreviousMsgId() {
        return previousMsgId;
    }

    public String getUuid() {
        return uuid;
    }

    public Long get_id() {
        return _id;
    }

    public long get_imid() {
        return _imid;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setPreviousMsgId(long previousMsgId) {
        this.previousMsgId = previousMsgId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void set_imid(long _imid) {
        this._imid = _imid;
    }
}
