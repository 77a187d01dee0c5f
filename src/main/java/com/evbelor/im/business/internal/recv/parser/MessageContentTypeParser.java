/*
 * Decides whether a message's content is meant for this native client before the chain continues.
 * Messages whose feature JSON names the channel "wx-proxy" are rejected first. handMessage then
 * chooses a rule by msgType. 65000 needs "native" in the "plf" array, and 1000 needs non-empty
 * text. 90010 depends on the call direction and the AppType client value, and 65021 needs a
 * non-empty "noShowTips". Every other type is accepted. Rejected or null messages are only logged:
 * no next parser and no ack.
 */
package com.evbelor.im.business.internal.recv.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evbelor.im.business.AppType;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessagePacker;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageContentTypeParser extends MessageParser<MessagePacker> {


    @Override
    public void parser(MessagePacker message) {
        LogUtils.log2File("MessageParser", "MessageContentTypeParser... ");
        ImMessage imMessage = message.messageIm();
        if (imMessage != null && handMessage(imMessage)) {
            preformNextParser(message);
        } else {
            LogUtils.log2File(
                    "MessageParser", "MessageContentTypeParser is not plf native message: " +
                            (imMessage != null ? imMessage.msgText : null));
        }
    }

    /**
     * Gson instance used only by isNativePlatforms to read the content JSON into a Map.
     */
    Gson gson = new Gson();

    private boolean handMessage(ImMessage imMessage) {
        LogUtils.log2File(
                "MessageParser", "MessageContentTypeParser handMessage msgType=" + imMessage.msgType);
        // An empty feature string skips the channel check entirely.
        if (!imMessage.feature.isEmpty() && isWechatMessage(imMessage.feature)) {
            return false;
        }

        if (65000 == imMessage.msgType) {
            return isNativePlatforms(imMessage.msgText);
        }

        if (1000 == imMessage.msgType) {
            return isNativePlatformsIM_TIP(imMessage.msgText);
        }

        if (90010 == imMessage.msgType) {
            return isNativePlatformsForAudioVideo(imMessage.msgText);
        }

        if (65021 == imMessage.msgType) {
            return isNotEmptyTipForMiniProgram("noShowTips", imMessage.getMsgText());
        }

        return true;
    }

    /**
     * 解析IM的消息，消息体中有个plf字段是一个array
     * 看plf这个字段里是否有native
     */
    private boolean isNativePlatforms(String messageText) {
        try {
            if (TextUtils.isEmpty(messageText)) {
                return false;
            }
            // Example: {"plf":["native","web"]} returns true. {"plf":"native"} returns false
            // because the value is not a List. Text that is not a JSON object throws and returns
            // false.
            Map mContentMap = gson.fromJson(messageText, Map.class);

            if (mContentMap == null) {
                return false;
            }

            if (!mContentMap.containsKey("plf")) {
                return false;
            }

            if (!(mContentMap.get("plf") instanceof List)) {
                return false;
            }
            List<String> plf = (List<String>) mContentMap.get("plf");
            // Match is by equals, so only the exact lowercase string "native" counts.
            return plf.contains("native");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    private boolean isNativePlatformsForAudioVideo(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-numeric "direction" throws and rejects the message. Direction 2
            // passes only when the client value is 2, and directions 1 or 3 pass only when it is
            // 1. For example, direction 2 with client 1 is rejected.
            double direction = jsonObject.getDouble("direction");
            return direction == 2 && AppType.getInstance().getClient() == 2 ||
                    (direction == 1 || direction == 3) && AppType.getInstance().getClient() == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    private boolean isNativePlatformsIM_TIP(String json) {
        return !TextUtils.isEmpty(json);
    }


    private boolean isNotEmptyTipForMiniProgram(String key, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing key throws JSONException and returns false. A key present with an empty
            // string value also returns false.
            return !TextUtils.isEmpty(jsonObject.getString(key));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isWechatMessage(String msgFeature) {
        try {
            JSONObject jsonObject = new JSONObject(msgFeature);
            // optString gives "" when "channel" is absent, so the message is not treated as
            // "wx-proxy". A feature that is not valid JSON also gives false.
            String channel = jsonObject.optString("channel");
            if (TextUtils.isEmpty(channel)) {
                return false;
            }
            return channel.equals("wx-proxy");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

}
