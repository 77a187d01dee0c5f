/*
 * Builds notification text for robot messages. It parses msgText into a RobotProtocol and rejects
 * it when parsing gives null, there are no headers, the "notification" header is false, or the
 * content or protocol type is missing. Otherwise it asks a chain of per-protocol summaries for the
 * text. The chain is built once per instance in the initializer and kept in node, with each link
 * pairing a ProtocolType with a concrete robot summary. Any rejection, or no matching chain entry,
 * returns null.
 */
package com.evbelor.im.business.internal.notify.summary;

import com.evbelor.im.business.internal.notify.summary.robot.RobotAIRecommendSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotCardSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotChatSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotErrorSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotEvokeSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotFeatureSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotInfoSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotMsgSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotNodeSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotPicSummary;
import com.evbelor.im.business.internal.notify.summary.robot.RobotReplySummary;
import com.evbelor.im.business.internal.notify.summary.robot.entity.ProtocolType;
import com.evbelor.im.business.internal.notify.summary.robot.entity.RobotProtocol;
import com.evbelor.im.business.notify.INotification;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotificationNode;
import com.evbelor.im.business.notify.NotifyMessageContext;

public class RobotSummary implements ISummary<NotifyMessageContext> {


  NotificationNode<String, RobotProtocol> node;

  {
    // Links are added in order: RESPONSE, ROBOT_NODE, CARD, INFO, ERROR, AI_RECOMMEND,
    // EVOKE_FUNCTION_VIEW, CHAT, PIC. The entry with a null type and RobotFeatureSummary is added
    // last, after every typed entry. node keeps what getFirst() returns once the last link is
    // added.
    node = new NotificationNode<>(
            new RobotMsgSummary(ProtocolType.RESPONSE, new RobotReplySummary()))
            .addNext(new RobotMsgSummary(ProtocolType.ROBOT_NODE, new RobotNodeSummary()))
            .addNext(new RobotMsgSummary(ProtocolType.CARD, new RobotCardSummary()))
            .addNext(new RobotMsgSummary(ProtocolType.INFO, new RobotInfoSummary()))
            .addNext(new RobotMsgSummary(ProtocolType.ERROR, new RobotErrorSummary()))
            .addNext(new RobotMsgSummary(ProtocolType.AI_RECOMMEND, new RobotAIRecommendSummary()))
            .addNext(new RobotMsgSummary(ProtocolType.EVOKE_FUNCTION_VIEW, new RobotEvokeSummary()))
            .addNext(new RobotMsgSummary(ProtocolType.CHAT, new RobotChatSummary()))
            .addNext(new RobotMsgSummary(ProtocolType.PIC, new RobotPicSummary()))
            .addNext(new RobotMsgSummary(null, new RobotFeatureSummary()))
            .getFirst();
  }

  @Override
  public String summary(NotifyMessageContext context) {

    // create receives false, and parse may return null, which the next check handles.
    RobotProtocol robotProtocol = RobotProtocol.create(context.getImMessage(), false).parse(context.getImMessage().msgText);
    if (robotProtocol == null) {
      return null;
    }
    if (robotProtocol.getHeaderMap() == null) {
      return null;
    }
    // Only a header explicitly set to false suppresses the text; a missing "notification" key lets
    // the message through.
    if (robotProtocol.getHeaderMap().containsKey("notification")
            && !robotProtocol.getHeaderMap().getBooleanVal("notification")
    ) {
      return null;
    }

    // Both content and protocol type must be present before the chain lookup.
    if (robotProtocol.getContent() == null
            || robotProtocol.getProtocolType() == null) {
      return null;
    }
    // If no chain entry is returned for this protocol, the result is null.
    INotification<String, RobotProtocol> notification = node.getNode(robotProtocol);
    if (notification != null) {
      return notification.convert(robotProtocol);
    }
    return null;
  }


}
