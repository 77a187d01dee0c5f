/*
 * Fans XMPP connection events out to the chat clients of one ConsultImClient and passes received
 * stanzas to its message receiver. The constructor registers the observer with XmppClientManager,
 * so it receives events from construction until onDestroy unregisters it. Connect and disconnect
 * go to each chat client's ImXmppStateChangeListener, skipping clients whose listener is null;
 * onStartConnect does nothing.
 */
package com.evbelor.im.business.internal.im;

import com.evbelor.im.business.ConsultChatClient;
import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.ImXmppStateChangeListener;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.core.OnXmppListener;
import com.evbelor.im.core.XmppClientManager;

import org.jivesoftware.smack.packet.Stanza;

public class XmppChangeObserver implements OnXmppListener {

    private ConsultImClient mConsultImClient;

    /**
     * The client is stored before registering, so callbacks arriving right after registration can
     * use it.
     */
    public XmppChangeObserver(ConsultImClient mConsultImClient) {
        this.mConsultImClient = mConsultImClient;
        XmppClientManager.registerOnXmppListener(this);
        LogUtils.log2File("XmppChangeObserver", "registerOnXmppListener...");
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onConnectFailed() {
        for (ConsultChatClient consultChatClient : mConsultImClient.getConsultChatClientSnapList()) {
            consultChatClient.getMessageListener();
        }

        LogUtils.log2File("XmppChangeObserver", "on xmpp onConnectFailed...");
    }

    @Override
    public void onConnected() {
        for (ConsultChatClient consultChatClient : mConsultImClient.getConsultChatClientSnapList()) {
            ImXmppStateChangeListener msgListener = consultChatClient.getMessageListener();
            if (msgListener != null) {
                msgListener.onConnect();
            }
        }
        LogUtils.log2File("XmppChangeObserver", "on xmpp onConnected...");
    }

    @Override
    public void onDisconnect(int code, String info) {
        for (ConsultChatClient consultChatClient : mConsultImClient.getConsultChatClientSnapList()) {
            ImXmppStateChangeListener msgListener = consultChatClient.getMessageListener();
            if (msgListener != null) {
                msgListener.onDisconnect(code, info);
            }
        }

        LogUtils.log2File("XmppChangeObserver", "on xmpp onDisconnect..." + code + ":" + info);
    }

    @Override
    public void onReceivePacket(Stanza packet) {
        // Each packet is written to the log file in full before it is forwarded.
        LogUtils.log2File("XmppChangeObserver", "on xmpp onReceivePacket:" + packet);
        mConsultImClient.getMessageReceiver().onReceivePacket(packet);
    }


    /**
     * Must be called to stop callbacks; until then XmppClientManager keeps this observer
     * registered.
     */
    public void onDestroy() {
        XmppClientManager.unregisterOnXmppListener(this);
        LogUtils.log2File("XmppChangeObserver", "on xmpp onDestroy...");
    }
}
