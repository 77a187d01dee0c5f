package com.evbelor.im.business.internal.common;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.evbelor.im.core.util.AssetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Reads the default message white lists from the app's assets: a JSON object from message type to
 * its subtypes, e.g. {"5":[10069]}. A missing or unreadable file gives null.
 */
public class DefaultWhiteMessageListParser {
    /** Messages that are received and stored. */
    private static final String CHAT_MSG_TYPE_FILE = "im_chat_msg_types.json";
    /** Messages that are handed to the host's notify callback. */
    private static final String CHAT_CALLBACK_MSG_TYPE_FILE = "im_chat_callback_msg_types.json";

    public static Map<String, List<Number>> getChatMsgTypeMap(AssetManager manager) {
        return parse(AssetUtil.loadJson(manager, CHAT_MSG_TYPE_FILE));
    }

    public static Map<String, List<Number>> getChatCallbackMsgTypeMap(AssetManager manager) {
        return parse(AssetUtil.loadJson(manager, CHAT_CALLBACK_MSG_TYPE_FILE));
    }

    private static Map<String, List<Number>> parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<Map<String, List<Number>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
