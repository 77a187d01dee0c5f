/*
 * Wraps one incoming Smack Stanza and lazily parses the JSON body of the Smack Message inside it
 * into a MessageBody. messageBody() parses on its first call and rethrows failures, while
 * optMessageBody() parses and swallows them. feature(), messageType() and messageSubType() only
 * read the cached result, so they give null or 0 until one of those two has succeeded.
 * getMessageActType parses the body again on every call and keeps nothing.
 */
package com.evbelor.im.business.msg;

import android.text.TextUtils;

import com.evbelor.im.core.util.JsonMapper;

import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONException;

public class ImMessagePackerMessage extends MessagePacker {

    private Stanza mPacket;
    private org.jivesoftware.smack.packet.Message message;
    private MessageBody messageBody;

    /**
     * Stores the stanza only; nothing is parsed until a body accessor runs.
     */
    public ImMessagePackerMessage(Stanza packet) {
        this.mPacket = packet;
    }

    /**
     * message is assigned through message(), which is called here. For stanzas that are not Smack
     * Messages getBody() hits null and fails here. Every failure is rethrown as a JSONException with
     * an empty message and no cause.
     */
    private void parseMessageBody() throws JSONException {
        try {
            messageBody = JsonMapper.json2pojo(message().getBody(), MessageBody.class);
        } catch (Exception e) {
            throw new JSONException("");
        }
    }

    @Override
    public String feature() {
        if (null == messageBody || null == messageBody.data) {
            return null;
        }
        return messageBody.data.feature;
    }

    @Override
    public MessageFeatureMap featureMap() {
        if (!(null == messageBody || null == messageBody.data)
                && !TextUtils.isEmpty(messageBody.data.feature)) {
            // Parses the feature JSON again on each call and overwrites the inherited featureMap;
            // with no body, no data or empty feature text, the previous featureMap value is
            // returned unchanged.
            featureMap = JsonMapper.json2pojo(messageBody.data.feature, MessageFeatureMap.class);
        }
        return featureMap;
    }

    @Override
    public MessageBody messageBody() throws JSONException {
        if (messageBody == null) {
            parseMessageBody();
        }
        return messageBody;
    }

    @Override
    public MessageBody optMessageBody() {
        // Parse errors are discarded, so a body that fails is parsed again on every call and null
        // is returned each time.
        if (messageBody == null) {
            try {
                parseMessageBody();
            } catch (Exception e) {

            }
        }
        return messageBody;
    }

    @Override
    public int messageType() {
        return !(null == messageBody || null == messageBody.data) ? messageBody.data.type : 0;
    }

    @Override
    public int messageSubType() {
        return !(null == messageBody || null == messageBody.data) ? messageBody.data.subType : 0;
    }

    @Override
    public int getMessageActType() {
        int result = 0;
        try {
            // Reads the message field directly instead of through message(), so before message()
            // has cached the Smack Message this fails, and like any other parse failure the result
            // is 0.
            MessageBody pojo = JsonMapper.json2pojo(message.getBody(), MessageBody.class);
            result = pojo.action;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public org.jivesoftware.smack.packet.Message message() {
        // Caches the cast only when the stanza is a Smack Message; for any other stanza type this
        // returns null on every call.
        if (message == null && mPacket instanceof org.jivesoftware.smack.packet.Message) {
            message = (org.jivesoftware.smack.packet.Message) mPacket;
        }
        return message;
    }

    @Override
    public Stanza getPacket() {
        return mPacket;
    }

    @Override
    public long msgFromId() {
        // Returns 0 here; no sender is extracted from the stanza.
        return 0;
    }

    @Override
    public int msgFromType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ImMessagePackerMessage{" +
                "mPacket=" + mPacket +
                ", message=" + message +
                ", messageBody=" + messageBody +
                '}';
    }
}
