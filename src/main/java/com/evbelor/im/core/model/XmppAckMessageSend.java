/*
 * Payload for a read acknowledgement: recipient id, namespace and extra key-value properties.
 * SendReadAckTask sends it with the fixed ACTION text in the body slot.
 */
package com.evbelor.im.core.model;

import java.util.HashMap;

public class XmppAckMessageSend extends AbsMessageSend {
    /**
     * Passed where a chat message passes its body text when the ack is sent.
     */
    public static final String ACTION = "ack";
    // 私有属性
    private HashMap<String, String> mExtraProperties = new HashMap<String, String>();
    private String mToUerId;
    private String mXmlns;

    public XmppAckMessageSend() {}

    /**
     * Returns the live map, so callers can add properties in place before queuing.
     */
    public HashMap<String, String> getExtraProperties() {
        return mExtraProperties;
    }

    public String getToUerId() {
        return mToUerId;
    }

    public String getXmlns() {
        return mXmlns;
    }

    /**
     * Replaces the map outright; a null argument is stored as is.
     */
    public void setExtraProperties(HashMap<String, String> extraProperties) {
        mExtraProperties = extraProperties;
    }

    public void setToUerId(String toUerId) {
        mToUerId = toUerId;
    }

    public void setXmlns(String xmlns) {
        mXmlns = xmlns;
    }

}
