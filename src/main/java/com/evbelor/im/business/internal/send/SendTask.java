/*
 * Adapts a send operation to Runnable so it can be posted to a Handler; run just calls send.
 */
package com.evbelor.im.business.internal.send;

public abstract class   SendTask implements Runnable{
    @Override
    public void run() {
        send();
    }

    public abstract void send();

}
