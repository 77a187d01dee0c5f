/*
 * Task that sends one read acknowledgement through the shared client at the priority shared with
 * chat messages. It does nothing when no client exists.
 */
package com.evbelor.im.core.task;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.abs.AbsSendAndPingTask;
import com.evbelor.im.core.model.XmppAckMessageSend;
import com.evbelor.im.core.xmpp.XMPPClient;

public class SendReadAckTask extends AbsSendAndPingTask {

    public SendReadAckTask(XmppAckMessageSend send) {
        super(send);
    }

    @Override
    public void sendOrPing() {
        XmppAckMessageSend send = (XmppAckMessageSend) getMessage();
        XMPPClient client = XMPPClient.get();
        if (client == null) {
            return;
        }
        // The fixed ACTION string takes the body slot and uuid and resource are null, so only the
        // recipient, namespace and extras vary per ack.
        client.send(XmppAckMessageSend.ACTION,send.getToUerId(), null, send.getXmlns(), null, send.getExtraProperties());
    }

    @Override
    public int getPriority() {
        return AbsImTask.ETaskPriority.SEND_MESSAGE_OR_ACK.ordinal();
    }

    @Override
    public String getDescription() {
        return "send read ack";
    }
}
