package com.evbelor.im.business.init;

/**
 * Settings of the IM layer that the app hands in at start: the app id sent with each message and
 * the XMPP server host.
 */
public class ImMessageInit {
    /** Sent as "aid" in every message's feature. */
    public static String appId;

    private static String sXmppServerUrl;

    /** The XMPP server host, without scheme and port. */
    public static String getXmppServerUrl() {
        return sXmppServerUrl;
    }

    public static void setXmppServerUrl(String xmppServerUrl) {
        sXmppServerUrl = xmppServerUrl;
    }
}
