/*
 * Model of an XMPP message payload: an action code and an XmppData record. FeatureMap offers typed
 * getters over parsed features. Feature is a JSONObject that builds leniently from a string and
 * can merge in another Feature's keys.
 */
package com.evbelor.im.business.msg;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class XmppMessage {
    public int action;
    public XmppData data;

    @Override
    public String toString() {
        return "XmppMessage{" +
                "action=" + action +
                ", data=" + data +
                '}';
    }

    /**
     * Same fields as MessageDate, except that creation time is named gmtCreate, extJson is added
     * and did is absent.
     */
    public static class XmppData {
        public long id;
        public long sortId;
        public long fromId;
        public long groupId;
        public long toId;
        public String content;
        public String ac;
        public long gmtCreate;
        public int subType;
        public int type;
        public String feature;
        public long flag;

        /**
         * Not included in toString.
         */
        public String extJson;

        @Override
        public String toString() {
            return "XmppData{" +
                    "id=" + id +
                    ", sortId=" + sortId +
                    ", fromId=" + fromId +
                    ", groupId=" + groupId +
                    ", toId=" + toId +
                    ", content='" + content + '\'' +
                    ", ac='" + ac + '\'' +
                    ", gmtCreate=" + gmtCreate +
                    ", subType=" + subType +
                    ", type=" + type +
                    ", feature='" + feature + '\'' +
                    ", flag=" + flag +
                    '}';
        }
    }

    /**
     * Same lookup rules as MessageFeatureMap: the stored value must match the class exactly. For
     * example, a key holding Integer 3 read through getLong returns 0.
     */
    public static class FeatureMap extends HashMap<Object, Object> {
        public Double getDouble(Object key) {
            Double value = getValue(key, Double.class);
            return value != null ? value : 0;
        }

        public int getInt(Object key) {
            Integer value = getValue(key, Integer.class);
            return value != null ? value : 0;
        }

        public long getLong(Object key) {
            Long value = getValue(key, Long.class);
            return value != null ? value : 0;
        }

        public String getString(Object key) {
            return getValue(key, String.class);
        }

        public <T> T getValue(Object key, Class<T> tClass) {
            Object obj = get(key);
            if (tClass.isInstance(obj)) {
                return tClass.cast(obj);
            }
            return null;
        }
    }

    public static class Feature extends JSONObject {

        /**
         * Never returns null. A null or empty string gives an empty Feature, and invalid JSON
         * prints a stack trace and also gives an empty Feature, so callers cannot tell bad input
         * from no input.
         */
        public static Feature builder(String val) {
            if (!TextUtils.isEmpty(val)) {
                try {
                    return new Feature(val);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return new Feature();
                }
            } else {
                return new Feature();
            }
        }

        /**
         * Copies every key of the argument into this object, overwriting keys that already exist.
         * For example, {"a":1,"b":2} merged with {"b":3} becomes {"a":1,"b":3}. A null argument
         * leaves this unchanged, and the return value allows chaining.
         */
        public Feature merage(Feature feature) throws JSONException {
            if (feature != null) {
                Iterator iterator = feature.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    put(key, feature.get(key));
                }
            }
            return this;
        }

        /**
         * Throws JSONException when the text is not a JSON object; builder catches this case.
         */
        public Feature(String feature) throws JSONException {
            super(feature);
        }

        public Feature() {
            super();
        }
    }
}
