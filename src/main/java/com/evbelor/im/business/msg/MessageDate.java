/*
 * Serializable record of one message's fields. OffLineMessageMessage fills it by converting a
 * server list entry to JSON and back, so these field names must match that entry's JSON keys.
 */
package com.evbelor.im.business.msg;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing the
 * fields breaks reading previously serialized instances.
 */
public class MessageDate implements Serializable {
    public long id;
    public long sortId;
    public long fromId;
    public long groupId;
    public long toId;
    public String content;
    public String ac;
    public long created;
    public int subType;
    public int type;
    public String feature;
    public long flag;
    public long did;

    @Override
    public String toString() {
        return "XmppData{" +
                "id=" + id +
                ", sortId=" + sortId +
                ", fromId=" + fromId +
                ", groupId=" + groupId +
                ", toId=" + toId +
                ", content='" + content + '\'' +
                ", ac='" + ac + '\'' +
                ", created=" + created +
                ", subType=" + subType +
                ", type=" + type +
                ", feature='" + feature + '\'' +
                ", flag=" + flag +
                ", did=" + did +
                '}';
    }
}
