/*
 * Reads a "title" entry from the message's feature JSON. Each failed step returns null instead of
 * throwing: null context, old-format message, no ImMessage, empty feature, JSON that does not
 * parse, or no title key. For example, a feature of {"title":"Hi"} gives "Hi".
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import android.text.TextUtils;

import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.XmppMessage;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.core.util.JsonMapper;

/**
 * 机器人特性消息
 */

public class RobotFeatureSummary implements ISummary<RobotProtocol> {

    private final static String KEY_TITLE = "title";

    @Override
    public String summary(RobotProtocol context) {
        if (context == null) {
            return null;
        }

        // Old-format messages are never summarised from their feature, even when one is present.
        if (context.isOldMessageType) {
            return null;
        }

        ImMessage imMessage = context.imMessage;
        if (imMessage == null) {
            return null;
        }

        String info = imMessage.feature;
        if (TextUtils.isEmpty(info)) {
            return null;
        }

        XmppMessage.FeatureMap map = JsonMapper.json2pojo(info, XmppMessage.FeatureMap.class);
        if (map == null) {
            return null;
        }

        // containsKey is checked first, so a feature map without the key yields null.
        if (!map.containsKey(KEY_TITLE)) {
            return  null;
        }

        return map.getString(KEY_TITLE);
    }

}
