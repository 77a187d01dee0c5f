package com.evbelor.im.core.xmpp;

/**
 * What XMPPClient starts when its connection is closed on an error.
 */
public class ClientModel {

    /** Reconnects through the connect-and-login runner. */
    public void startConnectAndLoginRunner() {
        ConnectAndAuthRunner.get().start(false);
    }
}
