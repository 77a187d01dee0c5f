package com.evbelor.im.business.internal;

import static app.json.JsonUtils.gson;

/**
 * Gson round trips for the IM business layer. A value that cannot be converted gives null.
 */
public class JsonUtil {

    public static String objectToJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
