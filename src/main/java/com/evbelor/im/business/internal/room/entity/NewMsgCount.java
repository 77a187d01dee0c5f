/*
 * Room entity for table newMsgCount storing the new-message count newCnt per source, where type
 * tells which kind of id fromId holds.
 */
package com.evbelor.im.business.internal.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 最新消息
 */
@SuppressWarnings("WeakerAccess")
@Entity(tableName = "newMsgCount")
public class NewMsgCount implements Serializable {

    private static final long serialVersionUID = -3025889394493296526L;
    /**
     * Constants for the type column; 1 and 2 are the only named values.
     */
    @Ignore
    public static final int TYPE_IM = 1;
    @Ignore
    public static final int TYPE_DD = 2;

    @PrimaryKey(autoGenerate = true)
    public Long _id;
    /*** 1=TYPE_IM, 2=TYPE_DD */
    public int type;
    /*** type=1的时候，fromID为患者病历ID，type=2的时候，fromID=paraId(交易ID) */
    public long fromId;
    public int newCnt;
}
