/*
 * Mutable holder for the chat client, IM client and notify manager that parsers use, built
 * fluently from of() with each with… setter returning this.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.internal.notify.MessageNotifyManager;

public class MessageParserContext {

    public ConsultChatClient mConsultChatClient;
    public ConsultImClient mConsultImClient;
    public MessageNotifyManager mMessageNotifyManager;

    static public MessageParserContext of() {
        return new MessageParserContext();
    }

    public MessageParserContext withConsultChatClient(ConsultChatClient client) {
        mConsultChatClient = client;
        return this;
    }

    public MessageParserContext withImClient(ConsultImClient client) {
        mConsultImClient = client;
        return this;
    }

    /**
     * This overload takes a MessageNotifyManager and sets mMessageNotifyManager, not the chat
     * client.
     */
    public MessageParserContext withConsultChatClient(MessageNotifyManager manager) {
        mMessageNotifyManager = manager;
        return this;
    }
}
