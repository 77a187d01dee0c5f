/*
 * Uses the error body's description as the summary, or null when there is no body.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import android.text.TextUtils;

import com.evbelor.im.business.internal.notify.summary.robot.entity.ErrorBody;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.ISummary;

/**
 * 错误描述
 */
public class RobotErrorSummary implements ISummary<RobotProtocol> {
    @Override
    public String summary(RobotProtocol context) {
        ErrorBody body = context.getContent().getContentBody();
        if (body == null) {
            return null;
        }
        String desc = body.descMessage;
        // TextUtils.isEmpty is true for both null and "". Either way the result becomes "!", so a
        // present body never gives an empty summary.
        return TextUtils.isEmpty(desc) ? "!" : desc;
    }
}
