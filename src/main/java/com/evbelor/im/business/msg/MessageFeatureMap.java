/*
 * Map of parsed feature values with typed getters. A getter returns a value only when the stored
 * object already has exactly the requested class; otherwise it returns null for strings and 0 for
 * numbers.
 */
package com.evbelor.im.business.msg;

import java.util.HashMap;

public class MessageFeatureMap extends HashMap<Object, Object> {
    public Double getDouble(Object key) {
        Double value = getValue(key, Double.class);
        return value != null ? value : 0;
    }

    public int getInt(Object key) {
        // No numeric conversion is done: a key holding Double 5.0 makes getInt return 0, because a
        // Double is not an Integer.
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

    /**
     * A missing key gives null from get, and isInstance is false for null, so absence and a wrong
     * type both yield null.
     */
    public <T> T getValue(Object key, Class<T> tClass) {
        Object obj = get(key);
        if (tClass.isInstance(obj)) {
            return tClass.cast(obj);
        }
        return null;
    }
}
