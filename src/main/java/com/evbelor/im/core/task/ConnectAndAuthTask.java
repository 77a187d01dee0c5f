/*
 * Queued task that runs connect-and-login on the shared XMPP client at CONNECT_AND_AUTH priority.
 * It does nothing when no client exists.
 */
package com.evbelor.im.core.task;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.xmpp.XMPPClient;

public class ConnectAndAuthTask extends AbsImTask {

    @Override
    public void run() {
        XMPPClient client = XMPPClient.get();
        if (client != null) {
            client.connectAndLogin();
        }
    }

    @Override
    public int getPriority() {
        return ETaskPriority.CONNECT_AND_AUTH.ordinal();
    }

    @Override
    public boolean isSingle() {
        // Returns false, whereas DisconnectTask returns true.
        return false;
    }

    @Override
    public String getDescription() {
        return "connect and auth";
    }
}
