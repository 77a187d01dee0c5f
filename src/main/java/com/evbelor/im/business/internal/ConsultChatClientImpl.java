/*
 * Chat client that sends messages through the MessageSender of its owning ConsultImClient and
 * reads connection state from the shared XMPP connection held by ConsultXmppConnectionManager. The
 * constructor registers the instance with its owner and onDestroy unregisters it, so each instance
 * needs onDestroy once it is no longer used. Sending wraps each message together with this client.
 * Stopping cancels a pending task keyed by the message uuid.
 */
package com.evbelor.im.business.internal;

import android.content.Context;
import android.text.TextUtils;

import com.evbelor.im.business.ConsultChatClient;
import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.ImMessageChangeListener;
import com.evbelor.im.business.ImMessageChangeListenerWrapper;
import com.evbelor.im.business.internal.conn.ConsultXmppConnectionManager;
import com.evbelor.im.business.internal.send.CancelableTaskManager;
import com.evbelor.im.business.internal.send.MessageSender;
import com.evbelor.im.business.internal.send.SendMessageWrapper;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.Message;
import com.evbelor.im.core.ImXmppConnection;

public class ConsultChatClientImpl implements ConsultChatClient  {

    private ConsultImClient mConsultImClient;
    private ImXmppConnection mImXmppConnection;
    private MessageSender mMessageSender;
    private ImMessageChangeListener mImMessageChangeListener;


    public ConsultChatClientImpl(ConsultImClient consultImClient, Context context) {
        mConsultImClient = consultImClient;
        // The connection and sender are fetched once here and kept, so they reflect the manager
        // and owner as they were at construction.
        initXmppConnected(context);
        // The sender must be read before registering with the owner, so the client is fully set up
        // when the owner first sees it.
        mMessageSender = consultImClient.getMessageSender();
        mConsultImClient.addConsultChatClient(this);
    }

    private void initXmppConnected(Context context) {
        mImXmppConnection = ConsultXmppConnectionManager.get().getImXmppConnection();
    }

    @Override
    public void reconnectXmpp() {

    }


    @Override
    public void sendMessage(Message message) {
        mMessageSender.sendMessage(new SendMessageWrapper(message, this));
    }

    @Override
    public void stopSendingMessage(ImMessage message) {
        //停止发送message
        if (message != null && !TextUtils.isEmpty(message.uuid)) {
            // The uuid is the cancel key, which is why messages without one are ignored.
            CancelableTaskManager.getInstance().cancel(message.uuid);
        }
    }

    @Override
    public boolean isConnected() {
        // Each check returns false when no service is present yet, so neither getter dereferences
        // a null service.
        return mImXmppConnection.getImService() != null && mImXmppConnection.getImService().isConnected();
    }

    @Override
    public boolean isLogined() {
        return mImXmppConnection.getImService() != null && mImXmppConnection.getImService().isLogined();
    }

    @Override
    public void checkOrConnectIm() {
        reconnectXmpp();
    }

    @Override
    public ConsultChatClient setMessageListener(ImMessageChangeListener imMessageChangeListener) {
        if (imMessageChangeListener != null) {
            // Stores a wrapper, so getMessageListener returns a different object than the one
            // passed in; passing null clears the listener.
            mImMessageChangeListener = new ImMessageChangeListenerWrapper(imMessageChangeListener);
        } else {
            mImMessageChangeListener = null;
        }
        return this;
    }

    @Override
    public ImMessageChangeListener getMessageListener() {
        return mImMessageChangeListener;
    }


    @Override
    public void onDestroy() {
        // Clears the listener before unregistering, so getMessageListener returns null from this
        // point on.
        mImMessageChangeListener = null;
        mConsultImClient.removeConsultChatClient(this);

    }
}
