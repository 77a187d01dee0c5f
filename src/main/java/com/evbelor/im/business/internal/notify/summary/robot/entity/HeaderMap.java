/*
 * String-keyed map of message header values. It fills itself from a JSON object through Gson, and
 * its typed getters convert stored values on read. Values are kept as Gson produced them, so a
 * JSON number arrives as a Double and the int and long getters take their Number branch.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

public class HeaderMap extends HashMap<String, Object> implements ProtocolParser<HeaderMap> {
    //公共字段
    public static final String KEY_BIZ_TYPE = "bizType";
    public static final String KEY_BIZ_ID = "bizId";
    public static final String KEY_TEMPLATE_ID = "templateId";
    public static final String KEY_DELAY_TIME = "delayTime";
    //专用字段
    //Notification：通用消息模板
    public static final String KEY_NOTIFICATION = "notification";

    @Deprecated
    public String getValueByKey(String key) {
        return getStringVal(key);
    }

    /**
     * Shallow copy: keys and value references are copied, and the values themselves are shared.
     */
    public HeaderMap copyOf() {
        HeaderMap mHeaderMap = new HeaderMap();
        mHeaderMap.putAll(this);
        return mHeaderMap;
    }

    public Object getObjectVal(String key) {

        return get(key);
    }

    public String getStringVal(String key) {
        Object obj = getObjectVal(key);
        return obj == null ? null : obj.toString();
    }

    public int getIntVal(String key) {
        Object obj = getObjectVal(key);
        // 0 when the key is absent; a Number is converted directly; other values throw
        // NumberFormatException when the text is not a plain integer, e.g. "5.0".
        return obj == null ? 0 : obj instanceof Number ? ((Number) obj).intValue() : Integer.valueOf(obj.toString());
    }

    /**
     * Only the text "true", in any letter case, gives true; a stored 1 gives false.
     */
    public boolean getBooleanVal(String key) {
        Object obj = getObjectVal(key);
        return obj == null ? false : Boolean.valueOf(obj.toString());
    }

    public long getLongVal(String key) {
        Object obj = getObjectVal(key);
        // Numbers are truncated, e.g. a Double 2.9 gives 2. Text must be a plain integer, or
        // NumberFormatException is thrown.
        return obj == null ? 0 : obj instanceof Number ? ((Number) obj).longValue() : Long.valueOf(obj.toString());
    }

    public float getFloatVal(String key) {
        Object obj = getObjectVal(key);
        // Converts through the text form, so a Double 5.0 becomes "5.0" and then 5.0f; non-numeric
        // text throws NumberFormatException.
        return obj == null ? 0f : Float.valueOf(obj.toString());
    }

    public double getDoubleVal(String key) {
        Object obj = getObjectVal(key);
        return obj == null ? 0f : Double.valueOf(obj.toString());
    }

    @Override
    public HeaderMap parse(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                HeaderMap headerMap = gson.fromJson(json, HeaderMap.class);
                // Merges rather than replaces: keys from the JSON overwrite existing ones and all
                // other keys stay. On any failure the map is left as it was and the exception is
                // printed.
                this.putAll(headerMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }
}
