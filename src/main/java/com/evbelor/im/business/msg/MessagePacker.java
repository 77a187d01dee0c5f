/*
 * Abstract wrapper around one incoming message from any source. Subclasses expose sender, type,
 * subtype, feature text and body. This base keeps a lazily created ImMessage, a list of AckStatus
 * entries, and three flags, all true by default, that steer saving, UI dispatch and doctor-id
 * conversion.
 */
package com.evbelor.im.business.msg;

import com.evbelor.im.business.internal.AckStatus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONException;

public abstract class MessagePacker {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * The two values msgFromType can return: a live IM message or one fetched offline.
     */
    public static final int MSG_TYPE_IM = 0;
    public static final int MSG_TYPE_OFF_LINE = 1;

    protected MessageFeatureMap featureMap;
    protected ImMessage mMessageIm;
    /**
     * Collects ack states added during processing. The getter returns this live list, so changes
     * made by callers affect it.
     */
    private List<AckStatus> ackStatusList = new ArrayList<>();
    /**
     * 是否需要保存消息
     */
    protected boolean saveMessage = true;

    /**
     * 是否需要派发给UI
     */
    protected boolean sendMessageToUi = true;

    /**
     * 是否需要转换医生UId
     */
    protected boolean isConvertDoctor = true;

    public abstract int getMessageActType();

    public void addAckStatus2List(AckStatus ackStatus) {
        ackStatusList.add(ackStatus);
    }

    public abstract String feature();

    public abstract MessageFeatureMap featureMap();

    public List<AckStatus> getAckStatusList() {
        return ackStatusList;
    }

    public boolean isConvertDoctor() {
        return isConvertDoctor;
    }

    /**
     * Prefers the ImMessage id when it is positive, and otherwise falls back to the parsed body's
     * data.id. For example, with msgId 0 and body id 42 it returns 42; with neither available it
     * returns 0.
     */
    public long getMessageId() {
        if (mMessageIm != null && mMessageIm.msgId > 0) {
            return mMessageIm.msgId;
        }
        MessageBody messageBody = optMessageBody();
        if (messageBody != null && messageBody.data != null) {
            return messageBody.data.id;
        }
        return 0;
    }

    /**
     * The leave-message flag is set on every call for an offline source, including on an ImMessage
     * created earlier.
     */
    public ImMessage getOrCreateNewMessageIm() {
        if (mMessageIm == null) {
            mMessageIm = new ImMessage();
        }
        if (MSG_TYPE_OFF_LINE == msgFromType()) {
            mMessageIm.setLeaveMessage(true);
        }
        return mMessageIm;
    }

    /**
     * Base defaults return null here and in the body and message accessors below; subclasses
     * override the ones they can supply.
     */
    public Stanza getPacket() {
        return null;
    }

    public abstract long msgFromId();

    public abstract int msgFromType();

    public abstract int messageType();

    public abstract int messageSubType();

    public MessageBody messageBody() throws JSONException {
        return null;
    }

    public MessageBody optMessageBody() {
        return null;
    }

    public ImMessage messageIm() {
        return mMessageIm;
    }

    public org.jivesoftware.smack.packet.Message message() {
        return null;
    }

    public boolean needSaveMessage() {
        return saveMessage;
    }

    public boolean isSendMessageToUi() {
        return sendMessageToUi;
    }

    public boolean preformNextParser() {
        return true;
    }

    public void setConvertDoctor(boolean convertDoctor) {
        isConvertDoctor = convertDoctor;
    }

    public void setSaveMessage(boolean saveMessage) {
        this.saveMessage = saveMessage;
    }

    public void setSendMessageToUi(boolean sendMessageToUi) {
        this.sendMessageToUi = sendMessageToUi;
    }

}
