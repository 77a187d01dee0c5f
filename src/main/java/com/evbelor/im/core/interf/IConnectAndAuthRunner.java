/*
 * Declares a runner that starts connect-and-login, flagged as a first connect or not, and that can
 * be force-stopped.
 */
package com.evbelor.im.core.interf;

public interface IConnectAndAuthRunner {
    public void start(boolean firstConnect);
    public void forceStop();
}
