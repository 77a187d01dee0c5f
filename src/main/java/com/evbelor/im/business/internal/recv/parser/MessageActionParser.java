/*
 * Gates the parser chain on the packer's action type. The type is checked against
 * MessageActTypeManager's list, which is 1 and 4 by default plus whatever a provider adds.
 * Supported types continue down the chain. Unsupported ones get a status code and an ack, and the
 * chain stops.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.AckStatus;
import com.evbelor.im.business.internal.recv.MessageActTypeManager;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;

public class MessageActionParser extends MessageParser<MessagePacker> {

    @Override
    public void parser(MessagePacker message) {
        int actType = message.getMessageActType();
        if (isSupportActType(actType)) {
            LogUtils.log2File(
                    "MessageParser", "MessageActionParser... ");
            preformNextParser(message);
        } else {
            LogUtils.log2File(
                    "MessageParser", "MessageActionParser:" + "not support act message actType=" + actType);
            // Action type 3 is reported as 404901. Any other unsupported value, for example 2, is
            // reported as 404902.
            if (3 == actType) {
                message.addAckStatus2List(AckStatus.CODE_404901);
            } else {
                message.addAckStatus2List(AckStatus.CODE_404902);
            }
            sendAckMessage(message);
        }
    }

    private boolean isSupportActType(int actType) {
        // contains boxes the int, and Integer.equals compares by value, so 4 matches the stored 4.
        return MessageActTypeManager.get().load().contains(actType);
    }
}
