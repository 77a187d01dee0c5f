/*
 * Switch handler ranked by the CONNECT_AND_AUTH_RUNNER ordinal; its action is to force-stop the
 * shared ConnectAndAuthRunner instance.
 */
package com.evbelor.im.core.handler;

import com.evbelor.im.core.abs.AbsSwitchHandler;
import com.evbelor.im.core.xmpp.ConnectAndAuthRunner;

public class ConnectAndAuthSwitchHandler extends AbsSwitchHandler {
    @Override
    public int getPriority() {
        return ESwitchPriority.CONNECT_AND_AUTH_RUNNER.ordinal();
    }

    @Override
    public void handle() {
        ConnectAndAuthRunner.get().forceStop();
    }
}
