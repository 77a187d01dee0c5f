/*
 * Plain data holder for a server reply: a numeric code, a Content payload and an error text, plus
 * typed collection classes for friends, messages and user statuses. All fields are public and
 * mutable with no validation, so callers fill and read them directly.
 */
package com.evbelor.im.business.msg.resp;

import java.util.ArrayList;
import java.util.HashMap;

public class MServerResponse implements IResponse {
    /**
     * Zero means success, and 2003 is the only positive non-success code here; every other failure
     * code is negative, running from -1 to -8.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_API_FRIEND_ADDED = 2003;
    public static final int CODE_API_NOT_FOUND = -1;
    public static final int CODE_INSERT_DB_ERROR = -2;
    public static final int CODE_QUERY_DB_ERROR = -3;
    public static final int CODE_API_PARAM_ERROR = -4;
    public static final int CODE_API_ENCODE_ERROR = -5;
    public static final int CODE_API_SYSTEM_ERROR = -6;
    public static final int CODE_API_NOTFUND_ERROR = -7;
    public static final int CODE_API_SIGNTURE_ERROR = -8;

    public int code;
    public Content content;
    public String error;




    /**
     * Unlike a bare ArrayList<Friend>, these named subclasses keep their element types in the
     * class hierarchy, where reflection can still read them despite generic erasure.
     */
    public static class FriendList extends ArrayList<Friend> {

    }

    public static class UserStatusMap extends HashMap<Long, EnumUserStatus> {

    }

    public static class MsgList extends ArrayList<Msg> {

    }

    public static class Friend {
        public long gmtCreate;
        public long gmtUpdate;
        public long id;
        public long status;
        public long userId;
        public long friendId;
    }

    public static class Msg {
        public long gmtCreate;
        public long id;
        public long fromId;
        public long toId;
        public long groupId;
        public String ac;
        public String content;
        public int type;
        public int subType;
        public String feature;
    }

    public static class Content {
        public long gmtCreate;
        public long id;
        public long fromId;
        public long toId;
        public long groupId;
        public String ac;
        public String content;
        public int type;
        public int subType;
        public String file;
    }
}
