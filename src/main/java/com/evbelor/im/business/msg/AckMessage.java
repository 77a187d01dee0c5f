/*
 * Builds acknowledgement messages that carry a namespace and a flat string map. A caller creates a
 * ReadAck or ConsumeACK body, fills its map through the fluent setters, and passes it to body().
 * It may then set version() and toUserId() before calling build(), which copies the body's
 * namespace and entries into this message and adds a "ver" entry. Order matters: getXmlns throws
 * until build() has run, and body entries added after build() are not seen here because putAll
 * copied them at that moment.
 */
package com.evbelor.im.business.msg;

import com.evbelor.im.business.internal.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class AckMessage extends Message {
    public static final String ACTION = "ack";
    private HashMap<String, String> mExtraProperties = new HashMap<>();
    private String mVersion = ImConst.VERSION;
    private String mXmlns;
    private AckBody mAckBody;

    private String mToUerId;


    public static AckMessage create() {
        return new AckMessage();
    }

    public AckMessage body(AckBody body) {
        this.mAckBody = body;
        return this;
    }

    /**
     * Throws NullPointerException when no body was given. The "ver" put runs after putAll, so it
     * replaces any "ver" key from the body: a body holding ver=2 still yields ver=0.1 unless
     * version() was called first. Calling build() again merges the body's map once more.
     */
    public AckMessage build() {
        if (mAckBody == null) {
            throw new NullPointerException("AckBody can not be null!");
        }
        this.mXmlns = mAckBody.mXmlns;
        mExtraProperties.putAll(mAckBody.body());
        mExtraProperties.put("ver", mVersion);
        return this;
    }

    @Override
    public String type() {
        return "ACK";
    }

    public HashMap<String, String> getExtraProperties() {
        return mExtraProperties;
    }

    public String getXmlns() {
        if (mXmlns == null) {
            throw new NullPointerException("Must set body first!");
        }
        return mXmlns;
    }

    @Override
    public String toString() {
        return "AckMessage{" +
                "mExtraProperties=" + mExtraProperties +
                ", mVersion='" + mVersion + '\'' +
                ", mXmlns='" + mXmlns + '\'' +
                ", mToUerId='" + mToUerId + '\'' +
                '}';
    }

    public AckMessage toUserId(String uid) {
        this.mToUerId = uid;
        return this;
    }

    public String getToUerId() {
        return mToUerId;
    }

    /**
     * Reaches the map only if called before build(), which reads mVersion once.
     */
    public AckMessage version(String version) {
        mVersion = version;
        return this;
    }

    public static abstract class AckBody {
        private String mXmlns;

        protected HashMap<String, String> mExtraProperties = new HashMap<>();

        public AckBody(String xmlns) {
            this.mXmlns = xmlns;
        }

        /**
         * Returns the live map rather than a copy, so AckMessage.build() sees every entry the
         * subclass setters have stored up to that point.
         */
        public HashMap<String, String> body() {
            return mExtraProperties;
        }

        @Override
        public String toString() {
            return "AckBody{" +
                    "mExtraProperties=" + mExtraProperties +
                    ", mXmlns='" + mXmlns + '\'' +
                    '}';
        }
    }

    public static class ReadAck extends AckBody {
        private static final String XMLNS = "urn:ietf:params:xml:ns:messageReadACK";
        /**
         * These public fields are not written by the fluent setters, which store into the map
         * instead; toString prints both.
         */
        public String fromId;
        public String did;
        public String messageIds;
        public String userId;
        public String lastMessageId;

        public ReadAck() {
            super(XMLNS);
        }

        public static ReadAck create() {
            return new ReadAck();
        }

        /**
         * Passes when messageIds or lastMessageId maps to a non-null value; a key stored with a
         * null value counts as missing. No other key is checked, and AckMessage.build() does not
         * call this.
         */
        public ReadAck build() {
            if (mExtraProperties.get("messageIds") == null && mExtraProperties.get("lastMessageId") == null) {
                throw new NullPointerException("Must set one of messageIds or lastMessageId");
            }
            return this;
        }

        public ReadAck did(String did) {
            mExtraProperties.put("did", did);
            return this;
        }

        /**
         * For a key that a named setter also writes, the later call wins: lastMessageId("5")
         * followed by a map holding lastMessageId=7 leaves 7.
         */
        public ReadAck extraProperties(Map<String, String> map) {
            mExtraProperties.putAll(map);
            return this;
        }

        public ReadAck fromId(String fromId) {
            mExtraProperties.put("fromId", fromId);
            return this;
        }

        public ReadAck lastMessageId(String lastMessageId) {
            mExtraProperties.put("lastMessageId", lastMessageId);
            return this;
        }

        public ReadAck messageIds(String messageIds) {
            mExtraProperties.put("messageIds", messageIds);
            return this;
        }

        @Override
        public String toString() {
            return "ReadAck{" +
                    "mExtraProperties='" + JsonUtil.objectToJson(mExtraProperties) + '\'' +
                    ", fromId='" + fromId + '\'' +
                    ", did='" + did + '\'' +
                    ", messageIds='" + messageIds + '\'' +
                    ", userId='" + userId + '\'' +
                    ", lastMessageId='" + lastMessageId + '\'' +
                    '}';
        }

        /**
         * Stored under the key "uid", not "userId".
         */
        public ReadAck userId(String userId) {
            mExtraProperties.put("uid", userId);
            return this;
        }
    }

    public static class ConsumeACK extends AckBody {
        private static final String XMLNS = "urn:ietf:params:xml:ns:messageConsumeACK";

        public ConsumeACK() {
            super(XMLNS);
        }

        public static ConsumeACK create() {
            return new ConsumeACK();
        }

        public ConsumeACK withExtraProperties(String key, String value) {
            mExtraProperties.put(key, value);
            return this;
        }

        /**
         * Puts nothing when value is null or equals skip: ("n","0","0") adds nothing,
         * ("n","3","0") adds n=3, and a null skip never matches a non-null value.
         */
        public ConsumeACK withExtraProperties(String key, String value, String skip) {
            if (value != null) {
                if (value.equals(skip)) {
                    return this;
                }
                mExtraProperties.put(key, value);
            }
            return this;
        }

    }
}
