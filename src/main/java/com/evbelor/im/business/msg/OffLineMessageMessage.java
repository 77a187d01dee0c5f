/*
 * Packer for a message fetched in an offline list. Sender, type, subtype and feature come straight
 * from the server entry. The body is built on first request by converting the entry to JSON and
 * back into MessageDate. featureMap() must run before getMessageActType(), because isServiceIM
 * reads only the cached map; without it the act type reports IM.
 */
package com.evbelor.im.business.msg;

import android.text.TextUtils;

import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.internal.remote.resp.ChatMessageListD0;
import com.evbelor.im.core.util.JsonMapper;

import org.json.JSONException;

public class OffLineMessageMessage extends MessagePacker {
    private ChatMessageListD0 chatMessageListD0;
    private MessageBody messageBody;

    public OffLineMessageMessage(ChatMessageListD0 chatMessageListD0) {
        this.chatMessageListD0 = chatMessageListD0;
    }

    private void convertMessageBody() {
        if (chatMessageListD0 == null) {
            return;
        }
        messageBody = new MessageBody();
        messageBody.data = new MessageDate();
        // Round-trips the entry through JSON so that fields with matching keys land in a
        // MessageDate; this result replaces the empty one created just above.
        messageBody.data = JsonUtil.jsonToBean(JsonUtil.objectToJson(chatMessageListD0), MessageDate.class);
    }

    @Override
    public String feature() {
        if (chatMessageListD0 != null) {
            return chatMessageListD0.feature;
        }
        return null;
    }

    @Override
    public MessageFeatureMap featureMap() {
        // Each call with a non-empty feature reparses it and replaces the cached map. With a null
        // or empty feature, the earlier map, or null, is returned.
        if (!TextUtils.isEmpty(feature())) {
            featureMap = JsonMapper.json2pojo(feature(), MessageFeatureMap.class);
        }
        return featureMap;
    }

    /**
     * Returns true only when c5 equals 1.
     */
    private boolean isServiceIM() {
        if (featureMap == null) return false;
        Object value = featureMap.get("c5");
        if (value instanceof String) {
            // Only the exact text "1" matches, so a string "1.0" or " 1" gives false.
            return "1".equals( value);
        } else if (value instanceof Double || value instanceof Float || value instanceof Integer || value instanceof Long) {
            // Numbers are compared through their text. Double 1.0 prints as "1.0", which parses to
            // 1 and gives true; Long 2 gives false.
            return 1 == Double.parseDouble(value.toString());
        }
        return false;
    }

    @Override
    public int getMessageActType() {
        if (isServiceIM()) {
            return MessageActType.ACT_SERVICE;
        } else {
            return MessageActType.ACT_IM;
        }
    }

    @Override
    public long msgFromId() {
        if (chatMessageListD0 != null) {
            return chatMessageListD0.fromId;
        }
        return 0;
    }

    @Override
    public int msgFromType() {
        // Always offline, so getOrCreateNewMessageIm marks the ImMessage as a leave message.
        return MSG_TYPE_OFF_LINE;
    }

    @Override
    public int messageType() {
        if (chatMessageListD0 != null) {
            return chatMessageListD0.type;
        }
        return 0;
    }

    @Override
    public int messageSubType() {
        if (chatMessageListD0 != null) {
            return chatMessageListD0.subType;
        }
        return 0;
    }

    @Override
    public MessageBody messageBody() throws JSONException {
        // Shares the lazy conversion with optMessageBody, and neither throws here despite the
        // declared JSONException. If the conversion yields null, the next call tries again.
        if (messageBody == null && chatMessageListD0 != null) {
            convertMessageBody();
        }
        return messageBody;
    }

    @Override
    public MessageBody optMessageBody() {
        if (messageBody == null && chatMessageListD0 != null) {
            convertMessageBody();
        }
        return messageBody;
    }

    @Override
    public String toString() {
        return "OffLineMessageMessage{" +
                "chatMessageListD0=" + chatMessageListD0 +
                ", messageBody=" + messageBody +
                '}';
    }
}
