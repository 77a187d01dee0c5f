/*
 * Summarises a question-and-answer message from the layout of its question.
 */
package com.evbelor.im.business.internal.notify.summary.robot;

import com.evbelor.im.business.R;
import com.evbelor.im.business.internal.notify.summary.robot.entity.QABody;
import com.evbelor.im.business.internal.notify.summary.robot.entity.QuestionBody;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.internal.utils.ResourceManager;
import com.evbelor.im.business.notify.ISummary;

public class RobotNodeSummary implements ISummary<RobotProtocol> {

    @Override
    public String summary(RobotProtocol context) {
        // A missing body or question body yields null.
        QABody body = context.getContent().getContentBody();
        if (body == null) {
            return null;
        }
        QuestionBody questionBody = body.questionBody;
        if (questionBody == null) {
            return null;
        }
        // TEXT returns the question text itself. PICTURE gives the image text and AUDIO the robot
        // audio text. Any other layout, including null, falls through to the old-version resource
        // string. Constants sit on the left of ==, so a null layout needs no guard.
        QuestionBody.LayoutType type = questionBody.layout;
        if (QuestionBody.LayoutType.TEXT == type) {
            return questionBody.questionText;
        } else if (QuestionBody.LayoutType.PICTURE == type) {
            return DefaultTextFactory.getDefaultImageText();
        } else if (QuestionBody.LayoutType.AUDIO == type) {
            return DefaultTextFactory.getDefaultRobotAudioText();
        }
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_old_version);
    }

}
