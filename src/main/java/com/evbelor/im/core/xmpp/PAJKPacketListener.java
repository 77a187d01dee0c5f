/*
 * Smack stanza listener that hands each received stanza to an XMPPClient.Listener, which is how
 * incoming packets reach the client's listener chain.
 */
package com.evbelor.im.core.xmpp;

import com.evbelor.im.core.conn.LogWrapper;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * 接收到消息
 */

public class PAJKPacketListener implements StanzaListener {

    private static final String TAG = PAJKPacketListener.class.getSimpleName();

    private XMPPClient.Listener listener;

    public PAJKPacketListener(XMPPClient.Listener listener) {
        this.listener =listener;
    }

    @Override
    public void processStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException, SmackException.NotLoggedInException {
        // A null listener drops the stanza. Any exception from the listener is logged here and not
        // passed back into Smack's stanza dispatch.
        try{
            if(null != listener) listener.onReceivePacket(stanza);
        }catch (Exception e){
            LogWrapper.e(e.toString(),e);
        }
    }
}
