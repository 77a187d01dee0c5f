/*
 * Queued task that disconnects the shared XMPP client and logs how long the disconnect took.
 * WaitManager.notifyWait(0) is called on every path, including when there is nothing to
 * disconnect.
 */
package com.evbelor.im.core.task;

import android.os.SystemClock;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.xmpp.ImLog;
import com.evbelor.im.core.xmpp.WaitManager;
import com.evbelor.im.core.xmpp.XMPPClient;

public class DisconnectTask extends AbsImTask {

    private static final String TAG = "DisconnectTask";

    @Override
    public void run() {

        XMPPClient client = XMPPClient.get();
        // An existing client that is already disconnected only gets the signal. A null client
        // skips to the signal further down.
        if (client != null && !client.isConnected()) {
            WaitManager.get().notifyWait(0);
            return;
        }

        // uptimeMillis is monotonic, so changes to the wall clock do not affect the logged
        // duration.
        long now = SystemClock.uptimeMillis();
        ImLog.i(TAG, "disconnect start, thread id = " + Thread.currentThread().getId());
        if (client != null) {
            client.disconnect();
        }

        WaitManager.get().notifyWait(0);
        ImLog.i(TAG, "disconnect end: " + (SystemClock.uptimeMillis() - now));
    }

    @Override
    public int getPriority() {
        return ETaskPriority.DISCONNECT.ordinal();
    }

    @Override
    public boolean isSingle() {
        // Returns true, unlike ConnectAndAuthTask.
        return true;
    }

    @Override
    public String getDescription() {
        return "disconnect";
    }
}
