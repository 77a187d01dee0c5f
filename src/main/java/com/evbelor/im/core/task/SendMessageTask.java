/*
 * Task that sends one XmppMessageSend through the shared client at the priority shared with read
 * acks. It does nothing when no client exists.
 */
package com.evbelor.im.core.task;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.abs.AbsSendAndPingTask;
import com.evbelor.im.core.model.XmppMessageSend;
import com.evbelor.im.core.xmpp.XMPPClient;

public class SendMessageTask extends AbsSendAndPingTask {

    public SendMessageTask(XmppMessageSend message) {
        super(message);
    }

    @Override
    public void sendOrPing() {

        XmppMessageSend send = (XmppMessageSend) getMessage();
        XMPPClient client = XMPPClient.get();
        if (client == null) {
            return;
        }
        // Argument order is body, recipient, uuid, namespace, resource, extras; msgId and the
        // resend flag are not passed.
        client.send(send.getXmppMessage(), send.getToId(), send.getUuid(), send.getXmlns(), send.getResource(), send.getExtraProperties());
    }

    @Override
    public int getPriority() {
        // Same priority as SendReadAckTask, so chat messages and read acks share one level.
        return AbsImTask.ETaskPriority.SEND_MESSAGE_OR_ACK.ordinal();
    }

    @Override
    public String getDescription() {
        return "send message";
    }
}
