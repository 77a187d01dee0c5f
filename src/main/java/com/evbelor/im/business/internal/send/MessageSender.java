/*
 * Contract shared by the dispatcher and its IM and ack senders.
 */
package com.evbelor.im.business.internal.send;

public interface MessageSender {

    void onDestroy();

    void sendMessage(SendMessageWrapper sendMessageWrapper);
}
