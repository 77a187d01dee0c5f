/*
 * Payload for one outgoing chat message: body text, recipient, ids, namespace, resource, extra
 * properties and a resend flag. SendMessageTask reads the body, toId, uuid, xmlns, resource and
 * extra properties and hands them to XMPPClient.send. msgId and the resend flag are not part of
 * that call.
 */
package com.evbelor.im.core.model;

import java.util.HashMap;

public class XmppMessageSend extends AbsMessageSend {

    /**
     * Body text, passed first to XMPPClient.send.
     */
    private String xmppMessage;
    /**
     * Recipient id, passed as the destination argument to XMPPClient.send.
     */
    private String toId;
    private String msgId;
    private String xmlns;
    private String resource;
    /**
     * Sent alongside the body, while msgId is not.
     */
    private String uuid;
    /**
     * False unless it is set through the constructor or setResend.
     */
    private boolean isResend;
    //私有属性
    private HashMap<String,String> extraProperties = new HashMap<>();

    /**
     * Defaults to a first send, not a resend.
     */
    public XmppMessageSend() {
        this(false);
    }

    public XmppMessageSend(boolean isResend) {
        this.isResend = isResend;
    }

    /**
     * Returns the live map, so properties can be added in place without calling the setter.
     */
    public HashMap<String,String> getExtraProperties() {
        return extraProperties;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getResource() {
        return resource;
    }

    public String getToId() {
        return toId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getXmlns() {
        return xmlns;
    }

    public String getXmppMessage() {
        return xmppMessage;
    }

    public boolean isResend() {
        return isResend;
    }

    /**
     * Replaces the map rather than merging into it; null is stored as is.
     */
    public void setExtraProperties(HashMap<String,String> extraProperties) {
        this.extraProperties = extraProperties;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setResend(boolean resend) {
        isResend = resend;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setXmlns(String xmlns) {
        this.xmlns = xmlns;
    }

    public void setXmppMessage(String xmppMessage) {
        this.xmppMessage = xmppMessage;
    }

    @Override
    public String toString() {
        // Prints every field, including the body and extra properties, so a logged instance shows
        // the full message content.
        return "XmppMessageSend{" +
                "xmppMessage='" + xmppMessage + '\'' +
                ", toId='" + toId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", xmlns='" + xmlns + '\'' +
                ", resource='" + resource + '\'' +
                ", uuid='" + uuid + '\'' +
                ", isResend=" + isResend +
                ", extraProperties=" + extraProperties +
                '}';
    }

}
