/*
 * Turns a card message into a summary. The body's content string is parsed as JSON into a
 * CommonImCard, and the card's name is formatted into the jump-url string resource.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.R;
import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.internal.notify.summary.robot.entity.CardBody;
import com.evbelor.im.business.internal.notify.summary.robot.entity.CommonImCard;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.internal.utils.ResourceManager;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.core.conn.LogWrapper;

/**
 * 自定义卡片
 */
public class RobotCardSummary implements ISummary<RobotProtocol> {

    @Override
    public String summary(RobotProtocol context) {
        CardBody body = context.getContent().getContentBody();
        if (body == null) {
            return null;
        }
        // If the JSON cannot be parsed, the whole protocol is serialised to JSON and logged to
        // file. Null is returned instead of text.
        CommonImCard card = JsonUtil.jsonToBean(body.content, CommonImCard.class);
        if (card == null) {
            LogWrapper.log2File(this.getClass().getSimpleName(), "CardBody解析异常<原始数据:"+JsonUtil.objectToJson(context));
            return null;
        }
        // card.name fills the resource's format argument.
        return ResourceManager.getString(R.string.ci_sdk_summary_jump_url, card.name);
    }
}
