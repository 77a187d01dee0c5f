/*
 * Always returns the generic new-message text and never reads the protocol's content.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.ISummary;

/**
 * 发送图片
 */
public class RobotPicSummary implements ISummary<RobotProtocol> {

    @Override
    public String summary(RobotProtocol context) {
        return DefaultTextFactory.getDefaultText();
    }

}
