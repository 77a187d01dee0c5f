/*
 * Uses the AI recommendation body's recommendMsg as the summary.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.internal.notify.summary.robot.entity.AiRecommendBody;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.ISummary;

/**
 * AI推荐消息摘要
 */
public class RobotAIRecommendSummary implements ISummary<RobotProtocol> {

    @Override
    public String summary(RobotProtocol context) {
        // When the content has no body the summary is null.
        AiRecommendBody body = context.getContent().getContentBody();
        if (body == null) {
            return null;
        }
        return body.recommendMsg;
    }

}
