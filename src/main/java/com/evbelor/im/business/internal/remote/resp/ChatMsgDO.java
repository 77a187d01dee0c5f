/*
 * Server chat message entity that convert narrows to the ChatMessageListD0 shape.
 */
package com.evbelor.im.business.internal.remote.resp;

import java.io.Serializable;

public class ChatMsgDO implements Serializable {
    public int action;
    public long agentId;
    public long appUid;
    public long assistantId;
    public String bizConversationId;
    public long bizTenantId;
    public String content;
    public int contentType;
    public String conversationId;
    public long created;
    public String feature;
    public long flag;
    public long fromId;
    public long gmtUpdate;
    public String id;
    public int isRead;
    public long mentorId;
    public long principalId;
    public int subType;
    public long toId;
    public int type;

    public ChatMessageListD0 convert() {
        ChatMessageListD0 chatMessageListD0 = new ChatMessageListD0();
        // The string id is trimmed and parsed, e.g. " 42 " becomes 42; a null or non-numeric id
        // throws.
        chatMessageListD0.id = Long.parseLong(this.id.trim());
        chatMessageListD0.fromId = this.fromId;
        chatMessageListD0.toId = this.toId;
        chatMessageListD0.content = this.content;
        chatMessageListD0.created = this.created;
        // mentorId fills did; ac and the remaining fields are not carried over.
        chatMessageListD0.did = this.mentorId;
        chatMessageListD0.feature = this.feature;
        chatMessageListD0.flag = this.flag;
        chatMessageListD0.subType = this.subType;
        chatMessageListD0.type = this.type;
        return chatMessageListD0;
    }
}
