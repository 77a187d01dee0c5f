/*
 * Callbacks for XMPP connect, disconnect and service-connected events.
 */
package com.evbelor.im.business;

public interface ImXmppStateChangeListener {

    void onConnect();

    void onDisconnect(int result, String msg);

    void onServiceConnected();
}
