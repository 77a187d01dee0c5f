/*
 * Pair of a message type and template subtype, with an optional description, that forms the key
 * used to whitelist message kinds.
 */
package com.evbelor.im.business;

public class SupportMessage {
    //消息类型
    public int type;
    //消息模板类型
    public int subType;
    //消息描述
    public String desc;

    public SupportMessage(int type, int subType) {
        this(type, subType, null);
    }

    /**
     * 存储的 key
     */
    public String getStoreKey() {
        // Joins type and subtype with an underscore: type 3 and subType 5 give "3_5".
        StringBuffer sb = new StringBuffer();
        sb.append(type).append("_").append(subType);
        return sb.toString();
    }

    /**
     * Both parts must be positive, so a zero or negative type or subtype is invalid.
     */
    public boolean isValid() {
        return type > 0 && subType > 0;
    }

    public SupportMessage(int type, int subType, String desc) {
        this.type = type;
        this.subType = subType;
        this.desc = desc;
    }
}
