/*
 * Contract for the consultation chat connection: checking and re-establishing the XMPP link and
 * login, sending and stopping messages, releasing resources, and registering the message change
 * listener.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.Message;

public interface ConsultChatClient {

    void reconnectXmpp();

    boolean isConnected();

    boolean isLogined();

    void checkOrConnectIm();

    /**
     * 发送消息
     */
    void sendMessage(Message message);

    void stopSendingMessage(ImMessage imMessage);

    void onDestroy();

    /**
     * Returns the client itself, so the setter can be chained.
     */
    ConsultChatClient setMessageListener(ImMessageChangeListener changeListener);

    ImMessageChangeListener getMessageListener();

}
