/*
 * Always returns the generic new-message text. The protocol's content is never read.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.ISummary;

/**
 * 聊天答案抽象
 */
public class RobotChatSummary implements ISummary<RobotProtocol> {

    @Override
    public String summary(RobotProtocol context) {
        return DefaultTextFactory.getDefaultText();
    }


}
