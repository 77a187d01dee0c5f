/*
 * Turns a wrapped ack message into an XmppAckMessageSend carrying the recipient id, namespace and
 * extra properties, and passes it to the connection's IM service as a read ack. It sends on the
 * caller's thread and keeps no state beyond the connection given at construction.
 */
package com.evbelor.im.business.internal.send;

import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.AckMessage;
import com.evbelor.im.core.ImXmppConnection;
import com.evbelor.im.core.model.XmppAckMessageSend;

public class AckMessageSender implements MessageSender {

    protected ImXmppConnection mImXmppConnection;

    public AckMessageSender(ImXmppConnection client) {
        mImXmppConnection = client;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void sendMessage(SendMessageWrapper wrapper) {
        LogUtils.log2File("MessageSend", "AckMessageSender...");
        if (wrapper == null)
            return;
        // The cast relies on the dispatcher routing only "ACK" wrappers here; any other message
        // class throws ClassCastException.
        AckMessage message = (AckMessage) wrapper.message;

        XmppAckMessageSend ackMessageSend = new XmppAckMessageSend();
        ackMessageSend.setToUerId(message.getToUerId());
        ackMessageSend.setXmlns(message.getXmlns());
        ackMessageSend.setExtraProperties(message.getExtraProperties());
        LogUtils.log2File("MessageSend",  "AckMessageSender mToUerId:" + message.getToUerId() + ",----Xmlns:" + message.getXmlns());
        mImXmppConnection.getImService().sendReadAckMessage(ackMessageSend);
    }

}
