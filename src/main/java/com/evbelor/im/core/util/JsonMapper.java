package com.evbelor.im.core.util;

import java.util.HashMap;

import static app.json.JsonUtils.gson;

/**
 * Gson conversions for the IM core. Unparsable JSON gives null; nothing is thrown.
 */
public class JsonMapper {

    public static String pojo2json(Object pojo) {
        try {
            return gson.toJson(pojo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T json2pojo(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A JSON object as a HashMap. */
    public static Object json2map(String json) {
        return json2pojo(json, HashMap.class);
    }
}
