/*
 * Pairs a protocol type with an ISummary. handle decides whether this entry applies to a
 * RobotProtocol, and convert produces the text through the paired summary.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.internal.notify.summary.robot.entity.ProtocolType;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.INotification;
import com.evbelor.im.business.notify.ISummary;

public class RobotMsgSummary implements INotification<String, RobotProtocol> {

    public ProtocolType mProtocolType;
    public ISummary<RobotProtocol> summary;

    public RobotMsgSummary(ProtocolType mProtocolType, ISummary<RobotProtocol> summary) {
        this.mProtocolType = mProtocolType;
        this.summary = summary;
    }

    @Override
    public String convert(RobotProtocol context) {
        // summary is used without a null check, so it must be set whenever convert can be reached.
        return summary.summary(context);
    }

    @Override
    public boolean handle(RobotProtocol context) {
        // A null protocol type acts as a catch-all that matches every protocol.
        if (mProtocolType == null) {
            return true;
        }
        // Types are compared by identity with ==, not equals.
        return context.protocolType == mProtocolType;
    }


}
