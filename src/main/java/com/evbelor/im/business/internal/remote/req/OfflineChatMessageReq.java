/*
 * Builds the query for fetching offline chat history through chainable with-setters and flattens
 * it into a parameter map.
 */
package com.evbelor.im.business.internal.remote.req;

import java.util.HashMap;
import java.util.Map;

public class OfflineChatMessageReq {
    public long chatUserId;
    public long did;
    public long endTime;
    public long[] filterSubtypeList;
    public long lastMsgId;
    public int size;
    public long startTime;

    public static OfflineChatMessageReq create() {
        return new OfflineChatMessageReq();
    }

    private long[] getFilterSubtypeList() {
        return this.filterSubtypeList;
    }

    /**
     * Numeric fields are sent as strings, while filterSubtypeList goes in as the raw long array,
     * possibly null. startTime and endTime are not put in the map.
     */
    public Map<String, Object> paramToMap() {
        Map<String, Object> map = new HashMap();
        map.put("did", String.valueOf(this.did));
        map.put("chatUserId", String.valueOf(this.chatUserId));
        map.put("lastMsgId", String.valueOf(this.lastMsgId));
        map.put("size", String.valueOf(this.size));
        map.put("filterSubtypeList", getFilterSubtypeList());
        return map;
    }

    public OfflineChatMessageReq withChatUserId(long chatUserId) {
        this.chatUserId = chatUserId;
        return this;
    }

    /**
     * Sets did, which paramToMap sends under the key "did".
     */
    public OfflineChatMessageReq withEntranceDoctorId(long did) {
        this.did = did;
        return this;
    }

    public OfflineChatMessageReq withFilterSubtypeList(long[] filterSubtypeList) {
        this.filterSubtypeList = filterSubtypeList;
        return this;
    }

    public OfflineChatMessageReq withLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
        return this;
    }

    public OfflineChatMessageReq withSize(int size) {
        this.size = size;
        return this;
    }
}
