/*
 * Serializable task description of two kinds: TYPE_NORMAL for one message in one chat, and
 * TYPE_VIP_DOC for lists of message ids and person ids. The int constructor with the chaining
 * with* setters builds either kind by hand. The other two constructors set the type themselves.
 */
package com.evbelor.im.business.imoffline.resp;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {

    public static final int TYPE_NORMAL = 1;

    public static final int TYPE_VIP_DOC = 2;

    public int type;
    public long msgId;

    public List<Long> personIds;
    public List<Long> msgIds;

    public long chatId;
    public long personId;

    /**
     * No constructor here sets this list, so it stays null until a caller assigns it.
     */
    public List<Long> personIdsWithNoMsgIds;

    public TaskInfo(int type) {
        this.type = type;
    }

    /**
     * Returns this, so calls can be chained, as in new
     * TaskInfo(TYPE_NORMAL).withChatId(c).withMsgId(m).
     */
    public TaskInfo withChatId(long chatId) {
        this.chatId = chatId;
        return this;
    }

    public TaskInfo withMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public TaskInfo withPersonId(long personId) {
        this.personId = personId;
        return this;
    }

    public TaskInfo(long msgId, long chatId) {
        this.msgId = msgId;
        this.chatId = chatId;
        type = TYPE_NORMAL;
    }

    /**
     * Stores the given lists by reference, so later changes to them show through in this task.
     */
    public TaskInfo(List<Long> msgIds, List<Long> personIds) {
        this.msgIds = msgIds;
        this.personIds = personIds;
        type = TYPE_VIP_DOC;
    }
}
