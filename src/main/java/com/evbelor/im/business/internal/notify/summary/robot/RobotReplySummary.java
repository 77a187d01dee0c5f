/*
 * Summarises a robot reply. If extData marks the reply as robot audio, the robot audio text is
 * used. Otherwise the response body's options decide. When the first option is complex, its list
 * title is used, or the image text if it only has text, or else the generic text. Otherwise the
 * texts of all options are joined with "、". An empty or missing options list gives null.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import android.text.TextUtils;

import com.evbelor.im.business.internal.notify.summary.robot.entity.Content;
import com.evbelor.im.business.internal.notify.summary.robot.entity.Options;
import com.evbelor.im.business.internal.notify.summary.robot.entity.ResponseBody;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.ISummary;

import java.util.List;

import org.json.JSONObject;

/**
 * 文本消息抽象
 */
public class RobotReplySummary implements ISummary<RobotProtocol> {

    /**
     * 是否发送了机器人的语音消息
     */
    private static boolean isSendRobotAudioMsg(Content content) {
        // Null content or null extData counts as not audio.
        if (content == null) {
            return false;
        }
        String extData = content.extData;
        if (extData == null) {
            return false;
        }

        // Malformed extData is caught, printed and treated as not audio.
        try {
            JSONObject jsonObject = new JSONObject(content.extData);
            // isNull is true both when the key is absent and when it holds JSON null, so only a
            // present, non-null audioForClient counts.
            if (!jsonObject.isNull("audioForClient")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public String summary(RobotProtocol context) {
        Content content = context.getContent();
        //判断是否发送了机器人的录音消息
        if (isSendRobotAudioMsg(content)) {
            return DefaultTextFactory.getDefaultRobotAudioText();
        }

        //非机器人的录音消息
        ResponseBody body = content.getContentBody();
        if (body == null) {
            return null;
        }

        List<Options> lists = body.options;
        if (lists == null || lists.isEmpty()) {
            return null;
        }

        // Only the first option's optionType selects the branch for the whole list.
        Options options = lists.get(0);
        if (options.optionType == 1) { // 返回的是复杂类型消息
            String titles = options.msgListTitle;//图文消息列表使用该值
            // The list title takes priority over the option's text.
            if (!TextUtils.isEmpty(titles)) {
                return titles;
            } else if (!TextUtils.isEmpty(options.text)) {//图片消息使用text
                return DefaultTextFactory.getDefaultImageText();
            }
            return DefaultTextFactory.getDefaultText();
        } else {
            // For example, options with text "A" and "B" build "A、B、". Cutting the last character
            // removes the trailing separator and gives "A、B".
            StringBuilder builder = new StringBuilder(100);
            for (Options op : lists) {
                builder.append(op.text).append("、");
            }
            return builder.substring(0, builder.length()-1);
        }
    }
}
