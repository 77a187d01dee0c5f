/*
 * Chat message record that converts to and from org.json objects and orders by message id, so a
 * list of them sorts by ascending id.
 */
package com.evbelor.im.business.internal.remote.resp;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageListD0 implements Comparable<ChatMessageListD0>, Serializable {
    public String ac;
    public String content;
    public long   created;
    public long   did;
    public String feature;
    public long   flag;
    public long   fromId;
    public long   id;
    public int    subType;
    public long   toId;
    public int    type;

    /**
     * A null or empty string gives null rather than an exception; other text is parsed and passed
     * to the JSONObject overload.
     */
    public static ChatMessageListD0 deserialize(String string) throws JSONException {
        return (string == null || string.isEmpty()) ? null : deserialize(new JSONObject(string));
    }

    /**
     * Numeric fields are always written; content, ac and feature are left out when null, so
     * deserialize leaves them null again.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", this.id);
        object.put("fromId", this.fromId);
        object.put("type", this.type);
        object.put("subType", this.subType);
        String content = this.content;
        if (content != null) {
            object.put("content", content);
        }
        String ac = this.ac;
        if (ac != null) {
            object.put("ac", ac);
        }
        String feature = this.feature;
        if (feature != null) {
            object.put("feature", feature);
        }
        object.put("created", this.created);
        object.put("toId", this.toId);
        object.put("flag", this.flag);
        object.put("did", this.did);
        return object;
    }

    @Override
    public String toString() {
        return "ChatMessageListD0{id=" + this.id + ", fromId=" + this.fromId + ", type=" + this.type + ", subType=" + this.subType + ", content='" + this.content + '\'' + ", ac='" + this.ac + '\'' + ", feature='" + this.feature + '\'' + ", created=" + this.created + ", toId=" + this.toId + ", flag=" + this.flag + ", did=" + this.did + '}';
    }

    @Override
    public int compareTo(ChatMessageListD0 chatMessageListD0) {
        long id = this.id;
        long otherId = chatMessageListD0.id;
        if (id > otherId) {
            return 1;
        }
        return id == otherId ? 0 : -1;
    }

    public static ChatMessageListD0 deserialize(JSONObject object) throws JSONException {
        // A null reference, JSON null or an object with no keys all yield null.
        if (object == null || object == JSONObject.NULL || object.length() <= 0) {
            return null;
        }
        ChatMessageListD0 chatMessageListD0 = new ChatMessageListD0();
        // optLong and optInt fall back to 0 when a key is missing or not numeric.
        chatMessageListD0.id = object.optLong("id");
        chatMessageListD0.fromId = object.optLong("fromId");
        chatMessageListD0.type = object.optInt("type");
        chatMessageListD0.subType = object.optInt("subType");
        // isNull is true for a missing key or JSON null, which leaves the field null instead of a
        // "null" string.
        if (!object.isNull("content")) {
            chatMessageListD0.content = object.optString("content", null);
        }
        if (!object.isNull("ac")) {
            chatMessageListD0.ac = object.optString("ac", null);
        }
        if (!object.isNull("feature")) {
            chatMessageListD0.feature = object.optString("feature", null);
        }
        chatMessageListD0.created = object.optLong("created");
        chatMessageListD0.toId = object.optLong("toId");
        chatMessageListD0.flag = object.optLong("flag");
        chatMessageListD0.did = object.optLong("did");
        return chatMessageListD0;
    }
}
