/*
 * Chooses between two fixed resource texts based on the evoke body's functionType. With no body it
 * returns null.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.internal.notify.summary.robot.entity.EvokeBody;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.ISummary;

/**
 * 主动邀请
 */
public class RobotEvokeSummary implements ISummary<RobotProtocol> {

    @Override
    public String summary(RobotProtocol context) {
        // A missing body gives null rather than a default text.
        EvokeBody body = context.getContent().getContentBody();
        if (body == null) {
            return null;
        }

        //functionType为2时返回语音文案
        if (body.functionType == 2) {
            return DefaultTextFactory.getDefaultRobotAudioText();
        }

        //其他情况返回默认文案
        return DefaultTextFactory.getDefaultText();
    }

}
