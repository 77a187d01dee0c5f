/*
 * Stops the parser chain for XMPP messages of type error. It records 404002, adds 404003 when the
 * error is an auth / not_authorized failure, then sends the ack. Every other message goes on to
 * the next parser.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.AckStatus;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.XMPPError;

public class ErrorMessageParser extends MessageParser<MessagePacker> {

    @Override
    public void parser(MessagePacker message) {
        LogUtils.log2File("MessageParser", "ErrorMessageParser.....");
        Message messageData = message.message();
        if (messageData != null && Message.Type.error == messageData.getType()) {
            // 404002 is added first, so an authorisation failure carries both codes, in the order
            // 404002 then 404003.
            message.addAckStatus2List(AckStatus.CODE_404002);
            checkAuthError(messageData, message);
            sendAckMessage(message);
            LogUtils.log2File("MessageParser", "ErrorMessageParser message type is error " + " " +
                    "parser end");
            return;
        }
        preformNextParser(message);

    }

    private void checkAuthError(Message messageData, MessagePacker message) {
        // A missing error element, or any other type or condition, leaves only 404002.
        if (messageData.getError() != null &&
                XMPPError.Type.AUTH.equals(messageData.getError().getType()) &&
                XMPPError.Condition.not_authorized == messageData.getError().getCondition()) {
            message.addAckStatus2List(AckStatus.CODE_404003);
        }
    }
}
