/*
 * Inert ConsultChatClient: sending, stopping, reconnecting and destroying do nothing. It always
 * reports not connected and not logged in, and drops any listener set on it.
 */
package com.evbelor.im.business.internal;

import com.evbelor.im.business.ConsultChatClient;
import com.evbelor.im.business.ImMessageChangeListener;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.Message;

public class BaseConsultChatClient implements ConsultChatClient{

    @Override
    public ConsultChatClient setMessageListener(ImMessageChangeListener imMessageChangeListener) {
        // Returns this so chained calls still work, even though the listener is not kept.
        return this;
    }

    @Override
    public ImMessageChangeListener getMessageListener() {
        // Returns the shared Default listener, so this getter never gives null.
        return ImMessageChangeListener.Default;
    }

    @Override
    public void sendMessage(Message message) {

    }

    @Override
    public void stopSendingMessage(ImMessage imMessage) {

    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void reconnectXmpp() {

    }

    @Override
    public void checkOrConnectIm() {

    }

    @Override
    public void onDestroy() {

    }
}
