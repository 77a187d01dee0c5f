/*
 * Task on the shared send-and-ping base that pings the shared client at PING priority. It does
 * nothing when no client exists.
 */
package com.evbelor.im.core.task;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.abs.AbsSendAndPingTask;
import com.evbelor.im.core.xmpp.XMPPClient;

public class PingTask extends AbsSendAndPingTask {

    @Override
    public void sendOrPing() {
        XMPPClient client = XMPPClient.get();
        if (client == null) {
            return;
        }
        client.ping();
    }


    @Override
    public int getPriority() {

        return AbsImTask.ETaskPriority.PING.ordinal();
    }

    @Override
    public String getDescription() {
        return "ping";
    }
}
